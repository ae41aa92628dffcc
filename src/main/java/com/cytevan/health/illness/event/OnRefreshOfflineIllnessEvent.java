/*
 * Empty marker event posted on the EventBus to make the offline visit page reload.
 */
package com.cytevan.health.illness.event;

/**
 * 刷新离线问诊页面
 */
public class OnRefreshOfflineIllnessEvent {
    public OnRefreshOfflineIllnessEvent() {
    }
}
