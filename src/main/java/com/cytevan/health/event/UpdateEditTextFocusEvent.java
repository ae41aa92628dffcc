/*
 * Carries a text length, stored as textLength from the constructor's length argument.
 */
package com.cytevan.health.event;

public class UpdateEditTextFocusEvent {
    public final int textLength;

    public UpdateEditTextFocusEvent(int length) {
        this.textLength = length;
    }
}
