package com.cytevan.health.tealibrary.data;

import com.cytevan.health.base.ContentTypeEnum;
import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DecimalFormat;
import java.util.Objects;

/**
 * Title: RecommendContentModel
 * <p/>
 * Description: The recommend article, audio, or video model.
 * </p>
 */
public class RecommendContentModel {

    @SerializedName("pageId")
    private long pageId;
    @SerializedName("targetId")
    private int targetId;
    @SerializedName("title")
    private String title;
    @SerializedName("targetType")
    private String targetType;
    @SerializedName("picAddress")
    private String picAddress;
    @SerializedName("collectNum")
    private int collectNumbers;
    @SerializedName("isCollect")
    private int isCollect;
    @SerializedName("browseNum")
    private int browseNumbers;
    @SerializedName("commentNum")
    private int commentNumbers;
    @SerializedName("type")
    private int type;
    @SerializedName("isUpdate")
    private int isUpdate;
    @SerializedName("isNew")
    private int isNew;
    @SerializedName("price")
    private int price;
    @SerializedName("slogan")
    private String slogan;
    @SerializedName("fbType")
    private int articleType;

    public static final int RECOMMEND_MEDIA_VIDEO = 1;
    public static final int RECOMMEND_MEDIA_AUDIO = 2;
    public static final int ARTICLE_TYPE_TEXT_IMG = 1;
    public static final int ARTICLE_TYPE_AD = 3;
    public static final int ARTICLE_TYPE_TEXT_VIDEO = 4;

    /**
     * The recommended media type.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RecommendMediaType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RecommendArticleType {
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    /**
     * Default constructor.
     */
    public RecommendContentModel() {
    }

    /**
     * The model constructor.
     *
     * @param targetId   the target -ID of recommend article
     * @param targetType the target type of recommend article
     */
    public RecommendContentModel(int targetId, String targetType) {
        this.targetId = targetId;
        this.targetType = targetType;
    }

    /**
     * The model constructor.
     *
     * @param targetId    the target -ID of recommend article
     * @param targetType  the target type of recommend article
     * @param isCollected whether the recommend article is collected
     */
    public RecommendContentModel(int targetId, String targetType, boolean isCollected) {
        this.targetId = targetId;
        this.targetType = targetType;
        this.isCollect = isCollected ? 1 : 0;
    }

    /**
     * Getter method of target id.
     *
     * @return the target id
     */
    public int getTargetId() {
        return targetId;
    }

    /**
     * Setter method of targetId.
     *
     * @param targetId the targetId to set
     */
    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    /**
     * Getter method of title.
     *
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Setter method of title.
     *
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Getter method of target type.
     *
     * @return the target type
     */
    public String getTargetType() {
        return targetType;
    }

    public long getPageId() {
        return pageId;
    }

    public void setPageId(long pageId) {
        this.pageId = pageId;
    }

    /**
     * To determine the type of content item.
     *
     * @return the target type id
     */
    public int getTargetTypeId() {
        if (!StringUtils.isEmpty(targetType)) {
            int typeId = ContentTypeEnum.getTypeId(targetType);
            return -1 != typeId ? typeId : ContentTypeEnum.ARTICLE.getTypeId();
        }
        return ContentTypeEnum.ARTICLE.getTypeId();
    }

    /**
     * Setter method of targetType.
     *
     * @param targetType the targetType to set
     */
    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    /**
     * Getter method of pic address.
     *
     * @return the pic address url
     */
    public String getPicAddress() {
        return StringUtils.formatImageUrl(picAddress);
    }

    /**
     * Setter method of picAddress.
     *
     * @param picAddress the picAddress to set
     */
    public void setPicAddress(String picAddress) {
        this.picAddress = picAddress;
    }

    /**
     * Getter method of collect numbers.
     *
     * @return the collect numbers
     */
    public int getCollectNumbers() {
        return collectNumbers;
    }

    /**
     * Setter method of collectNumbers.
     *
     * @param collectNumbers the collectNumbers to set
     */
    public void setCollectNumbers(int collectNumbers) {
        this.collectNumbers = collectNumbers;
    }

