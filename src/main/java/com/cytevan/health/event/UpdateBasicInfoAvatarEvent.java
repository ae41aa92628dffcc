/*
 * Carries one avatar path string, final and not checked for null or emptiness.
 */
package com.cytevan.health.event;

public class UpdateBasicInfoAvatarEvent {
    public final String avatarPath;

    public UpdateBasicInfoAvatarEvent(String avatarPath) {
        this.avatarPath = avatarPath;
    }
}
