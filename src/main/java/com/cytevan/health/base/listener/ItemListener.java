/*
 * Callbacks giving the index of an item when it is selected or deselected.
 */
package com.cytevan.health.base.listener;

public interface ItemListener {
    void onItemSelected(int index);

    void onItemDeselected(int index);
}
