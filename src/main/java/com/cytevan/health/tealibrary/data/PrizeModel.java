/*
 * Read-only prize record filled by Gson, with getters and no setters. picAddress holds JSON text
 * that parseAddress decodes into PictureUrls on each request. addressStatus is exposed only as the
 * boolean isAddressRequired, and origin comes with its translated name in originName. amount is
 * paired with units.
 */
package com.cytevan.health.tealibrary.data;

import com.cytevan.health.base.data.PictureUrls;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 奖品
 */

public class PrizeModel {

    /**
     * 主键
     */
    @SerializedName("id")
    private int id;

    /**
     * 奖品id
     */
    @SerializedName("prizeId")
    private int prizeId;

    /**
     * 奖品名称
     */
    @SerializedName("prizeName")
    private String prizeName;

    /**
     * 奖品图片地址
     */
    @SerializedName("picAddress")
    private String picAddress;

    /**
     * 奖品介绍
     */
    @SerializedName("introduction")
    private String introduction;

    /**
     * 开始时间
     */
    @SerializedName("startTime")
    private String startTime;

    /**
     * 结束时间
     */
    @SerializedName("endTime")
    private String endTime;

    /**
     * 来源字段
     */
    @SerializedName("origin")
    private int origin;

    /**
     * 来源翻译值
     */
    @SerializedName("originName")
    private String originName;

    /**
     * 地址信息状态
     */
    @SerializedName("addressStatus")
    private int addressStatus;

    /**
     * 发送状态
     */
    @SerializedName("sendStatus")
    private int sendStatus;

    /**
     * 地址编号
     */
    @SerializedName("addressId")
    private int addressId;

    /**
     * No conversion is applied; read it together with getUnits.
     */
    @SerializedName("amount")
    private double amount;

    /**
     * 单位
     */
    @SerializedName("units")
    private String units;

    public double getAmount() {
        return amount;
    }

    public String getUnits() {
        return units;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getId() {
        return id;
    }

    public int getPrizeId() {
        return prizeId;
    }

    /**
     * 处理网络图片
     *
     * @return PictureUrls
     */
    public PictureUrls parseAddress() {
        // A new Gson is built and picAddress is parsed again on every call, so each call returns a
        // fresh PictureUrls. A null picAddress yields null, and text that is not valid JSON makes
        // fromJson throw.
        Gson gson = new Gson();
        return gson.fromJson(picAddress, PictureUrls.class);
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getOrigin() {
        return origin;
    }

    /**
     * Any non-zero addressStatus returns true; 0, which is also the value when the key is missing,
     * returns false.
     */
    public boolean isAddressRequired() {
        return addressStatus != 0;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public int getAddressId() {
        return addressId;
    }

    public String getOriginName() {
        return originName;
    }
}
