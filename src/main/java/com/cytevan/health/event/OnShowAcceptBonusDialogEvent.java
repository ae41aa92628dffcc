/*
 * Holds no state, so its type by itself is the whole message.
 */
package com.cytevan.health.event;

public class OnShowAcceptBonusDialogEvent {
    public OnShowAcceptBonusDialogEvent() {
    }
}
