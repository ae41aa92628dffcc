/*
 * Plain data model for one alarm, filled by Gson from the keys id, title, content and ticker, or
 * rebuilt from a Parcel. writeToParcel and the Parcel constructor must handle the four fields in
 * the same order: id, title, content, ticker.
 */
package com.cytevan.health.base.alarm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AlarmMessage implements Parcelable {

    /**
     * Lets Android rebuild an AlarmMessage from a Parcel by calling the protected Parcel
     * constructor.
     */
    public static final Creator<AlarmMessage> CREATOR = new Creator<AlarmMessage>() {
        @Override
        public AlarmMessage createFromParcel(Parcel source) {
            return new AlarmMessage(source);
        }

        @Override
        public AlarmMessage[] newArray(int size) {
            return new AlarmMessage[size];
        }
    };
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;

    /**
     * content and ticker have no accessors here; only Gson or the Parcel constructor fills them.
     */
    @SerializedName("content")
    private String content;

    @SerializedName("ticker")
    private String ticker;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the exact read order in AlarmMessage(Parcel); changing one side
        // alone would shift every field after the change.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.ticker);
    }

    public AlarmMessage() {
    }

    protected AlarmMessage(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.ticker = in.readString();
    }
}
