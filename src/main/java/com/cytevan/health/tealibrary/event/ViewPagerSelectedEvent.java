package com.cytevan.health.tealibrary.event;

/**
 * Posted when a page of the tea detail pager is selected.
 */
public class ViewPagerSelectedEvent {

    public int position;

    public ViewPagerSelectedEvent(int position) {
        this.position = position;
    }
}
