/*
 * Gson target of the daily detail reply, with nested holders for the article, its author, the two
 * tag groups and the movement. Gson fills the private fields from the JSON keys named in
 * @SerializedName. A missing key leaves its field null, so the getters can return null. Only
 * getProperText and getEnvyText guard against that, returning an empty string instead.
 */
package com.cytevan.health.library.daily.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 健康日刊详情: the day's article (content), what suits (proper) and what to avoid (envy) today,
 * and the day's movement (action) with its video.
 */
public class HealthyDailyDetail {

    @SerializedName("content")
    private DailyDetailContent content;

    @SerializedName("proper")
    private DailyTag proper;

    @SerializedName("envy")
    private DailyTag envy;

    @SerializedName("action")
    private DailyAction action;

    public DailyDetailContent getContent() {
        return content;
    }

    public DailyTag getProper() {
        return proper;
    }

    public DailyTag getEnvy() {
        return envy;
    }

    public DailyAction getAction() {
        return action;
    }

    /**
     * The "宜" tags in one line, e.g. "喝茶 散步"; empty when there are none.
     */
    public String getProperText() {
        // A null group or a null list gives "". An empty list also gives "", because
        // TextUtils.join adds separators only between entries.
        return proper == null || proper.getTagList() == null ? "" : TextUtils.join(" ", proper.getTagList());
    }

    public String getEnvyText() {
        // Same rule for the 忌 tags: ["熬夜", "生冷"] gives "熬夜 生冷", and a null group or list gives "".
        return envy == null || envy.getTagList() == null ? "" : TextUtils.join(" ", envy.getTagList());
    }

    /**
     * The article block. Its author may be null when the key is absent.
     */
    public static class DailyDetailContent {

        @SerializedName("title")
        private String title;

        @SerializedName("imageUrl")
        private String imageUrl;

        @SerializedName("author")
        private DailyAuthor author;

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public DailyAuthor getAuthor() {
            return author;
        }
    }

    public static class DailyAuthor {

        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * One tag group; tagList stays null when the key is absent.
     */
    public static class DailyTag {

        @SerializedName("tagList")
        private List<String> tagList;

        public List<String> getTagList() {
            return tagList;
        }
    }

    /**
     * The day's movement. videoUrl and name are the values a caller would hand to a video player,
     * and tags can be null.
     */
    public static class DailyAction {

        @SerializedName("name")
        private String name;

        @SerializedName("description")
        private String description;

        @SerializedName("coverUrl")
        private String coverUrl;

        @SerializedName("videoUrl")
        private String videoUrl;

        @SerializedName("tags")
        private List<String> tags;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public List<String> getTags() {
            return tags;
        }
    }
}
