/*
 * Parcelable, Gson-mapped record of an offline activity with title, banner, status, price,
 * schedule, location and traffic count. Only a few fields have getters, and several of those
 * format raw values for display. The banner goes through StringUtils.formatImageUrl, the price is
 * turned from hundredths into a short decimal string, and the start time goes through
 * DateUtils.formatDate. Identity is the activity id alone, so equals and hashCode ignore every
 * other field. The Parcel constructor and writeToParcel move all sixteen fields in one fixed
 * order.
 */
package com.cytevan.health.tealibrary.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevan.health.base.util.DateUtils;
import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.util.Objects;

/**
 * Title: OfflineActivityModel
 */
public class OfflineActivityModel implements Parcelable {

    @SerializedName("id")
    private int activityId;
    @SerializedName("title")
    private String title;
    @SerializedName("bannerImage")
    private String bannerImage;
    @SerializedName("status")
    private int status;
    /**
     * Integer amount in hundredths of the displayed unit; formatPrice divides it by 100.
     */
    @SerializedName("price")
    private int price;
    @SerializedName("describes")
    private String description;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("deadline")
    private String deadline;
    @SerializedName("province")
    private String province;
    @SerializedName("city")
    private String city;
    @SerializedName("county")
    private String county;
    @SerializedName("address")
    private String address;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("traffic")
    private int traffic;

    /**
     * Getter method of activityId.
     *
     * @return the activityId
     */
    public int getActivityId() {
        return activityId;
    }

    /**
     * Getter method of title.
     *
     * @return the activity title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Getter method of bannerImage.
     *
     * @return the banner image url
     */
    public String getBannerImageUrl() {
        // Returns the stored bannerImage after passing it through StringUtils.formatImageUrl, not
        // the stored value itself.
        return StringUtils.formatImageUrl(bannerImage);
    }

    /**
     * Getter method of status.
     *
     * @return the activity status
     */
    public int getStatus() {
        return status;
    }

    /**
     * Format the pay price.

     * @return the pay price string
     */
    public String formatPrice() {
        // Zero or negative prices give an empty string. Trailing zeros are dropped by checking
        // divisibility: 1200 gives "12", 1250 gives "12.5" and 1234 gives "12.34".
        if (0 < price) {
            if (0 == price % 100) {
                return String.valueOf(price / 100);
            } else if (0 == price % 10) {
                // Divides by 100f rather than 100 so the fraction survives for DecimalFormat;
                // integer division would drop it.
                return new DecimalFormat("0.0").format(price / 100f);
            } else {
                return new DecimalFormat("0.00").format(price / 100f);
            }
        } else {
            return "";
        }
    }

    /**
     * Getter method of province and city.
     *
     * @return the province and city string
     */
    public String getProvinceCity() {
        // Joins the two parts directly, with no separator between them.
        return province + city;
    }

    /**
     * Getter method of traffic.
     *
     * @return the traffic count
     */
    public int getTraffic() {
        return traffic;
    }

    /**
     * Setter method of traffic.

     * @param traffic the traffic to set
     */
    public void setTraffic(int traffic) {
        // The only public setter in this class. All other fields are set by Gson, the constructors
        // or a Parcel.
        this.traffic = traffic;
    }

    /**
     * Format the activity start date.
     *
     * @return the date string
     */
    public String formatStartTime() {
        // Passes the stored start time and the pattern "yyyy.MM.dd" to DateUtils.formatDate.
        return DateUtils.formatDate(startTime, "yyyy.MM.dd");
    }

    /**
     * Default constructor.
     */
    public OfflineActivityModel() {

    }

    /**
     * Reads the sixteen fields in exactly the order writeToParcel writes them, using readDouble
     * for the two coordinates. Any change to one side must be mirrored on the other.
     */
    protected OfflineActivityModel(Parcel in) {
        activityId = in.readInt();
        title = in.readString();
        bannerImage = in.readString();
        status = in.readInt();
        price = in.readInt();
        description = in.readString();
        endTime = in.readString();
        startTime = in.readString();
        deadline = in.readString();
        province = in.readString();
        city = in.readString();
        county = in.readString();
        address = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        traffic = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(activityId);
        dest.writeString(title);
        dest.writeString(bannerImage);
        dest.writeInt(status);
        dest.writeInt(price);
        dest.writeString(description);
        dest.writeString(endTime);
        dest.writeString(startTime);
        dest.writeString(deadline);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(county);
        dest.writeString(address);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeInt(traffic);
    }

    /**
     * Android looks up this static field by name to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<OfflineActivityModel> CREATOR = new Parcelable.Creator<OfflineActivityModel>() {

        @Override
        public OfflineActivityModel createFromParcel(Parcel in) {
            return new OfflineActivityModel(in);
        }

        @Override
        public OfflineActivityModel[] newArray(int size) {
            return new OfflineActivityModel[size];
        }
    };

    /**
     * Creates an instance with the given id.
     *
     * @param activityId the Id of offline activity
     */
    public OfflineActivityModel(int activityId) {
        // Sets only the id, which is the sole field equals and hashCode look at. Such an instance
        // therefore equals any fully loaded one with the same id.
        this.activityId = activityId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OfflineActivityModel that = (OfflineActivityModel) o;
        return activityId == that.activityId;
    }

    @Override
    public int hashCode() {
        // Hashes only activityId, matching equals, so equal models share a hash.
        return Objects.hash(activityId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
