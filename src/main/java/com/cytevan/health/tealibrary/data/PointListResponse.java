/*
 * Gson target for a response holding an int status and a list of points. Each point carries x and
 * y as doubles, documented as longitude and latitude.
 */
package com.cytevan.health.tealibrary.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 经纬度返回实体类
 */

public class PointListResponse {

    /**
     * 响应码
     */
    @SerializedName("status")
    private int status;

    /**
     * 点列表
     */
    @SerializedName("result")
    private List<Point> result;

    public int getStatus() {
        return status;
    }

    /**
     * Returns the list Gson built, without copying it; it is null when the response has no result
     * key.
     */
    public List<Point> getResult() {
        return result;
    }

    /**
     * Inner, non-static class; x is documented as longitude and y as latitude.
     */
    public class Point {

        /**
         * 经度
         */
        @SerializedName("x")
        private double x;

        /**
         * 纬度
         */
        @SerializedName("y")
        private double y;

        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }
    }
}
