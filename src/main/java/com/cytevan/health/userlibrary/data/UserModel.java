/*
 * Gson fills the user entity from several response shapes and accepts alternate keys for sex,
 * nickname and avatar. The class implements Parcelable so it can pass between Android components,
 * and it offers a shallow copy. Identity rests on the id alone for equals and hashCode. Small
 * helpers turn stored values into display text, a BMI string, and single-entry maps keyed by the
 * same JSON names.
 */
package com.cytevan.health.userlibrary.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: 用户实体。
 */

public class UserModel implements Parcelable, Cloneable {

    @SerializedName(value = "id")
    private int id;

    @SerializedName(value = "token")
    private String token;

    @SerializedName(value = "phoneNumber")
    private String phoneNumber;

    /**
     * Gson also accepts the key gender. The initial "1" is a code isMale treats as male, and it
     * stays on a no-argument instance unless JSON or a setter changes it.
     */
    @SerializedName(value = "sex", alternate = "gender")
    private String sex = "1";

    @SerializedName(value = "nickname", alternate = "name")
    private String nickname;

    /**
     * This one field takes any of three keys (headPic, headimgurl or profile_image_url), so
     * responses that name the avatar differently all land here.
     */
    @SerializedName(value = "headPic", alternate = {"headimgurl", "profile_image_url"})
    private String avatar;

    @SerializedName(value = "unionid")
    private String unionId;

    @SerializedName(value = "openid")
    private String openId;

    /**
     * 身高，单位：cm
     */
    @SerializedName(value = "stature")
    private int stature;

    /**
     * 体重，单位：kg
     */
    @SerializedName(value = "weight")
    private int weight;

    /**
     * Initial birthday text, kept until JSON or setBirthday replaces it; toBirthdayMap passes on
     * whatever is stored.
     */
    @SerializedName(value = "birthday")
    private String birthday = "1990-09-09";

    @SerializedName(value = "profession")
    private String profession = "";

    /**
     * 体质 id
     */
    @SerializedName(value = "physiqueId")
    private int physiqueId;

    /**
     * 入口页 code
     */
    @SerializedName(value = "step")
    private int step;

    /**
     * 我的邀请码
     */
    @SerializedName(value = "myCode")
    private String myCode;

    /**
     * 邀请人的邀请码
     */
    @SerializedName(value = "inviteCode")
    private String inviteCode;

    @SerializedName(value = "personNum")
    private int personNum;

    @SerializedName(value = "pointNum")
    private int pointNum;

    @SerializedName(value = "type")
    private int type;

    /**
     * 是否新用户
     */
    @SerializedName(value = "isNew")
    private int newUser;

    /**
     * Delegates to copy(), which calls Object.clone. Because the class implements Cloneable, that
     * call succeeds and gives a shallow field-by-field copy in which the immutable String fields
     * are shared.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.copy();
    }

    public UserModel() {
    }

    /**
     * Reads the twenty values in the exact order writeToParcel writes them. Field initializers run
     * first, but every field is then overwritten.
     */
    protected UserModel(Parcel in) {
        this.id = in.readInt();
        this.token = in.readString();
        this.phoneNumber = in.readString();
        this.sex = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.unionId = in.readString();
        this.openId = in.readString();
        this.stature = in.readInt();
        this.weight = in.readInt();
        this.birthday = in.readString();
        this.profession = in.readString();
        this.physiqueId = in.readInt();
        this.step = in.readInt();
        this.myCode = in.readString();
        this.inviteCode = in.readString();
        this.personNum = in.readInt();
        this.pointNum = in.readInt();
        this.type = in.readInt();
        this.newUser = in.readInt();
    }

    public boolean isNewUser() {
        return 1 == newUser;
    }

    /**
     * Stores true as 1 and false as 0, matching the isNew encoding that isNewUser reads.
     */
    public void setNewUser(Boolean newUser) {
        this.newUser = newUser ? 1 : 0;
    }

    /**
     * Accepts both "1" and "m" as male, while setMale only ever writes "1" or "0".
     */
    public boolean isMale() {
        return "1".equals(sex) || "m".equals(sex);
    }

    public void setMale(boolean male) {
        this.sex = male ? "1" : "0";
    }

