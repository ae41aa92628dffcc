/*
 * Holds one video of a course as parsed by Gson, with JSON keys bound to fields by SerializedName,
 * and passes it between components as a Parcelable. The cover and video URLs are stored raw and
 * only formatted through StringUtils when their getters are called. isPlaying has no
 * SerializedName, starts false and travels through the parcel as a byte. Two instances are equal
 * when both videoId and courseId match.
 */
package com.cytevan.health.library.vp.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class VideoDetailModel implements Parcelable {

    /**
     * Named videoId in code but bound to the JSON key id.
     */
    @SerializedName(value = "id")
    private int videoId;
    @SerializedName(value = "courseId")
    private int courseId;
    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "picAddress")
    private String coverUrl;
    @SerializedName(value = "videoAddress")
    private String videoUrl;
    @SerializedName(value = "introduce")
    private String introduce;
    @SerializedName(value = "format")
    private String videoExtension;
    @SerializedName(value = "videoSize")
    private String videoSize;
    /**
     * Bound to playduration and kept as an int, while videoSize is kept as a string.
     */
    @SerializedName(value = "playduration")
    private int duration;
    @SerializedName(value = "gmtCreate")
    private String createTime;
    @SerializedName(value = "gmtModified")
    private String modifyTime;
    /**
     * Without SerializedName, Gson matches it by the field name isPlaying if the JSON has such a
     * key; otherwise it keeps this false default.
     */
    private boolean isPlaying = false;

    public VideoDetailModel() {
    }

    /**
     * Private because only CREATOR builds instances from a parcel; the reads mirror writeToParcel
     * field for field, ending with the byte for isPlaying.
     */
    private VideoDetailModel(Parcel in) {
        videoId = in.readInt();
        courseId = in.readInt();
        title = in.readString();
        coverUrl = in.readString();
        videoUrl = in.readString();
        introduce = in.readString();
        videoExtension = in.readString();
        videoSize = in.readString();
        duration = in.readInt();
        createTime = in.readString();
        modifyTime = in.readString();
        // Any nonzero byte counts as true, matching the 1 or 0 written by writeToParcel.
        isPlaying = in.readByte() != 0;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return StringUtils.formatImageUrl(coverUrl);
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Returns StringUtils.formatVideoUrl applied to the stored value on each call; setVideoUrl and
     * writeToParcel deal only in the raw value.
     */
    public String getVideoUrl() {
        return StringUtils.formatVideoUrl(videoUrl);
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getVideoExtension() {
        return videoExtension;
    }

    public void setVideoExtension(String videoExtension) {
        this.videoExtension = videoExtension;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    /**
     * Prints the raw stored URLs, not the formatted ones the getters return, and quotes isPlaying
     * like a string.
     */
    @Override
    public String toString() {
        return "VideoDetailModel{" +
                "videoId=" + videoId +
                ", courseId=" + courseId +
                ", title='" + title + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", introduce='" + introduce + '\'' +
                ", videoExtension='" + videoExtension + '\'' +
                ", videoSize='" + videoSize + '\'' +
                ", duration=" + duration +
                ", createTime='" + createTime + '\'' +
                ", modifyTime='" + modifyTime + '\'' +
                ", isPlaying='" + isPlaying + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the Parcel constructor; the boolean isPlaying goes out as byte 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(videoId);
        dest.writeInt(courseId);
        dest.writeString(title);
        dest.writeString(coverUrl);
        dest.writeString(videoUrl);
        dest.writeString(introduce);
        dest.writeString(videoExtension);
        dest.writeString(videoSize);
        dest.writeInt(duration);
        dest.writeString(createTime);
        dest.writeString(modifyTime);
        dest.writeByte((byte) (isPlaying ? 1 : 0));
    }

    /**
     * Equality needs both ids: the same videoId under a different courseId is a different video,
     * and title, URLs and isPlaying never affect the result.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        VideoDetailModel video = (VideoDetailModel) obj;
        return videoId == video.videoId && courseId == video.courseId;
    }

    /**
     * Hashes the same two ids that equals compares, so equal videos always share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(videoId, courseId);
    }

    public static final Creator<VideoDetailModel> CREATOR = new Creator<VideoDetailModel>() {
        @Override
        public VideoDetailModel createFromParcel(Parcel source) {
            return new VideoDetailModel(source);
        }

        @Override
        public VideoDetailModel[] newArray(int size) {
            return new VideoDetailModel[size];
        }
    };

}
