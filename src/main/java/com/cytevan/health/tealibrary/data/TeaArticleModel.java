/*
 * Groups articles under a title with a description, images, keywords and two flags, plus the
 * ArticleModel list from faceBookDto. Both image getters convert paths with StringUtils.toImageUrl
 * on each call. The int flags isNew and isUpdate become booleans.
 */
package com.cytevan.health.tealibrary.data;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 茶图文列表实体类
 */

public class TeaArticleModel {

    /**
     * 文章类型ID
     */
    @SerializedName("id")
    private int id;

    /**
     * 文章类型名称
     */
    @SerializedName("title")
    private String title;

    /**
     * 描述
     */
    @SerializedName("describes")
    private String describes;

    /**
     * 图片地址
     */
    @SerializedName("picture")
    private String picture;

    /**
     * 背景图片地址
     */
    @SerializedName("bannerBackground")
    private String bannerBackground;

    /**
     * 关键字
     */
    @SerializedName("keywords")
    private String keywords;

    /**
     * 是否最新
     */
    @SerializedName("isNew")
    private int newFlag;

    /**
     * 是否更新
     */
    @SerializedName("isUpdate")
    private int updateFlag;

    /**
     * 文章列表
     */
    @SerializedName("faceBookDto")
    private List<ArticleModel> faceBookDto;

    /**
     * Converts bannerBackground on each call, like getPicture; describes and keywords are returned
     * raw.
     */
    public String getBannerBackground() {
        return StringUtils.toImageUrl(bannerBackground);
    }

    /**
     * Only exactly 1 gives true; 0, 2 or a missing key all give false.
     */
    public boolean isUpdate() {
        return updateFlag == 1;
    }

    /**
     * Follows the same rule as isUpdate: only a newFlag of 1 gives true.
     */
    public boolean isNew() {
        return newFlag == 1;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public String getDescribes() {
        return describes;
    }

    public String getPicture() {
        return StringUtils.toImageUrl(picture);
    }

    public String getKeywords() {
        return keywords;
    }

    /**
     * Returns the list Gson built from faceBookDto, without copying it; it is null when that key
     * is absent.
     */
    public List<ArticleModel> getFaceBookDto() {
        return faceBookDto;
    }
}
