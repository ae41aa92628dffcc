/*
 * Holds the tea id and time-of-day type of a detail request; TeaDetailViewModel.start receives it.
 * Both fields are public and mutable.
 */
package com.cytevan.health.tealibrary.detail;

/**
 * 茶品详情请求：茶编号和时段类型（1 早上，2 午后，其他为晚上）
 */
public class TeaDetailRequest {

    public int detailId;

    public int detailType;

    public TeaDetailRequest(int detailId, int detailType) {
        this.detailId = detailId;
        this.detailType = detailType;
    }
}
