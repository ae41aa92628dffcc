/*
 * Mutable holder for a local record's id, score, status and label; every field is boxed, so each
 * may be null.
 */
package com.cytevan.health.tealibrary.data;

/**
 * 本地记录实体类
 */

public class LocalTeaRecord {

    /**
     * Arguments come in the order id, score, status, label, and the id is stored as recordId.
     */
    public LocalTeaRecord(Long id, Integer score, Integer status, String label) {
        this.recordId = id;
        this.score = score;
        this.status = status;
        this.label = label;
    }

    /**
     * Leaves every field null, for callers that fill the record through its setters.
     */
    public LocalTeaRecord() {

    }

    /**
     * 本地记录id
     */
    private Long recordId;

    private Integer score;

    private String label;

    private Integer status;

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
