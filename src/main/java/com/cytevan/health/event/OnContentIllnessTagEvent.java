/*
 * Holds one illness id in a public, mutable field, set on construction.
 */
package com.cytevan.health.event;

public class OnContentIllnessTagEvent {

    public int illnessId;

    public OnContentIllnessTagEvent(int illnessId) {
        this.illnessId = illnessId;
    }

}
