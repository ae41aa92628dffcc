package com.cytevan.health.library.fitness.data;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

/**
 * description: 详情 - 生活调理
 */
public class FitnessDetailLifeModel {

    // 图标
    @SerializedName("lifeIcon")
    private String lifeIcon;
    // 标题
    @SerializedName("lifeTitle")
    private String lifeTitle;
    // 副标题
    @SerializedName("lifeSubTitle")
    private String lifeSubTitle;

    /**
     * 获取 图标
     *
     * @return 返回图标地址
     */
    public String getLifeIcon() {
        return StringUtils.getImageUrl(lifeIcon);
    }

    /**
     * 获取 标题
     *
     * @return 返回标题
     */
    public String getLifeTitle() {
        return lifeTitle;
    }

    /**
     * 获取 副标题
     *
     * @return 返回副标题
     */
    public String getLifeSubTitle() {
        return lifeSubTitle;
    }
}
