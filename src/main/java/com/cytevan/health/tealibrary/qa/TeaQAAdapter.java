/*
 * Draws the chat list, one ContentBlock per row, using a single row layout and holder type. Each
 * bind shows either the left half or the right half. A response gets a title, a nested
 * TeaQAResponseAdapter list of labels and a feedback block; a user question gets the text, a flag
 * and the user's avatar. Because holders are recycled, each bind sets the visibility, listeners,
 * colours and layout params it relies on. Enabled label taps are posted on EventBus as
 * ItemWrapper. Question retries and feedback go to the TeaQAListener.Callback installed by the
 * fragment. A feedback choice is written back into its ContentBlock, so a later rebind shows the
 * chosen state.
 */
package com.cytevan.health.tealibrary.qa;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytevan.health.base.adapter.BaseCommonRecyclerAdapter;
import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.TeaManager;
import com.cytevan.health.tealibrary.data.AnswerFeedbackRequest;
import com.cytevan.health.tealibrary.data.ContentBlock;
import com.cytevan.health.tealibrary.params.ItemWrapper;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

/**
 *  Desc. question and answer main list adapter which display the question and answer list
 */
public class TeaQAAdapter extends BaseCommonRecyclerAdapter<ContentBlock> {

    /**
     * Null until setCallback is called; bindQuestion checks for it.
     */
    private TeaQAListener.Callback callback;
    /**
     * Used to inflate rows, resolve colours, tint icons, convert dp and load the avatar with
     * Glide.
     */
    private Context context;

    public void setCallback(TeaQAListener.Callback callback) {
        this.callback = callback;
    }

    public TeaQAAdapter(Context context) {
        this.context = context;
    }

