/*
 * Shows the logged-in user's nickname, a gender icon tinted with the primary colour, the avatar,
 * and a QR code. The code holds a user-info address built from the user's id, with an image
 * embedded in it. That image is the avatar when its URL is set and loads, and the default head
 * image otherwise. The avatar view and the QR image are loaded by two separate Glide requests for
 * the same URL.
 */
package com.cytevan.health.mine.myqrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.R;
import com.cytevan.health.base.BaseApp;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.library.zxing.QrCodeManager;
import com.cytevan.health.userlibrary.data.UserModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 我的二维码
 */

@PageTitle(title = "my_qrcode")
public class PersonalQRCodeActivity extends BaseLinearActivity {

    private ImageView avatarView;
    private ImageView qrCodeView;
    private TextView nickNameView;
    private ImageView sexView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_qr_code_activity);
        addDefaultCustomView();
        avatarView = findViewById(R.id.personal_code_avatar_view);
        qrCodeView = findViewById(R.id.person_code_image);
        nickNameView = findViewById(R.id.nike_name_text);
        sexView = findViewById(R.id.sex_image);

        loadUserInfo();
    }

    public void loadUserInfo() {
        // The user model is dereferenced without a null check, so this screen expects a logged-in
        // user.
        UserModel mUserModel = BaseApplication.getInstance().getUserModel();
        // An empty nickname is replaced by the default nickname string.
        String nickName = StringUtils.isEmpty(mUserModel.getNickname()) ?
                getString(R.string.text_nickname_default) : mUserModel.getNickname();
        nickNameView.setText(nickName);

        Bitmap sexBitmap;
        // Any user for whom isMale is false gets the woman icon.
        if (mUserModel.isMale()) {
            sexBitmap = BitmapUtils.tintBitmapByColorRes(this, R.mipmap.ic_man, R.color.colorPrimary);
        } else {
            sexBitmap = BitmapUtils.tintBitmapByColorRes(this, R.mipmap.ic_woman, R.color.colorPrimary);
        }
        sexView.setImageBitmap(sexBitmap);

        // Fills the avatar view and uses the default head image as its placeholder; the request
        // below loads the same URL again, this time for the QR code.
        Glide.with(this).asBitmap().load(mUserModel.getAvatarUrl())
                .apply(BaseApp.getInstance().buildRequestOptions(R.mipmap.ic_head_default))
                .into(avatarView);

        // With no avatar URL, the QR code is built at once from the default head image; otherwise
        // it is built later in a Glide callback.
        if (StringUtils.isEmpty(mUserModel.getAvatarUrl())) {
            final Bitmap logo = BitmapFactory.decodeResource(this.getResources(),
                    R.mipmap.ic_head_default);
            showQrCode(logo);
        } else {
            Glide.with(this).asBitmap()
                    .load(mUserModel.getAvatarUrl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    showQrCode(resource);
                }

                // On failure the default head image becomes the QR logo.
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    showQrCode(BitmapFactory.decodeResource(
                            PersonalQRCodeActivity.this.getResources(), R.mipmap.ic_head_default));
                }
            });
        }
    }

    private void showQrCode(Bitmap bitmap) {
        // The user model's id is appended to a fixed address, and that string becomes the content
        // of the QR code.
        String content = "https://www.health-app.example/article/#/userinfo/" + BaseApplication.getInstance().getUserModel().getId();
        // The bitmap is passed in as the embedded image, and the code is made 300dp wide and 300dp
        // high, converted to pixels for this screen.
        Bitmap qrCodeBitmap = QrCodeManager.getInstance().createQrCode(
                content, bitmap, UiUtils.dpToPx(this, 300.0F), UiUtils.dpToPx(this, 300.0F));
        qrCodeView.setImageBitmap(qrCodeBitmap);
    }
}
