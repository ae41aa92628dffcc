/*
 * Carries one PersonalTagModel reference, fixed at construction and never checked for null.
 */
package com.cytevan.health.event;

import com.cytevan.health.data.PersonalTagModel;

public class OnCloseSharePopupEvent {

    public final PersonalTagModel personalTagModel;

    public OnCloseSharePopupEvent(PersonalTagModel personalTagModel) {
        this.personalTagModel = personalTagModel;
    }
}
