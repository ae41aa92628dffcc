// Stand-in for the AMap location SDK (com.amap.api.location): the served com.amap.api:location jar
// locates through the device (GPS, cell, Wi-Fi) and AMap servers, which this machine lacks. A location result.
package com.amap.api.location;

import android.location.Location;

/**
 * A location result: a fix (error code 0) with its place names, or an error code and text.
 */
public class AMapLocation extends Location {

    private int errorCode;
    private String errorInfo = "success";
    private String city = "";
    private String cityCode = "";
    private String district = "";
    private String street = "";

    AMapLocation() {
        super("lbs");
    }

    public int getErrorCode() {
        return errorCode;
    }

    void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getCity() {
        return city;
    }

    void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    void setStreet(String street) {
        this.street = street;
    }
}
