/*
 * A marker object with no fields, so only its class carries meaning.
 */
package com.cytevan.health.event;

public class OnInitAcceptBonusDialogEvent {
    public OnInitAcceptBonusDialogEvent() {
    }
}
