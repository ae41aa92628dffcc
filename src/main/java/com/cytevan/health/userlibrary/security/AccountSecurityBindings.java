/*
 * Provides two data-binding adapters for account rows. One picks the icon for a row's login mode,
 * and the other writes the row's display name by reading the AccountItem.
 */
package com.cytevan.health.userlibrary.security;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevan.health.userlibrary.R;
import com.cytevan.health.userlibrary.enums.LoginModeEnum;

/**
 * 账号与安全界面绑定.
 */

public class AccountSecurityBindings {

    /**
     * 设置账号左侧图标.
     *
     * @param imageView ImageView
     * @param loginMode LoginModeEnum 登录枚举
     */
    @BindingAdapter("account_and_safe_image")
    public static void setAccountIcon(ImageView imageView, LoginModeEnum loginMode) {
        Context context = imageView.getContext();
        // A mode not listed leaves the image as it was.
        switch (loginMode) {
            case QQ:
                imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_qq));
                break;
            case WECHAT:
                imageView.setImageDrawable(context.getResources()
                        .getDrawable(R.mipmap.ic_wechat_share));
                break;
            case SINA:
                imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_sina));
                break;
            case PHONE:
                imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_mobile));
                break;
            default:
                break;
        }
    }

    /**
     * 设置用户昵称.
     *
     * @param textView TextView
     * @param item AccountItem User POJO
     */
    @BindingAdapter("bind_account_name")
    public static void setAccountName(TextView textView, AccountItem item) {
        // Third-party rows format the decoded nickname into a labelled string. The phone row shows
        // its stored number through getNickname without a label.
        if (item.getLoginMode() != LoginModeEnum.PHONE) {
            textView.setText(textView.getContext().getString(R.string.text_third_party_nickname,
                    item.getNickname()));
        } else {
            textView.setText(item.getNickname());
        }
    }
}
