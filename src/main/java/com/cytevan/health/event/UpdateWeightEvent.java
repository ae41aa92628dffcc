/*
 * Carries one integer weight, final and stored without any range check.
 */
package com.cytevan.health.event;

public class UpdateWeightEvent {

    public final int weight;

    public UpdateWeightEvent(int weight) {
        this.weight = weight;
    }
}
