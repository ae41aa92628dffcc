package com.cytevan.health.tealibrary.event;

/**
 * A hot search word was picked; its text goes into the search field.
 */
public class TeaDetailEvent {

    public CharSequence text;

    public TeaDetailEvent(CharSequence text) {
        this.text = text;
    }
}
