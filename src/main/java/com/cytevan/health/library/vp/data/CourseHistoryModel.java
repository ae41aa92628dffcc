/*
 * Plain data holder for one course's last-watched lesson and playback position, with getters and
 * setters for its five fields.
 */
package com.cytevan.health.library.vp.data;

/**
 * 课程观看记录：每个课程最后观看的课时及播放位置
 */
public class CourseHistoryModel {
    /** 记录ID */
    private Long recordId;

    /** 课程ID */
    private int courseId;

    /** 最后观看的课时ID */
    private int videoId;

    /** 更新日期 */
    private String updateTime;

    /** 播放位置（毫秒） */
    private long seekPosition;

    /**
     * Leaves recordId null and the numeric fields at 0 until the setters fill them.
     */
    public CourseHistoryModel() {
    }

    /**
     * Sets all five fields; recordId is a boxed Long, so it may be passed as null, unlike the
     * primitive fields.
     */
    public CourseHistoryModel(Long recordId, int courseId, int videoId, String updateTime, long seekPosition) {
        this.recordId = recordId;
        this.courseId = courseId;
        this.videoId = videoId;
        this.updateTime = updateTime;
        this.seekPosition = seekPosition;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public long getSeekPosition() {
        return seekPosition;
    }

    public void setSeekPosition(long seekPosition) {
        this.seekPosition = seekPosition;
    }
}
