/*
 * Plain holder for plan settings with getters and setters and no JSON annotations; every field
 * except days is a boxed type and may hold null.
 */
package com.cytevan.health.library.fitness.data;

/**
 * 健身计划设置信息
 *
 */
public class FitnessSettingModel {
    /** 用户订阅的计划ID */
    private Long planId;

    /** 计划执行状态 */
    private Integer status;

    /** 标题*/
    private String title;

    /** 是否开启提醒 */
    private Boolean enabled = true;

    /** 开启时间*/
    private String clock;

    /** 完成天数 */
    private int days;

    /**
     * Leaves enabled at its true default; the other fields stay null or 0 until set.
     */
    public FitnessSettingModel() {
    }

    /**
     * Assigns every argument as given, so passing null for enabled replaces the true default with
     * null.
     */
    public FitnessSettingModel(Long planId, Integer status, String title, Boolean enabled, String clock, int days) {
        this.planId = planId;
        this.status = status;
        this.title = title;
        this.enabled = enabled;
        this.clock = clock;
        this.days = days;
    }

    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClock() {
        return clock;
    }

    public void setClock(String clock) {
        this.clock = clock;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean isEnabled() {
        // Returns the boxed value, which may be null; unboxing it in a boolean test then throws
        // NullPointerException.
        return enabled;
    }

    /**
     * Same assignment as setEnabled; both write the one enabled field.
     */
    public void setEnabledValue(Boolean enabledValue) {
        this.enabled = enabledValue;
    }
}
