/*
 * Carries one avatar path string, fixed at construction and never checked for null.
 */
package com.cytevan.health.event;

/**
 * 头像弹窗类型
 */
public class ShowAvatarPopupEvent {

    public final String avatarPath;

    public ShowAvatarPopupEvent(String avatarPath) {
        this.avatarPath = avatarPath;
    }
}
