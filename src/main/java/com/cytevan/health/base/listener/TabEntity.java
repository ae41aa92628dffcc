package com.cytevan.health.base.listener;

/**
 * One tab of a CommonTabLayout or SlidingTabLayout: its title.
 */
public class TabEntity {

    private final String title;

    public TabEntity(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
