/*
 * Gson model of a topic page: the read count, a TopicInfo header and the list of HotNewsModel
 * contents. The read count is exposed only as text formatted by StringUtils.formatCount. The
 * header picture path is expanded by StringUtils.toFullUrl each time it is read.
 */
package com.cytevan.health.data;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 专题详情
 */
public class TopicDetailModel {

    @SerializedName("readCount")
    private int readCount;
    @SerializedName("topicInfo")
    private TopicInfo topicInfo;
    @SerializedName("contents")
    private List<HotNewsModel> contents;

    /**
     * No raw getter exists, so callers always get the formatted form.
     */
    public String formatReadCount() {
        return StringUtils.formatCount(readCount);
    }

    public TopicInfo getTopicInfo() {
        return topicInfo;
    }

    public List<HotNewsModel> getContents() {
        return contents;
    }

    /**
     * 专题信息
     */
    public static class TopicInfo {

        @SerializedName("title")
        private String title;
        @SerializedName("introduce")
        private String introduce;
        @SerializedName("pictureAddress")
        private String pictureAddress;

        public String getTitle() {
            return title;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getPictureAddress() {
            // Converted on every call; the stored path is never returned as is.
            return StringUtils.toFullUrl(pictureAddress);
        }
    }
}
