package com.cytevan.health.tealibrary.qa;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.tealibrary.data.ContentBlock;

/**
 * Desc. Symptom Q&A
 */
public interface TeaQAView extends Navigator {

    /**
     * update RecycleView data by position
     * @param position position
     * @param item ContentBlock
     */
    void updateItem(int position, ContentBlock item);

    /**
     * add a new ContentBlock to RecycleView dataSource and notify data has changed
     */
    void addItem(ContentBlock item);

}
