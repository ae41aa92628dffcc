/*
 * Holds one tea marker's position and details; teaId -1 marks the centre point MapController
 * builds from a Place.
 */
package com.cytevan.health.maplibrary;

import com.google.gson.annotations.SerializedName;

/**
 * 茶点对象
 */
public class TeaPoint {
    @SerializedName("teaId")
    public int teaId;

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("longitude")
    public double longitude;

    @SerializedName("placeName")
    public String placeName;

    public String picture;

    public String url;

    public String introduction;
}
