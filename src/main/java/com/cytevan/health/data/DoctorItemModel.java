/*
 * Plain data holder for one doctor list row, with no logic.
 */
package com.cytevan.health.data;

public class DoctorItemModel {
    public int imgResId;
    public String title;
    public String name;
    public String description;
    public boolean isIllness; // 是否是就诊项
}
