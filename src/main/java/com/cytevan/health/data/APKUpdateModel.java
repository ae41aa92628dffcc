/*
 * Gson-mapped record of an app release, holding its version, update strategy and description. The
 * download link is built by putting the stored relative path after a fixed address prefix.
 */
package com.cytevan.health.data;

import com.google.gson.annotations.SerializedName;

public class APKUpdateModel {
    //选择更新
    public static final int SELECT_UPDATE_APK = 0;
    //强制更新
    public static final int NEED_UPDATE_APK = 1;

    @SerializedName("id")
    public int apkId;
    @SerializedName("status")
    public int status;
    @SerializedName("gmtCreate")
    public String gmtCreate;
    @SerializedName("gmtModified")
    public String gmtModified;
    @SerializedName("osType")
    public int osType;
    @SerializedName("versions")
    public String versions;
    @SerializedName("downloadUrl")
    private String downloadUrl;
    @SerializedName("strategy")
    public int strategy;//策略,0为选择更新,1为强制更新
    @SerializedName("description")
    public String description;

    /**
     * Plain concatenation, so a missing downloadUrl gives the prefix followed by "null".
     */
    public String getAPKUpdateUrl() {
        return "https://www.health-app.example/img/" + downloadUrl;
    }
}
