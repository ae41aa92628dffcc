/*
 * Event object that carries the chosen illness model to whatever receives the event.
 */
package com.cytevan.health.illness.event;

import com.cytevan.health.illness.data.IllnessModel;

/**
 * <p>
 * 描述:小病选择事件
 * <p>
 */
public class IllnessSearchEvent {

    public IllnessModel illnessModel;

    public IllnessSearchEvent(IllnessModel illnessModel) {
        this.illnessModel = illnessModel;
    }
}
