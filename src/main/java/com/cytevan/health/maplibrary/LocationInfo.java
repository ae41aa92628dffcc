/*
 * Holds one location fix's coordinates and address parts, filled by MapController.
 */
package com.cytevan.health.maplibrary;

/**
 * 定位消息
 */
public class LocationInfo {
    public double latitude;
    public double longitude;

    public String cityCode;
    public String city;
    public String district;
    public String street;
}
