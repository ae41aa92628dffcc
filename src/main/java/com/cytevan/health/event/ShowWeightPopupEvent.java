/*
 * Carries one integer weight, stored as given with no range check.
 */
package com.cytevan.health.event;

public class ShowWeightPopupEvent {

    public final int weight;

    public ShowWeightPopupEvent(int weight) {

        this.weight = weight;
    }

}