    /**
     * Format the collect numbers.
     *
     * @return the format collect numbers string
     */
    public String formatCollectNumbers() {
        return StringUtils.formatCount(collectNumbers);
    }

    public String formatCommentNumbers() {
        return StringUtils.formatCount(commentNumbers);
    }

    /**
     * Getter method of isCollected.
     *
     * @return the isCollected
     */
    public int getIsCollect() {
        return isCollect;
    }

    /**
     * Return whether is collected.
     *
     * @return isCollected {@code true} if collected, otherwise {@code false}
     */
    public boolean isCollect() {
        return 1 == isCollect;
    }

    /**
     * Setter method of isCollected.
     *
     * @param isCollected the isCollect to set
     */
    public void setCollect(boolean isCollected) {
        this.isCollect = isCollected ? 1 : 0;
    }

    /**
     * Setter method of isCollected.
     *
     * @param isCollect the isCollect to set
     */
    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * Getter method of browseNumbers.
     *
     * @return the browseNumbers
     */
    public int getBrowseNumbers() {
        return browseNumbers;
    }

    /**
     * Format the browser numbers.
     *
     * @return the format browser numbers string
     */
    public String formatBrowseNumbers() {
        return StringUtils.formatCount(browseNumbers);
    }

    /**
     * Setter method of browseNumbers.
     *
     * @param browseNumbers the browseNumbers to set
     */
    public void setBrowseNumbers(int browseNumbers) {
        this.browseNumbers = browseNumbers;
    }

    /**
     * Getter method of type.
     *
     * @return the type
     */
    @RecommendMediaType
    public int getType() {
        return type;
    }

    /**
     * Setter method of type.
     *
     * @param type the type to set
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * If the recommend article is the latest one.
     *
     * @return {@code true} if the latest; otherwise {@code false}
     */
    public boolean isNew() {
        return 1 == isNew;
    }

    /**
     * Getter method of isNew.
     *
     * @return the isNew
     */
    public int getIsNew() {
        return isNew;
    }

    /**
     * Setter method of isNew.
     *
     * @param isNew the isNew to set
     */
    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    /**
     * If the recommend article is updated.
     *
     * @return {@code true} if updated; otherwise {@code false}
     */
    public boolean isUpdate() {
        return 1 == isUpdate;
    }

    /**
     * Getter method of isUpdate.
     *
     * @return the isUpdate
     */
    public int getIsUpdate() {
        return isUpdate;
    }

    /**
     * Setter method of isUpdate.
     *
     * @param isUpdate the isUpdate to set
     */
    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    /**
     * Getter method of commentNumbers.
     *
     * @return the commentNumbers
     */
    public int getCommentNumbers() {
        return commentNumbers;
    }

    /**
     * Setter method of commentNumbers.
     *
     * @param commentNumbers the commentNumbers to set.
     */
    public void setCommentNumbers(int commentNumbers) {
        this.commentNumbers = commentNumbers;
    }

    public String getPrice() {
        if (0 < price) {
            if (0 == price % 100) {
                return String.valueOf(price / 100);
            } else if (0 == price % 10) {
                return new DecimalFormat("0.0").format(price / 100f);
            } else {
                return new DecimalFormat("0.00").format(price / 100f);
            }
        } else {
            return "0";
        }
    }

    /**
     * price setter method.
     *
     * @param price the price to set
     */
    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Getter method of slogan.
     *
     * @return the recommend article slogan
     */
    public String getSlogan() {
        return slogan;
    }

    /**
     * Setter method of slogan.
     *
     * @param slogan the slogan to set
     */
    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RecommendContentModel that = (RecommendContentModel) o;
        return targetId == that.targetId && Objects.equals(targetType, that.targetType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(targetId, targetType, type);
    }

    @Override
    public String toString() {
        return "RecommendContentModel{" +
                "pageId=" + pageId +
                ",targetId=" + targetId +
                ", title='" + title + '\'' +
                ", targetType='" + targetType + '\'' +
                ", picAddress='" + picAddress + '\'' +
                ", collectNumbers=" + collectNumbers +
                ", isCollect=" + isCollect +
                ", browseNumbers=" + browseNumbers +
                ", type=" + type +
                '}';
    }
}
