/*
 * Backs the personal info page. start copies the application's user, or a blank UserModel, into
 * observable fields bound by the layout; start must run before any edit or sex click, because user
 * is null until then. Click handlers forward to the PersonalInfoView while it is still referenced.
 * Gender and birthday edits change the held user and the matching field immediately, and the
 * nickname is copied in only on save. The avatar is uploaded at once, while saveUserInfo writes
 * the user locally and then to the server.
 */
package com.cytevan.health.personalinfo;

import android.content.Context;
import android.databinding.ObservableField;
import android.widget.Toast;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.R;
import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.userlibrary.data.UrlResponse;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import java.lang.ref.WeakReference;

/**
 * 个人信息：头像、昵称、性别、生日、手机号。修改先保存到本地用户，点击保存时提交
 */
public class PersonalInfoPresenter extends BaseViewModel {

    public final ObservableField<String> avatarPath = new ObservableField<>();
    public final ObservableField<String> nickname = new ObservableField<>();
    public final ObservableField<String> sex = new ObservableField<>();
    public final ObservableField<String> birth = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();

    private UserRepository repository;
    private UserModel user;
    private WeakReference<PersonalInfoView> viewRef;

    public PersonalInfoPresenter(Context context, UserRepository repository) {
        super(context);
        this.repository = repository;
    }

    @Override
    public void setNavigator(Navigator navigator) {
        viewRef = new WeakReference<>((PersonalInfoView) navigator);
    }

    @Override
    public void start(Object o) {
        // Falls back to an empty UserModel so that the fields and later edits have a user to work
        // on when the application holds none.
        user = BaseApplication.getInstance().getUserModel();
        if (user == null) {
            user = new UserModel();
        }
        avatarPath.set(user.getAvatarUrl());
        nickname.set(user.getNickname());
        // Sex is shown as localized text, so a user whose isMale is false appears as female.
        sex.set(context.getString(user.isMale() ? R.string.text_male : R.string.text_female));
        birth.set(user.getBirthday());
        phone.set(user.getPhoneNumber());
    }

    public void onAvatarClick() {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().openImagePicker();
        }
    }

    public void onNicknameClick() {
        if (viewRef != null && viewRef.get() != null) {
            // The click only hides the keyboard; the text in the nickname field is copied into the
            // user in saveUserInfo.
            viewRef.get().hideKeyboard();
        }
    }

    public void onSexClick() {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().showGenderPopup(user.isMale());
        }
    }

    public void onBirthClick() {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().showBirthdayPicker(birth.get());
        }
    }

    public void onPhoneClick() {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().navigateToUpdatePhone(phone.get());
        }
    }

    public void updateGender(boolean isMale) {
        // Changes only the in-memory user and the shown text; nothing is saved until saveUserInfo
        // runs, and the same applies to updateBirthday.
        user.setMale(isMale);
        sex.set(context.getString(isMale ? R.string.text_male : R.string.text_female));
    }

    public void updateBirthday(String birthday) {
        user.setBirthday(birthday);
        birth.set(birthday);
    }

    public void uploadAvatar(String path) {
        // The picked path is shown before the network check, so without network the local image
        // stays on screen but is not uploaded.
        avatarPath.set(path);
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            return;
        }
        repository.uploadPicture(context, 1, path, new ApiCallbacks.AvatarUploadCallback() {
            @Override
            public void onUploadAvatarSuccess(UrlResponse response) {
                // Only the returned URL is stored on the user, and the user is saved locally; the
                // shown avatar stays on the local path.
                user.setAvatar(response.url);
                BaseApplication.getInstance().saveUser(user);
            }

            @Override
            public void onUploadAvatarFailed(int errorCode, String message) {
                // On failure the shown avatar reverts to the user's stored URL.
                avatarPath.set(user.getAvatarUrl());
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Saves the edited user locally and on the server; the page closes after the server confirms
     * when finish is true.
     */
    public void saveUserInfo(final boolean finish) {
        // This is the only place the nickname enters the user. The local save happens before the
        // request, so a server error still leaves the edits stored locally.
        user.setNickname(nickname.get());
        BaseApplication.getInstance().saveUser(user);
        repository.updateUser(context, user, new ApiCallbacks.OnAckCallback() {
            @Override
            public void onSuccess() {
                if (viewRef != null && viewRef.get() != null) {
                    viewRef.get().finishIfConfirmed(finish);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Dropping the reference makes later callbacks, including the server's answer to a save,
        // skip the view.
        viewRef = null;
    }
}
