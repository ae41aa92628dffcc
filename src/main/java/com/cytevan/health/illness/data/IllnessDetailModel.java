/*
 * Gson target for an illness detail response: three lists of titled text sections and one tea
 * entry with weighted tags, added to the fields ApiResponse carries.
 */
package com.cytevan.health.illness.data;

import com.cytevan.health.base.data.ApiResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IllnessDetailModel extends ApiResponse {

    @SerializedName("live")
    public List<CommonCurLiveModel> liveModelList;

    @SerializedName("common")
    public List<CommonCurLiveModel> commonModelList;

    @SerializedName("nurse")
    public List<CommonCurLiveModel> nurseModelList;

    @SerializedName("tea")
    public TeaModel teaModel;

    /**
     * Shared shape of the live, common and nurse sections; a key missing from the JSON leaves that
     * list null rather than empty, so check before iterating.
     */
    public static class CommonCurLiveModel {
        @SerializedName("content")
        public String content;

        @SerializedName("title")
        public String title;
    }

    public static class TeaModel {
        @SerializedName("picAddr")
        public String imageUrl;


        @SerializedName("id")
        public int teaId;

        @SerializedName("name")
        public String teaName;

        @SerializedName("tags")
        public List<Tags> tags;

        @SerializedName("slogan")
        public String teaSlogan;

        @SerializedName("type")
        public int teaType;

        @SerializedName("categoryName")
        public String categoryName;

        public static class Tags {
            @SerializedName("id")
            public int tagsId;

            @SerializedName("name")
            public String tagsName;

            /**
             * Read as a whole number; a fractional ratio in the JSON makes Gson reject the
             * response.
             */
            @SerializedName("ratio")
            public int tagsRatio;
        }
    }
}
