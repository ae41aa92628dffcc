/*
 * Gson-mapped content item identified by targetId together with targetType, carrying counts, 0/1
 * flags, picture paths and a creation time. Getters turn raw values into display values: the type
 * string becomes a numeric id that falls back to ARTICLE, comma-separated pictures become full
 * URLs, counts go through StringUtils.formatCount and the time through DateUtils. equals and
 * hashCode use only the two key fields, so instances compare by item regardless of their counts or
 * flags.
 */
package com.cytevan.health.data;

import com.cytevan.health.base.ContentTypeEnum;
import com.cytevan.health.base.util.DateUtils;
import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HotNewsModel {

    public HotNewsModel() {
    }

    /**
     * Sets only the two fields that equals and hashCode use, while counts, texts and flags keep
     * their defaults.
     */
    public HotNewsModel(int targetId, String targetType) {
        this.targetId = targetId;
        this.targetType = targetType;
    }

    public HotNewsModel(int targetId, String targetType, boolean isCollect) {
        this.targetId = targetId;
        this.targetType = targetType;
        // The boolean is stored as the 1/0 int the JSON uses, so isCollect() and getIsCollect()
        // agree.
        this.isCollect = isCollect ? 1 : 0;
    }

    @SerializedName("userId")
    private int userId;
    @SerializedName("targetId")
    private int targetId;
    @SerializedName("title")
    private String title;
    /**
     * The JSON key parentTitle is read into categoryName.
     */
    @SerializedName("parentTitle")
    private String categoryName;
    @SerializedName("targetType")
    private String targetType;
    @SerializedName("picAddress")
    private String picAddress;
    /**
     * The JSON key isPraise lands here, and its getter returns the raw int.
     */
    @SerializedName("isPraise")
    private int isLike;
    @SerializedName("collectNumber")
    private int collectNumbers;
    @SerializedName("isCollect")
    private int isCollect;
    @SerializedName("browseNumber")
    private int browseNumbers;
    @SerializedName("commentNumber")
    private int commentNumbers;
    @SerializedName("answerNickname")
    private String answerNickname;
    /**
     * answerNumber is held as a long, and formatReplyNumber passes it to StringUtils.formatCount
     * as one.
     */
    @SerializedName("answerNumber")
    private long replyNumber;
    @SerializedName("slogan")
    private String slogan;
    @SerializedName("gmtCreate")
    private String createTime;

    public String getAnswerNickname() {
        return answerNickname;
    }

    public void setAnswerNickname(String answerNickname) {
        this.answerNickname = answerNickname;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getTargetType() {
        return targetType;
    }

    /**
     * Returns ARTICLE's id when targetType is empty and also when ContentTypeEnum.getTypeId
     * returns -1 for a string it does not recognise.
     */
    public int getTargetTypeId() {
        if (StringUtils.isEmpty(targetType)) {
            return ContentTypeEnum.ARTICLE.getTypeId();
        }
        int typeId = ContentTypeEnum.getTypeId(targetType);
        return -1 == typeId ? ContentTypeEnum.ARTICLE.getTypeId() : typeId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    /**
     * picAddress不为空情况下，前缀拼接
     */
    public List<String> getPicAddress() {
        // Each comma-separated piece becomes a full URL, so "a.jpg,b.jpg" gives two entries;
        // String.split drops trailing empty pieces, so "a.jpg," gives one.
        if (!StringUtils.isEmpty(picAddress)) {
            List<String> urls = new ArrayList<>();
            String[] paths = picAddress.split(",");
            for (String path : paths) {
                urls.add(StringUtils.toFullUrl(path));
            }
            return urls;
        }
        // An empty field gives a new empty list rather than null.
        return new ArrayList<>();
    }

    public void setPicAddress(String picAddress) {
        this.picAddress = picAddress;
    }

    public int getCollectNumbers() {
        return collectNumbers;
    }

    public void setCollectNumbers(int collectNumbers) {
        this.collectNumbers = collectNumbers;
    }

    public String formatCollectNumbers() {
        return StringUtils.formatCount(collectNumbers);
    }

    public String formatCommentNumbers() {
        return StringUtils.formatCount(commentNumbers);
    }

    public int getIsCollect() {
        return isCollect;
    }

    /**
     * Only a stored 1 reads as collected; any other value reads as false.
     */
    public boolean isCollect() {
        return 1 == isCollect;
    }

    /**
     * Writes the same 1/0 encoding that isCollect() checks.
     */
    public void setCollect(boolean collect) {
        isCollect = collect ? 1 : 0;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getBrowseNumbers() {
        return browseNumbers;
    }

    public String formatBrowseNumbers() {
        return StringUtils.formatCount(browseNumbers);
    }

    public void setBrowseNumbers(int browseNumbers) {
        this.browseNumbers = browseNumbers;
    }

    public int getCommentNumbers() {
        return commentNumbers;
    }

    public void setCommentNumbers(int commentNumbers) {
        this.commentNumbers = commentNumbers;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public long getReplyNumber() {
        return replyNumber;
    }

    /**
     * Any nonzero count counts as having replies.
     */
    public boolean hasReply() {
        return 0 != replyNumber;
    }

    public String formatReplyNumber() {
        return StringUtils.formatCount(replyNumber);
    }

    public void setReplyNumber(long replyNumber) {
        this.replyNumber = replyNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Hands the raw gmtCreate string and the pattern to DateUtils.formatDate, which does the
     * parsing and formatting.
     */
    public String getCreateTime(String format) {
        return DateUtils.formatDate(createTime, format);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HotNewsModel model = (HotNewsModel) o;
        // Only targetId and targetType decide equality, so a key-only instance from the
        // two-argument constructor equals a fully loaded one with the same key.
        return targetId == model.targetId && Objects.equals(targetType, model.targetType);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal instances share a hash code.
        return Objects.hash(targetId, targetType);
    }

    @Override
    public String toString() {
        // Leaves out categoryName, answerNickname and createTime, and prints picAddress raw rather
        // than as URLs.
        return "HotNewsModel{" +
                "userId=" + userId +
                ", targetId=" + targetId +
                ", title='" + title + '\'' +
                ", targetType='" + targetType + '\'' +
                ", picAddress='" + picAddress + '\'' +
                ", isLike=" + isLike +
                ", collectNumbers=" + collectNumbers +
                ", isCollect=" + isCollect +
                ", browseNumbers=" + browseNumbers +
                ", commentNumbers=" + commentNumbers +
                ", replyNumber=" + replyNumber +
                ", slogan='" + slogan + '\'' +
                '}';
    }
}
