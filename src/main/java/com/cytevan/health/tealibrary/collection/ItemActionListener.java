package com.cytevan.health.tealibrary.collection;

/**
 * Clicks on a collected item.
 */
public interface ItemActionListener<T> {

    void onItemClick(T item);

    /**
     * A long press asks to delete the item with this id.
     */
    void onItemLongClick(int position, int id);
}
