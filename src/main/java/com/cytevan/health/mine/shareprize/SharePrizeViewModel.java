/*
 * Loads and holds the share-prize data: the user's own code, friend count, points and bound friend
 * code. These are static observables, so all instances and bindings share one set of values. start
 * clears them and refetches from UserRepository, writing the results back to the saved user.
 * bindFriendCode submits a friend's code, then either records it and adds 100 points locally or
 * passes the returned name to the navigator. The navigator sits in a static weak reference, and
 * copy and invite do nothing while it is absent.
 */
package com.cytevan.health.mine.shareprize;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.widget.Toast;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.R;
import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;
import com.cytevan.health.userlibrary.data.NamedItem;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import java.lang.ref.WeakReference;

public class SharePrizeViewModel extends BaseViewModel {
    private static WeakReference<SharePrizeNavigator> navigatorRef;
    private Context context;
    private TeaRepository repository;
    public static ObservableField<String> inviteCode = new ObservableField<>();
    public static ObservableBoolean inviteEnabled = new ObservableBoolean(true);
    public static ObservableField<String> friendCount = new ObservableField<>();
    public static ObservableField<String> integralText = new ObservableField<>();
    public static ObservableBoolean friendCodeInputVisible = new ObservableBoolean(true);
    public static ObservableField<String> boundFriendCode = new ObservableField<>();
    private ClipboardManager clipboardManager;

    @Override
    public void setNavigator(Navigator navigator) {
        bindNavigator((SharePrizeNavigator) navigator);
    }

    public SharePrizeViewModel(Context context, TeaRepository repository) {
        super(context);
        this.context = context;
        this.repository = repository;
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public void start(Object param) {
        loadUserInfo();
    }

    private void loadUserInfo() {
        // Clearing first means a skipped or failed fetch leaves the fields empty instead of
        // showing values from an earlier load.
        inviteCode.set(null);
        friendCount.set(null);
        integralText.set(null);
        boundFriendCode.set(null);
        friendCodeInputVisible.set(true);
        UserModel user = BaseApplication.getInstance().getUserModel();
        // With no logged-in user nothing is fetched, and the observables stay cleared.
        if (user != null) {
            UserRepository.getInstance().fetchMyInviteCode(context, new ApiCallbacks.UserCallback() {
                @Override
                public void onSuccess(UserModel userModel) {
                    if (userModel != null) {
                        // The fetched fields are copied onto the in-memory user and persisted with
                        // saveUser before the observables are updated.
                        user.setMyCode(userModel.getMyCode());
                        user.setInviteCode(userModel.getInviteCode());
                        user.setPointNum(userModel.getPointNum());
                        user.setPersonNum(userModel.getPersonNum());
                        BaseApplication.getInstance().saveUser(user);
                        inviteCode.set(userModel.getMyCode());
                        // Zero friends selects a separate string. Otherwise the count is formatted
                        // in, so personNum 3 fills share_prize_friend_number_is_success with 3.
                        if (userModel.getPersonNum() == 0) {
                            friendCount.set(context.getResources().getString(R.string.share_prize_no_friend_is_success));
                        } else {
                            friendCount.set(context.getResources().getString(R.string.share_prize_friend_number_is_success, userModel.getPersonNum()));
                        }
                        integralText.set(context.getResources().getString(R.string.share_prize_get_integral_number, userModel.getPointNum()));
                        // An empty inviteCode means no friend code is bound yet, so the input
                        // stays visible. Otherwise the input is hidden and the bound code is
                        // shown.
                        if (StringUtils.isEmpty(userModel.getInviteCode())) {
                            friendCodeInputVisible.set(true);
                        } else {
                            friendCodeInputVisible.set(false);
                            boundFriendCode.set(userModel.getInviteCode());
                        }
                    }
                }

                // Errors are ignored, and the observables stay as cleared above.
                @Override
                public void onError(int errorCode, String message) {
                }
            });
        }
    }

    public void bindFriendCode(String friendCode) {
        UserRepository.getInstance().bindInviteCode(context, friendCode, new ApiCallbacks.CourseCallback() {
            @Override
            public void onSuccess(NamedItem namedItem) {
                // An id of 0 takes the success branch: show the dialog, hide the input, record the
                // code and add 100 to the stored points, so 250 becomes 350. Any other id passes
                // the item's name to showInviteCode.
                if (namedItem.getId() == 0) {
                    if (navigatorRef != null && navigatorRef.get() != null) {
                        navigatorRef.get().showInviteSuccessDialog();
                    }
                    friendCodeInputVisible.set(false);
                    boundFriendCode.set(friendCode);
                    UserModel user = BaseApplication.getInstance().getUserModel();
                    if (user != null) {
                        int pointNum = user.getPointNum() + 100;
                        user.setPointNum(pointNum);
                        BaseApplication.getInstance().saveUser(user);
                        integralText.set(context.getResources().getString(R.string.share_prize_get_integral_number, pointNum));
                    }
                } else {
                    if (navigatorRef != null && navigatorRef.get() != null) {
                        navigatorRef.get().showInviteCode(namedItem.getName());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                // The repository's message is shown as a short toast.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void setInviteEnabled(boolean enabled) {
        inviteEnabled.set(enabled);
    }

    public void bindNavigator(SharePrizeNavigator navigator) {
        // The reference is static, so the latest bind replaces the navigator for every instance.
        // Being weak, it does not keep the fragment alive.
        navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        // After this, navigator calls do nothing until bindNavigator runs again.
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }

    public void copyInviteCode() {
        // Copies the current inviteCode as plain text, which is null until loading sets it, then
        // asks the navigator to show the copy banner.
        if (navigatorRef != null && navigatorRef.get() != null && clipboardManager != null) {
            ClipData clip = ClipData.newPlainText(null, inviteCode.get());
            clipboardManager.setPrimaryClip(clip);
            navigatorRef.get().onCopyClick();
        }
    }

    public void requestInvite() {
        // Hands off to the navigator, which checks the network and opens the share popup.
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().onInviteClick();
        }
    }
}
