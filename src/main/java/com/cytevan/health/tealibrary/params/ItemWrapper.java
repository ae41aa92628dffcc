package com.cytevan.health.tealibrary.params;

import com.cytevan.health.tealibrary.data.ContentBlock;

/**
 * Title: ItemWrapper
 * <p>
 * Description: Wraps a content block label
 * </p>
 */
public class ItemWrapper {

    public final ContentBlock.Label item;

    /**
     * Creates an instance of ItemWrapper.
     *
     * @param item the corresponding label item
     */
    public ItemWrapper(ContentBlock.Label item) {
        this.item = item;
    }
}
