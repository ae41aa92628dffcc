/*
 * Web page activity that opens the daily tag dialog when startSignDraw is invoked, and coordinates
 * it with the bonus and share screens through EventBus events. It is registered only between
 * onStart and onStop, so events posted while it is stopped are not delivered here. Each time the
 * tag dialog opens, it is built with the saved state captured in onCreate, after any previous
 * instance is cancelled, so at most one exists. Closing the share popup reopens the dialog for the
 * same tag. Destroying the activity posts an event asking the personal points to refresh.
 */
package com.cytevan.health.ad;

import android.os.Bundle;

import com.cytevan.health.R;
import com.cytevan.health.base.util.BitmapSaver;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.LoginGuard;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.event.OnCloseSharePopupEvent;
import com.cytevan.health.event.OnInitAcceptBonusDialogEvent;
import com.cytevan.health.event.OnPersonalIntegralEvent;
import com.cytevan.health.event.OnShowAcceptBonusDialogEvent;
import com.cytevan.health.event.OnShowSharePopupEvent;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@PageTitle(title = "personal_daily_sign(日签活动介绍页面)")
public class PersonalTagWebViewActivity extends WebViewActivity {

    /**
     * Bundle from onCreate, reused for every dialog created later. It is null on a fresh start.
     */
    private Bundle dialogSavedState;
    private PersonalTagDialog tagDialog;
    private BonusDialog bonusDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogSavedState = savedInstanceState;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering a subscriber that is already registered makes EventBus throw, so
        // registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 开始日签
     */
    @Override
    public void startSignDraw() {
        if (UiUtils.isFastClick()) return;
        if (!DeviceUtils.checkNetworkAndToast(this)) {
            return;
        }

        // The dialog opens in onLoggedIn. onLoginCompleted instead calls the page's nativeCallBack
        // function and ignores the result.
        LoginGuard.requireLogin(this, new LoginGuard.LoginCallback() {
            @Override
            public void onLoggedIn() {
                // Cancelling the old dialog first keeps at most one tag dialog alive.
                if (null != tagDialog) {
                    tagDialog.cancel();
                    tagDialog = null;
                }

                tagDialog = new PersonalTagDialog(PersonalTagWebViewActivity.this, dialogSavedState);
                tagDialog.show();
            }

            @Override
            public void onLoginCompleted() {
                getWebView().evaluateJavascript("javascript:nativeCallBack()", s -> {});
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitAcceptBonusDialogEvent(OnInitAcceptBonusDialogEvent event) {
        // Creates the bonus dialog without showing it. It is shown by a later
        // OnShowAcceptBonusDialogEvent, which BonusPresenter posts after loading a bonus. The page
        // is then told to refresh, if a response callback exists.
        bonusDialog = new BonusDialog(this);
        if(null != responseCallback) {
            responseCallback.onCallBack("refresh");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowAcceptBonusDialogEvent(OnShowAcceptBonusDialogEvent event) {
        if(null != bonusDialog) {
            bonusDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowSharePopupEvent(OnShowSharePopupEvent event) {
        BitmapSaver bitmapSaver = new BitmapSaver(this);
        try {
            Bundle bundle = new Bundle();
            // The current time in milliseconds names the saved bitmap file. The same name is
            // passed to the share activity under extra_view_bitmap.
            String bitmapPath = String.valueOf(System.currentTimeMillis());

            bitmapSaver.save(event.viewBitmap, bitmapPath);
            bundle.putParcelable("extra_personal_tag_model", event.tagModel);
            bundle.putString("extra_view_bitmap", bitmapPath);

            // If saving throws, the share activity is not started, but the transition below still
            // runs.
            startActivity(PersonalTagShareActivity.class, bundle);
        } catch (IOException e) {
            e.printStackTrace();
        }

        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseSharePopupEvent(OnCloseSharePopupEvent event) {
        // Cancels any open dialog, then reopens one for the event's tag. If the network check
        // fails, no dialog remains open.
        if (null != tagDialog) {
            tagDialog.cancel();
            tagDialog = null;
        }

        if (!DeviceUtils.checkNetworkAndToast(this)) {
            return;
        }

        tagDialog = new PersonalTagDialog(this, dialogSavedState, event.personalTagModel);
        tagDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Cancels the dialog before super.onDestroy. The event below is posted after onStop has
        // unregistered this activity, so this activity does not receive it.
        if (null != tagDialog) {
            tagDialog.cancel();
            tagDialog = null;
        }
        super.onDestroy();
        // 通知刷新个人积分
        EventBus.getDefault().post(new OnPersonalIntegralEvent());
    }

}
