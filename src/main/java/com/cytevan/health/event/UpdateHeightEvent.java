/*
 * Carries one integer height, stored as given with no range enforced.
 */
package com.cytevan.health.event;

public class UpdateHeightEvent {

    public final int height;

    public UpdateHeightEvent(int height) {
        this.height = height;
    }
}
