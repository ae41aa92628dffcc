package com.cytevan.health.tealibrary.qa;

import com.cytevan.health.tealibrary.data.AnswerFeedbackRequest;
import com.cytevan.health.tealibrary.data.ContentBlock;

/**
 *  Desc. question and answer main list listener
 */
public interface TeaQAListener {

    /**
     * @see TeaQAAdapter
     * @see TeaQAFragment
     */
    interface Callback {

        /**
         * when a question item is clicked
         * @param position item position
         * @param item clicked item
         */
        void onQuestionClick(int position, ContentBlock item);

        /**
         * when feedback button clicked
         * @param answerFeedbackRequest AnswerFeedbackRequest
         */
        void onFeedbackSent(AnswerFeedbackRequest answerFeedbackRequest);
    }
}
