/*
 * Request argument for posting a reply to a question. Text and optional picture list go in the
 * JSON body as ReplyBody, serialized as "content" and "pictures". The question id is added to the
 * query map under "id" on top of the base class entries.
 */
package com.cytevan.health.library.forum.data;

import com.cytevan.health.base.data.BaseBodyArg;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class ReplyArg extends BaseBodyArg<ReplyArg.ReplyBody> {

    @SerializedName("id")
    private int questionId;

    public ReplyArg(int questionId, String content, List<String> imageList) {
        // The two-argument constructor leaves the body's image list null, so callers that have no
        // pictures need not pass an empty list.
        super(new ReplyBody(content, imageList));
        this.questionId = questionId;
    }

    public ReplyArg(int questionId, String content) {
        super(new ReplyBody(content));
        this.questionId = questionId;
    }

    @Override
    public Map<String, Object> getQueryMap() {
        Map<String, Object> map = super.getQueryMap();
        // Written after the base entries, so an "id" key already in the map is replaced by the
        // question id.
        map.put("id", questionId);
        return map;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    /**
     * Body object serialized by Gson; the annotations rename imageList to "pictures" in the JSON.
     */
    public static class ReplyBody {

        @SerializedName("content")
        private String content;

        @SerializedName("pictures")
        private List<String> imageList;

        /**
         * The empty constructor leaves both fields null until the setters are called.
         */
        public ReplyBody() {

        }

        public ReplyBody(String content) {
            this.content = content;
        }

        public ReplyBody(String content, List<String> imageList) {
            this.content = content;
            this.imageList = imageList;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }
    }
}
