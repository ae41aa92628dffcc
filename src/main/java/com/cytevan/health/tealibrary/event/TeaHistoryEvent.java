package com.cytevan.health.tealibrary.event;

/**
 * A search history entry was picked; its text goes into the search field.
 */
public class TeaHistoryEvent {

    private String text;

    public TeaHistoryEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
