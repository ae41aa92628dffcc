package com.cytevan.health.tealibrary.data;

/**
 * 显示推荐原因弹窗的事件
 */
public class EffectReasonEvent {

    /**
     * 推荐原因
     */
    public TeaRecommendReasonModel effect;

    /**
     * 原因类型
     */
    public int reason;
}
