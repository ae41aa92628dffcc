/*
 * Gson fills an online activity record from JSON, and the class implements Parcelable so the
 * record can pass between Android components. writeToParcel and the Parcel constructor form a pair
 * that must write and read fields in exactly the same order. CREATOR is the hook Android uses to
 * rebuild an instance from that stream.
 */
package com.cytevan.health.userlibrary.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

/**
 * Description: 线上活动实体。
 */

public class OnlineActivityModel implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("serialNumber")
    private String serialNumber;

    @SerializedName("imgurl")
    private String imgUrl;

    @SerializedName("type")
    private int type;

    @SerializedName("displayType")
    private int displayType;

    @SerializedName("locationId")
    private int locationId;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("endTime")
    private String endTime;

    @SerializedName("content")
    private String content;

    @SerializedName("introduction")
    private String introduction;

    @SerializedName("title")
    private String title;

    /**
     * 排序
     */
    private int sequence;

    /**
     * sequence is not written to the Parcel, so an instance rebuilt from a Parcel has sequence 0
     * until this setter runs again.
     */
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * Passes the stored value through StringUtils.getFullUrl, while writeToParcel stores the raw
     * value, so the conversion is applied freshly after unparceling instead of being applied
     * twice.
     */
    public String getImgUrl() {
        return StringUtils.getFullUrl(imgUrl);
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eleven values go out in this order: id, serialNumber, imgUrl, type, displayType,
        // locationId, startTime, endTime, content, introduction, title. A new field must go in at
        // the same position in the Parcel constructor.
        dest.writeInt(this.id);
        dest.writeString(this.serialNumber);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.type);
        dest.writeInt(this.displayType);
        dest.writeInt(this.locationId);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.content);
        dest.writeString(this.introduction);
        dest.writeString(this.title);
    }

    public OnlineActivityModel() {
    }

    /**
     * Reads values back in the order writeToParcel wrote them; a mismatch would shift every later
     * value into the wrong field.
     */
    protected OnlineActivityModel(Parcel in) {
        this.id = in.readInt();
        this.serialNumber = in.readString();
        this.imgUrl = in.readString();
        this.type = in.readInt();
        this.displayType = in.readInt();
        this.locationId = in.readInt();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.content = in.readString();
        this.introduction = in.readString();
        this.title = in.readString();
    }

    public static final Creator<OnlineActivityModel> CREATOR =
            new Creator<OnlineActivityModel>() {

                @Override
                public OnlineActivityModel createFromParcel(Parcel source) {
                    return new OnlineActivityModel(source);
                }

                @Override
                public OnlineActivityModel[] newArray(int size) {
                    return new OnlineActivityModel[size];
                }
            };
}
