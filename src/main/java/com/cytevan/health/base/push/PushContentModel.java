/*
 * Parcelable holder for a push payload. PushProxy fills it from JSON with Gson and reads type,
 * title, content and fitnessId. writeToParcel and the Parcel constructor must handle the seven
 * fields in the same order with the same types, or unparcelled values shift into the wrong fields.
 */
package com.cytevan.health.base.push;

import android.os.Parcel;
import android.os.Parcelable;

public class PushContentModel implements Parcelable {
    private String pushId; // 推送消息ID 是否需要？
    private int type; // 推送类型：1=h5； 2=文章；4=运动切换课程；
    private String summary; //摘要
    private int level;
    /**
     * handlePush also uses this field as the URL to open for type 1.
     */
    private String title; // 推送消息标题 url 是否需要？
    private String content; // 推送消息内容

    /**
     * Read by handlePush for type 4 and passed as extra_fitness_id.
     */
    private int fitnessId; // 运动id
    /**
     * No-argument constructor that Gson uses when building instances from JSON.
     */
    public PushContentModel() {
    }

    /**
     * Reads pushId, type, summary, level, title, content, fitnessId, exactly the order
     * writeToParcel writes them.
     */
    protected PushContentModel(Parcel in) {
        pushId = in.readString();
        type = in.readInt();
        summary = in.readString();
        level = in.readInt();
        title = in.readString();
        content = in.readString();
        fitnessId = in.readInt();
    }

    /**
     * Android looks up this field by the exact name CREATOR when unparcelling.
     */
    public static final Creator<PushContentModel> CREATOR = new Creator<PushContentModel>() {
        @Override
        public PushContentModel createFromParcel(Parcel in) {
            return new PushContentModel(in);
        }

        @Override
        public PushContentModel[] newArray(int size) {
            return new PushContentModel[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFitnessId() {
        return fitnessId;
    }

    public void setFitnessId(int fitnessId) {
        this.fitnessId = fitnessId;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must be read at the same position in the Parcel constructor.
        dest.writeString(pushId);
        dest.writeInt(type);
        dest.writeString(summary);
        dest.writeInt(level);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(fitnessId);
    }
}
