package com.cytevan.health.tealibrary.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevan.health.base.util.DateUtils;
import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

/**
 * Title: ArticleModel
 * <p>
 * Description: 健康汇文章类
 * </p>
 */
public class ArticleModel implements Parcelable {

    @SerializedName("id")
    public int articleId;
    @SerializedName("fbType")
    public int type;
    @SerializedName("fbTitle")
    public String title;
    @SerializedName("fbTraffic")
    public int traffic;
    @SerializedName("fbLikeCount")
    private int likeCount;
    @SerializedName("fbImgTitle")
    private String imgTitle;
    @SerializedName("fbAnnouncer")
    public String announcer;
    @SerializedName("fbContext")
    public String context;
    @SerializedName("fbPublishTime")
    private String publishTime;
    @SerializedName("isColl")
    private int collected;
    @SerializedName("fbCommentNum")
    private int commentCount;
    @SerializedName("flag")
    public int flag = 0;

    /**
     * Getter method of commentCount.
     *
     * @return the commentCount
     */
    public int getCommentCount() {
        return commentCount;
    }

    /**
     * Setter method of commentCount.
     *
     * @param commentCount the commentCount to set
     */
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Format the comment count.
     *
     * @return the formatted comment count string
     */
    public String formatCommentCount() {
        return StringUtils.formatCount(commentCount);
    }

    /**
     * Default constructor.
     */
    public ArticleModel() {
    }

    /**
     * Creates an instance of ArticleModel.
     *
     * @param articleId the Id of article
     */
    public ArticleModel(int articleId) {
        this.articleId = articleId;
    }

    protected ArticleModel(Parcel in) {
        articleId = in.readInt();
        type = in.readInt();
        title = in.readString();
        traffic = in.readInt();
        likeCount = in.readInt();
        imgTitle = in.readString();
        announcer = in.readString();
        context = in.readString();
        publishTime = in.readString();
        collected = in.readInt();
        commentCount = in.readInt();
        flag = in.readInt();
    }

    /**
     * If the article is collected.
     *
     * @return {@code true} if the article is collected;
     * otherwise {@code false}
     */
    public boolean isCollected() {
        return 1 == collected;
    }

    /**
     * Set the collection state.
     *
     * @param collected the article collection state
     */
    public void setCollected(boolean collected) {
        this.collected = collected ? 1 : 0;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Format the like count.
     *
     * @return the formatted like count string
     */
    public String formatLikeCount() {
        return StringUtils.formatCount(likeCount);
    }

    /**
     * Setter method of likeCount.
     *
     * @param likeCount the likeCount to set
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * Format the publish time date.
     *
     * @return the formatted date string
     */
    public String formatPublishTime() {
        return DateUtils.formatRelativeDay(publishTime, "yyyy.MM.dd");
    }

    /**
     * Format image title.
     *
     * @return the formatted pic title string
     */
    public String formatImgTitle() {
        return StringUtils.formatImageUrl(imgTitle);
    }

    /**
     * Format the traffic number.
     *
     * @return the formatted traffic string
     */
    public String formatTraffic() {
        return StringUtils.formatCount(traffic);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ArticleModel that = (ArticleModel) o;
        return articleId == that.articleId;
    }

    @Override
    public int hashCode() {
        return articleId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(articleId);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeInt(traffic);
        dest.writeInt(likeCount);
        dest.writeString(imgTitle);
        dest.writeString(announcer);
        dest.writeString(context);
        dest.writeString(publishTime);
        dest.writeInt(collected);
        dest.writeInt(commentCount);
        dest.writeInt(flag);
    }

    public static final Parcelable.Creator<ArticleModel> CREATOR = new Parcelable.Creator<ArticleModel>() {
        @Override
        public ArticleModel createFromParcel(Parcel in) {
            return new ArticleModel(in);
        }

        @Override
        public ArticleModel[] newArray(int size) {
            return new ArticleModel[size];
        }
    };
}
