/*
 * Holds the nickname and avatar address that Gson reads from the screen_name and profile_image_url
 * keys, and copies both into a new UserModel through toUserModel().
 */
package com.cytevan.health.userlibrary.sina.user;

import com.cytevan.health.userlibrary.data.UserModel;
import com.google.gson.annotations.SerializedName;

public class SinaUserInfo {

    /**
     * 用户昵称
     */
    @SerializedName("screen_name")
    public String screenName;

    /**
     * 用户头像地址
     */
    @SerializedName("profile_image_url")
    public String profileImageUrl;

    public UserModel toUserModel() {
        UserModel userModel = new UserModel();
        userModel.setNickname(screenName);
        userModel.setAvatar(profileImageUrl);

        return userModel;
    }


}