    /**
     * The item is appended to the backing list, and the insert is reported at the last position
     * getItemCount now returns. For example, with 3 rows the new row is announced at index 3.
     */
    public void addItem(ContentBlock item) {
        getData().add(item);
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public void updateItem(int position, ContentBlock item) {
        LogUtil.log("TeaQAAdapter", "updateItem: ");
        // The backing list entry is not replaced here. The change must already be in the object
        // held at that position, and item only travels as the change payload.
        notifyItemChanged(position, item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.tea_qa_item, parent, false);
        // Every row uses the same layout, and bindItem later chooses which half of it to show.
        return new QuestionViewHolder(itemView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, ContentBlock item) {
        // A holder of any other type is left untouched.
        if (holder instanceof QuestionViewHolder) {
            bindItem((QuestionViewHolder) holder, item, position);
        }
    }

    private void bindItem(final QuestionViewHolder viewHolder, ContentBlock item, final int position) {
        // isResponse() true binds the left response block; false binds the user's question on the
        // right.
        if (item.isResponse()) {
            bindResponse(viewHolder, item);
        } else {
            bindQuestion(viewHolder, item, position);
        }
    }

    /**
     * The left half is shown and the right half hidden, so a holder recycled from a question row
     * shows no stale question.
     */
    private void bindResponse(final QuestionViewHolder viewHolder, ContentBlock item) {
        viewHolder.rightLayout.setVisibility(View.GONE);
        viewHolder.leftLayout.setVisibility(View.VISIBLE);
        // set symptom response list content
        if (StringUtils.isEmpty(item.getName())
                || null == item.getItems()
                || item.getItems().isEmpty()) {
            // Hidden when the name is empty or the block has no labels. The feedbackLayout hidden
            // here is shown again by bindFeedback below when isFeedbackShown() is true.
            viewHolder.responseTitle.setVisibility(View.GONE);
            // hidden the over questions divider and feedback block.
            viewHolder.responseDivider.setVisibility(View.GONE);
            viewHolder.feedbackLayout.setVisibility(View.GONE);
        } else {
            // top question with items
            viewHolder.responseTitle.setVisibility(View.VISIBLE);
            viewHolder.responseDivider.setVisibility(View.VISIBLE);
            viewHolder.responseTitle.setText(item.getName());
        }

        // set symptom question labels
        LinearLayoutManager manager = new LinearLayoutManager(context);
        viewHolder.responseList.setLayoutManager(manager);
        TeaQAResponseAdapter adapter = new TeaQAResponseAdapter(context);
        viewHolder.responseList.setAdapter(adapter);
        adapter.setData(item.getItems());
        // Only enabled labels are posted. The activity's onStartQuestion receives the ItemWrapper
        // and sends the label text as a new message.
        adapter.setOnItemClickListener((view, position, data) -> {
            ContentBlock.Label label = (ContentBlock.Label) data;
            if (label.isEnabled()) {
                EventBus.getDefault().post(new ItemWrapper(label));
            }
        });

        bindFeedback(viewHolder, item);
    }

    private void bindQuestion(final QuestionViewHolder viewHolder, final ContentBlock item, final int position) {
        // The right half is shown and the left half hidden, the reverse of bindResponse, so each
        // bind fully decides which side is visible.
        viewHolder.rightLayout.setVisibility(View.VISIBLE);
        viewHolder.leftLayout.setVisibility(View.GONE);
        viewHolder.questionText.setText(item.getName());
        // Only state 1 shows the flag and makes the text tappable, which
        // forwards to the callback. State 2 and every other value clear both. The listener is reset to null
        // because the holder may carry one from an earlier bind.
        if (1 == item.state) {
            viewHolder.questionFlag.setVisibility(View.VISIBLE);
            // The click captures the position and item from this bind, and that position is what
            // resendQuestion receives.
            viewHolder.questionText.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onQuestionClick(position, item);
                }
            });
        } else if (2 == item.state) {
            viewHolder.questionFlag.setVisibility(View.GONE);
            viewHolder.questionText.setOnClickListener(null);
        } else {
            viewHolder.questionFlag.setVisibility(View.GONE);
            viewHolder.questionText.setOnClickListener(null);
        }
        // The avatar is only loaded when a current user exists, with ic_head_default as the option
        // passed to getOptions.
        if (TeaManager.getInstance().getCurrentUser(context) != null) {
            Glide.with(context)
                    .load(TeaManager.getInstance().getCurrentUser(context).getAvatar())
                    .apply(TeaManager.getInstance().getOptions(R.mipmap.ic_head_default))
                    .into(viewHolder.avatar);
        }
    }

    /**
     * set up feedback block of ContentBlocks, show only when ContentBlock's isFeedbackShown() is true.
     * A negative feedback shows both the useful and the useless option,
     * feedback 1 shows the chosen useless option, any other value the chosen useful option.
     *
     * @param viewHolder viewHolder
     * @param item       related ContentBlock set feedback block for
     */
    private void bindFeedback(final QuestionViewHolder viewHolder, final ContentBlock item) {
        if (item.isFeedbackShown()) {
            viewHolder.feedbackLayout.setVisibility(View.VISIBLE);
            // A negative feedback means none chosen yet. Both options are shown centered
            // in grey.
            if (item.getFeedback() < 0) {
                viewHolder.usefulLayout.setVisibility(View.VISIBLE);
                // Layout params are edited in place. Margins and gravity are reset here because a
                // holder recycled from a row with feedback already chosen carries end gravity and
                // a 15dp right margin.
                FrameLayout.LayoutParams usefulParams = (FrameLayout.LayoutParams) viewHolder.usefulLinear.getLayoutParams();
                usefulParams.rightMargin = 0;
                usefulParams.leftMargin = 0;
                usefulParams.gravity = Gravity.CENTER;

                viewHolder.uselessLayout.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams uselessParams = (FrameLayout.LayoutParams) viewHolder.uselessLinear.getLayoutParams();
                uselessParams.rightMargin = 0;
                uselessParams.leftMargin = 0;
                uselessParams.gravity = Gravity.CENTER;
                viewHolder.feedbackDivider.setVisibility(View.VISIBLE);

                // Both icons are tinted grey from their mipmaps, and the chosen state below
                // re-tints one of them in the primary colour.
                viewHolder.awesomeUpIcon.setImageBitmap(BitmapUtils.
                        tintBitmapByColorRes(context, R.mipmap.ic_awesome_up, R.color.color_e5e5e5));
                viewHolder.awesomeDownIcon.setImageBitmap(BitmapUtils.
                        tintBitmapByColorRes(context, R.mipmap.ic_awesome_down, R.color.color_e5e5e5));
                viewHolder.usefulText.setTextColor(
                        ContextCompat.getColor(context, R.color.color_666666));
                viewHolder.uselessText.setTextColor(
                        ContextCompat.getColor(context, R.color.color_666666));

                // Tapping useful sends score 3 through the callback and stores 3 in the item, so a
                // rebind takes the chosen branch and shows the useful option. The option moves to
                // the end with a 15dp margin, the useless option is hidden, and the listener is
                // removed so the score is sent only once.
                viewHolder.usefulLayout.setOnClickListener(view -> {
                    viewHolder.feedbackDivider.setVisibility(View.GONE);
                    AnswerFeedbackRequest answerFeedbackRequest = new AnswerFeedbackRequest();
                    answerFeedbackRequest.setAnswerId(item.getAnswerId());
                    answerFeedbackRequest.setScore(3);
                    callback.onFeedbackSent(answerFeedbackRequest);
                    item.setFeedback(3);
                    viewHolder.usefulLayout.setVisibility(View.VISIBLE);
                    viewHolder.uselessLayout.setVisibility(View.GONE);
                    viewHolder.usefulLinear.setGravity(GravityCompat.END);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewHolder.usefulLinear.getLayoutParams();
                    params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                    params.rightMargin = UiUtils.dpToPx(context, 15.0F);
                    viewHolder.usefulLayout.setOnClickListener(null);
                    viewHolder.awesomeUpIcon.setImageBitmap(BitmapUtils.
                            tintBitmapByColorRes(context, R.mipmap.ic_awesome_up, R.color.colorPrimary));
                    viewHolder.usefulText.setTextColor(
                            ContextCompat.getColor(context, R.color.colorPrimary));
                });

                // This mirrors the useful branch with score 1, the value that the feedback == 1
                // check further down treats as the useless choice. Only the useless option stays
                // visible, at the end, and its listener is removed.
                viewHolder.uselessLayout.setOnClickListener(view -> {
                    viewHolder.feedbackDivider.setVisibility(View.GONE);
                    AnswerFeedbackRequest answerFeedbackRequest = new AnswerFeedbackRequest();
                    answerFeedbackRequest.setAnswerId(item.getAnswerId());
                    answerFeedbackRequest.setScore(1);
                    callback.onFeedbackSent(answerFeedbackRequest);
                    item.setFeedback(1);
                    viewHolder.usefulLayout.setVisibility(View.GONE);
                    viewHolder.uselessLayout.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewHolder.uselessLinear.getLayoutParams();
                    params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                    params.rightMargin = UiUtils.dpToPx(context, 15.0F);
                    viewHolder.uselessLayout.setOnClickListener(null);
                    viewHolder.awesomeDownIcon.setImageBitmap(BitmapUtils.
                            tintBitmapByColorRes(context, R.mipmap.ic_awesome_down, R.color.colorPrimary));
                    viewHolder.uselessText.setTextColor(
                            ContextCompat.getColor(context, R.color.colorPrimary));
                });
            } else {
                // A choice has already been made, so the divider between the two options is not
                // needed.
                viewHolder.feedbackDivider.setVisibility(View.GONE);
                // 1 shows the useless option. Any other non-negative value, such as the 3 stored
                // by a useful tap, shows the useful option. Both chosen states are drawn without a
                // click listener.
                if (1 == item.getFeedback()) {
                    viewHolder.usefulLayout.setVisibility(View.GONE);
                    viewHolder.uselessLayout.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams uselessParams = (FrameLayout.LayoutParams) viewHolder.uselessLinear.getLayoutParams();
                    uselessParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                    uselessParams.rightMargin = UiUtils.dpToPx(context, 15.0F);
                    viewHolder.uselessLayout.setOnClickListener(null);
                    viewHolder.awesomeDownIcon.setImageBitmap(BitmapUtils.
                            tintBitmapByColorRes(context, R.mipmap.ic_awesome_down, R.color.colorPrimary));
                    viewHolder.uselessText.setTextColor(
                            ContextCompat.getColor(context, R.color.colorPrimary));
                } else {
                    viewHolder.usefulLayout.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams usefulParams = (FrameLayout.LayoutParams) viewHolder.usefulLinear.getLayoutParams();
                    usefulParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                    usefulParams.rightMargin = UiUtils.dpToPx(context, 15.0F);
                    viewHolder.uselessLayout.setVisibility(View.GONE);
                    viewHolder.usefulLinear.setGravity(GravityCompat.END);
                    viewHolder.usefulLayout.setOnClickListener(null);
                    viewHolder.awesomeUpIcon.setImageBitmap(BitmapUtils.
                            tintBitmapByColorRes(context, R.mipmap.ic_awesome_up, R.color.colorPrimary));
                    viewHolder.usefulText.setTextColor(
                            ContextCompat.getColor(context, R.color.colorPrimary));
                }
            }
        } else {
            // Blocks without feedback hide the whole feedback area, including any state left from
            // a recycled holder.
            viewHolder.feedbackLayout.setVisibility(View.GONE);
        }
    }

    /**
     * QuestionViewHolder
     */
    static class QuestionViewHolder extends BaseCommonRecyclerAdapter.ViewHolder {

        // response block on the left side
        LinearLayout leftLayout;
        TextView responseTitle;
        RecyclerView responseList;
        // question of the user with the user's avatar on the right side
        RelativeLayout rightLayout;
        TextView questionText;
        ImageView questionFlag;
        View responseDivider;
        ImageView avatar;
        LinearLayout feedbackLayout;
        FrameLayout usefulLayout, uselessLayout;
        LinearLayout usefulLinear, uselessLinear;
        ImageView awesomeUpIcon, awesomeDownIcon;
        TextView usefulText, uselessText;
        View feedbackDivider;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            leftLayout = itemView.findViewById(R.id.qa_left_layout);
            responseTitle = itemView.findViewById(R.id.qa_illness_response_title);
            responseList = itemView.findViewById(R.id.qa_illness_response_list);
            rightLayout = itemView.findViewById(R.id.qa_right_layout);
            questionText = itemView.findViewById(R.id.qa_illness_question_text);
            questionFlag = itemView.findViewById(R.id.qa_illness_question_flag);
            responseDivider = itemView.findViewById(R.id.qa_response_divider);
            avatar = itemView.findViewById(R.id.qa_question_avatar);
            feedbackLayout = itemView.findViewById(R.id.qa_response_feedback);
            usefulLayout = itemView.findViewById(R.id.qa_feedback_useful);
            usefulLinear = itemView.findViewById(R.id.qa_feedback_useful_linear);
            uselessLayout = itemView.findViewById(R.id.qa_feedback_useless);
            uselessLinear = itemView.findViewById(R.id.qa_feedback_useless_linear);
            awesomeUpIcon = itemView.findViewById(R.id.qa_feedback_awesome_up);
            awesomeDownIcon = itemView.findViewById(R.id.qa_feedback_awesome_down);
            usefulText = itemView.findViewById(R.id.qa_feedback_useful_tv);
            uselessText = itemView.findViewById(R.id.qa_feedback_useless_tv);
            feedbackDivider = itemView.findViewById(R.id.qa_feedback_divider);
        }
    }

}