    public UserModel copy() throws CloneNotSupportedException {
        return (UserModel) super.clone();
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * getAvatar returns the stored value unchanged, while this method passes it through
     * StringUtils.getFullUrl.
     */
    public String getAvatarUrl() {
        return StringUtils.getFullUrl(avatar);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSex() {
        return sex;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Falls back to a fixed default nickname when StringUtils.isEmpty reports the stored one
     * empty; getNickname returns the raw value.
     */
    public String getDisplayNickname() {
        return StringUtils.isEmpty(nickname) ? "茶亲" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getStature() {
        return stature;
    }

    public void setStature(int stature) {
        this.stature = stature;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getPhysiqueId() {
        return physiqueId;
    }

    public void setPhysiqueId(int physiqueId) {
        this.physiqueId = physiqueId;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getMyCode() {
        return myCode;
    }

    public void setMyCode(String myCode) {
        this.myCode = myCode;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getPersonNum() {
        return personNum;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public int getPointNum() {
        return pointNum;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }

    /**
     * Returns "0" when stature is 0, which avoids dividing by a zero height. Otherwise it returns
     * weight over height in metres squared, with one decimal. For example, 170 cm and 65 kg give
     * 65 / 1.7² ≈ 22.49, formatted as "22.5", and a weight of 0 gives "0.0".
     */
    public String getBmi() {
        if (0 == stature) {
            return "0";
        }
        DecimalFormat format = new DecimalFormat("0.0");
        // Dividing by 100.0f makes this floating-point; integer division would turn 170 into 1.
        double height = stature / 100.0f;
        return format.format(weight / Math.pow(height, 2));
    }

    /**
     * Two users are equal whenever their ids match, whatever their token, nickname and other
     * fields hold; hashCode returns the id to match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        UserModel userModel = (UserModel) o;

        if (id != userModel.id) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return id;
    }

    /**
     * Prints only part of the fields, labelling stature as height and step as enterPageCode;
     * myCode, inviteCode, personNum, pointNum, type and newUser are left out.
     */
    @Override
    public String toString() {
        return "UserModel{" +
                "userId=" + id +
                ", token='" + token + '\'' +
                ", phone='" + phoneNumber + '\'' +
                ", sex='" + sex + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", unionId='" + unionId + '\'' +
                ", openId='" + openId + '\'' +
                ", height=" + stature +
                ", weight=" + weight +
                ", birthday='" + birthday + '\'' +
                ", profession='" + profession + '\'' +
                ", physiqueId=" + physiqueId +
                ", enterPageCode=" + step +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field for field, so a new field has to
        // go in at the same position in both.
        dest.writeInt(this.id);
        dest.writeString(this.token);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.sex);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.unionId);
        dest.writeString(this.openId);
        dest.writeInt(this.stature);
        dest.writeInt(this.weight);
        dest.writeString(this.birthday);
        dest.writeString(this.profession);
        dest.writeInt(this.physiqueId);
        dest.writeInt(this.step);
        dest.writeString(this.myCode);
        dest.writeString(this.inviteCode);
        dest.writeInt(this.personNum);
        dest.writeInt(this.pointNum);
        dest.writeInt(this.type);
        dest.writeInt(this.newUser);
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel through the protected
     * constructor and to size typed arrays.
     */
    public static final Parcelable.Creator<UserModel> CREATOR =
            new Parcelable.Creator<UserModel>() {

                @Override
                public UserModel createFromParcel(Parcel source) {
                    return new UserModel(source);
                }

                @Override
                public UserModel[] newArray(int size) {
                    return new UserModel[size];
                }
            };

    /**
     * Wraps the current nickname in a one-entry map under the JSON key nickname; a null nickname
     * becomes a null value, which HashMap permits.
     */
    public Map<String, String> toNicknameMap() {
        Map<String, String> map = new HashMap<>();
        map.put("nickname", nickname);
        return map;
    }

    public Map<String, String> toSexMap() {
        Map<String, String> map = new HashMap<>();
        map.put("sex", sex);
        return map;
    }

    public Map<String, String> toBirthdayMap() {
        Map<String, String> map = new HashMap<>();
        map.put("birthday", birthday);
        return map;
    }

    /**
     * Keys the map with headPic, the primary JSON name of the avatar field, rather than with the
     * field name.
     */
    public Map<String, String> toAvatarMap() {
        Map<String, String> map = new HashMap<>();
        map.put("headPic", avatar);
        return map;
    }
}
