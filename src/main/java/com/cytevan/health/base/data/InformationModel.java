/*
 * Message model that Gson fills from server JSON and that can be passed through a Parcel. A nested
 * PageModel holds paging data. getTypeName maps type 1 and 2 to display names, and
 * getFormattedSentTime hands sentTime and a date pattern to DateUtils.formatRelativeTime.
 * writeToParcel and the Parcel constructor handle sixteen values in one fixed order, ending with
 * page and then read as a byte, so a change on either side must be made on both.
 */
package com.cytevan.health.base.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevan.health.base.util.DateUtils;
import com.google.gson.annotations.SerializedName;

public class InformationModel implements Parcelable {

    @SerializedName(value = "id")
    private int id;

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "content")
    private String content;

    @SerializedName(value = "contentType")
    private int contentType;

    @SerializedName(value = "receiver")
    private int receiver;

    @SerializedName(value = "sentRule")
    private int sentRule;

    @SerializedName(value = "type")
    private int type;

    @SerializedName(value = "status")
    private int status;

    @SerializedName(value = "gmtCreate")
    private String gmtCreate;

    @SerializedName(value = "sentTime")
    private String sentTime;

    @SerializedName(value = "gmtModified")
    private String gmtModified;

    @SerializedName(value = "pageDto")
    private String pageDto;

    @SerializedName(value = "gmtCreateStart")
    private String gmtCreateStart;

    @SerializedName(value = "gmtCreateEnd")
    private String gmtCreateEnd;

    @SerializedName(value = "page")
    private PageModel page;

    /**
     * 已读判断
     */
    private boolean read = false;

    public int getId() {
        return id;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getSentTime() {
        return sentTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    /**
     * Only type 1 and 2 have names; every other value, including the default 0, returns an empty
     * string.
     */
    public String getTypeName() {
        switch (type) {
            case 1:
                return "系统消息";
            case 2:
                return "活动消息";
            default:
                return "";
        }
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Formatting, and what a null sentTime gives, depend on DateUtils.formatRelativeTime.
     */
    public String getFormattedSentTime() {
        return DateUtils.formatRelativeTime(sentTime, "yyyy年MM月dd日 HH:mm");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.contentType);
        dest.writeInt(this.receiver);
        dest.writeInt(this.sentRule);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        dest.writeString(this.gmtCreate);
        dest.writeString(this.sentTime);
        dest.writeString(this.gmtModified);
        dest.writeString(this.pageDto);
        dest.writeString(this.gmtCreateStart);
        dest.writeString(this.gmtCreateEnd);
        // writeParcelable also accepts a null page, and reading it back then gives null.
        dest.writeParcelable(this.page, flags);
        // A Parcel has no boolean write here, so read is stored as byte 1 or 0 and read back as
        // true for any non-zero byte.
        dest.writeByte(this.read ? (byte) 1 : (byte) 0);
    }

    public InformationModel() {
    }

    protected InformationModel(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.contentType = in.readInt();
        this.receiver = in.readInt();
        this.sentRule = in.readInt();
        this.type = in.readInt();
        this.status = in.readInt();
        this.gmtCreate = in.readString();
        this.sentTime = in.readString();
        this.gmtModified = in.readString();
        this.pageDto = in.readString();
        this.gmtCreateStart = in.readString();
        this.gmtCreateEnd = in.readString();
        // PageModel's class loader is passed so the nested Parcelable can be found when the Parcel
        // is read in another process.
        this.page = in.readParcelable(PageModel.class.getClassLoader());
        this.read = in.readByte() != 0;
    }

    public static final Creator<InformationModel> CREATOR = new Creator<InformationModel>() {
        @Override
        public InformationModel createFromParcel(Parcel source) {
            return new InformationModel(source);
        }

        @Override
        public InformationModel[] newArray(int size) {
            return new InformationModel[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Paging data sent by the server with a message; its four ints are parceled in the order
     * pageSize, begin, end, currPage.
     */
    public static class PageModel implements Parcelable {

        @SerializedName(value = "pageSize")
        public int pageSize;

        @SerializedName(value = "begin")
        public int begin;

        @SerializedName(value = "end")
        public int end;

        @SerializedName(value = "currPage")
        public int currPage;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.pageSize);
            dest.writeInt(this.begin);
            dest.writeInt(this.end);
            dest.writeInt(this.currPage);
        }

        public PageModel() {
        }

        protected PageModel(Parcel in) {
            this.pageSize = in.readInt();
            this.begin = in.readInt();
            this.end = in.readInt();
            this.currPage = in.readInt();
        }

        public static final Creator<PageModel> CREATOR = new Creator<PageModel>() {
            @Override
            public PageModel createFromParcel(Parcel source) {
                return new PageModel(source);
            }

            @Override
            public PageModel[] newArray(int size) {
                return new PageModel[size];
            }
        };
    }
}
