/*
 * Gson-mapped toolbar entry with an id, title, picture path and link, and it is also Parcelable.
 * The picture is stored as the raw path and turned into a full URL only when read.
 */
package com.cytevan.health.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

/**
 * 工具栏
 */

public class ToolsModel implements Parcelable {

    @SerializedName("id")
    private int toolId;
    @SerializedName("title")
    private String title;
    @SerializedName("picAddress")
    private String picAddress;
    @SerializedName("url")
    private String url;

    public int getToolId() {
        return toolId;
    }

    public void setToolId(int toolId) {
        this.toolId = toolId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Converts on every call via StringUtils.toFullUrl, while the field and setter keep the raw
     * path.
     */
    public String getPicAddress() {
        return StringUtils.toFullUrl(picAddress);
    }

    public void setPicAddress(String picAddress) {
        this.picAddress = picAddress;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Writes the raw picAddress rather than the full URL, so a rebuilt copy holds the same raw
     * path and its getter converts it again.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.toolId);
        dest.writeString(this.title);
        dest.writeString(this.picAddress);
        dest.writeString(this.url);
    }

    public ToolsModel() {
    }

    /**
     * Reads toolId, title, picAddress and url in the same order writeToParcel writes them; both must
     * change together.
     */
    protected ToolsModel(Parcel in) {
        this.toolId = in.readInt();
        this.title = in.readString();
        this.picAddress = in.readString();
        this.url = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild ToolsModel instances and arrays from a Parcel.
     */
    public static final Creator<ToolsModel> CREATOR = new Creator<ToolsModel>() {
        @Override
        public ToolsModel createFromParcel(Parcel source) {
            return new ToolsModel(source);
        }

        @Override
        public ToolsModel[] newArray(int size) {
            return new ToolsModel[size];
        }
    };

    /**
     * 0 because nothing in the Parcel needs special handling such as a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
