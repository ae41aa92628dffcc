/*
 * Carries one integer height, fixed at construction with no range check.
 */
package com.cytevan.health.event;

public class ShowHeightPopupEvent {

    public final int height;

    public ShowHeightPopupEvent(int height) {
        this.height = height;
    }

}
