/*
 * Login screen that hosts the phone-number fragment and keeps its LoginViewModel in a tagged
 * holder fragment. It implements LoginNavigator, which is attached to that view model. WeChat, QQ
 * and Weibo logins each start a platform component and store it in thirdPartyLogin so later
 * activity results reach it; a successful platform login passes a ShareUser to the view model and
 * records the login type. A finished login sends the user to phone binding, new-user setup or the
 * home page, then closes this page. System back calls UiUtils.exitApp, while the title-bar back
 * icon runs handleBack.
 */
package com.cytevan.health.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.cytevan.health.Navigator;
import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.ActivityStack;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.LoginGuard;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.base.route.RouteNavigator;
import com.cytevan.health.library.fitness.db.FitnessDbHelper;
import com.cytevan.health.userlibrary.SharePlatform;
import com.cytevan.health.userlibrary.UserManager;
import com.cytevan.health.userlibrary.qq.QqShareComponent;
import com.cytevan.health.userlibrary.data.ShareUser;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.data.auth.UserRepository;
import com.cytevan.health.userlibrary.enums.LoginModeEnum;
import com.cytevan.health.userlibrary.login.CheckPhoneFragment;
import com.cytevan.health.userlibrary.login.LoginNavigator;
import com.cytevan.health.userlibrary.login.LoginViewModel;
import com.cytevan.health.userlibrary.login.RegisterAgreementPopup;
import com.cytevan.health.userlibrary.sina.WeiboShareHandler;
import com.cytevan.health.userlibrary.wechat.WechatSessionShare;

/**
 * 登录页面
 */
@PageTitle(title = "login")
public class LoginActivity extends BaseLinearActivity implements LoginNavigator {

    /**
     * Holds whichever platform component was started last; each login button replaces it.
     * onActivityResult uses it to route results back to that SDK.
     */
    private SharePlatform thirdPartyLogin;
    private UserRepository userRepository;
    private LoginViewModel loginPresenter;
    private LinearLayout contentFrame;
    private Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Kept for WeiboShareHandler, which is created later in loginWithWeibo.
        this.savedInstanceState = savedInstanceState;
        // With the "finishAllActivities" extra set to true, every activity ActivityStack tracks is
        // finished. This happens before super.onCreate, so it runs ahead of the base class setup.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                boolean needFinishAll = bundle.getBoolean("finishAllActivities", false);
                if (needFinishAll) {
                    ActivityStack.getInstance().finishAllActivities();
                }
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        addDefaultCustomView();
        // mBackBtn comes from the base class and is hidden here.
        mBackBtn.setVisibility(View.GONE);
        contentFrame = findViewById(R.id.contentFrame);
        userRepository = UserRepository.getInstance();
        // 创建 Fragment
        CheckPhoneFragment loginFragment =
                findOrCreateCheckPhoneFragment();
        // 创建 Fragment 当中的登录 presenter
        loginPresenter = obtainLoginPresenter();
        // 登录 Presenter 绑定登录页面事件监听器
        loginPresenter.attachNavigator(this);
        // 登录 Fragment 绑定登录 Presenter
        loginFragment.setLoginViewModel(loginPresenter);
    }

    private CheckPhoneFragment findOrCreateCheckPhoneFragment() {
        // 查找 Fragment
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // 如果 Fragment 已经存在则直接返回
        if (fragment instanceof CheckPhoneFragment) {
            return (CheckPhoneFragment) fragment;
        }
        // 创建 Fragment
        CheckPhoneFragment loginFragment = CheckPhoneFragment
                .newInstance(false, getString(R.string.text_login));
        // Reached when the container is empty or holds another fragment type, because instanceof
        // is false for null.
        FragmentUtils.replaceFragmentWithBackStack(getSupportFragmentManager(),
                loginFragment, R.id.contentFrame);
        return loginFragment;
    }

    /**
     * The presenter lives in a fragment tagged "login_check_view_model_tag", so a recreated
     * activity finds the same instance instead of making a new one. It is built with userRepository,
     * so userRepository must be assigned before this runs.
     */
    private LoginViewModel obtainLoginPresenter() {
        // 查找登录 presenter
        ViewModelHolder findFragment =
                (ViewModelHolder) getSupportFragmentManager()
                        .findFragmentByTag("login_check_view_model_tag");
        // 如果已经存在则直接返回
        if (findFragment != null && findFragment.getViewModel() != null) {
            return (LoginViewModel) findFragment.getViewModel();
        }
        // 创建登录 presenter ，并将其存放在 ViewModelHolder 中
        ViewModelHolder fragment =
                ViewModelHolder.create(new LoginViewModel(LoginActivity.this,
                        userRepository));
        // 添加 Fragment
        FragmentUtils.addFragmentWithTag(getSupportFragmentManager(), fragment,
                "login_check_view_model_tag");
        // The cast holds because the holder was just created with a LoginViewModel.
        return (LoginViewModel) fragment.getViewModel();
    }

    /**
     * 打开微信登录
     */
    @Override
    public void loginWithWechat() {
        // Without a network the method returns after the toast, so no component starts and no
        // event is tracked.
        if (!DeviceUtils.checkNetworkAndToast(this)) {
            return;
        }
        // The WeChat component comes from a getInstance call, unlike QQ, which is built new on
        // each tap.
        thirdPartyLogin = WechatSessionShare.getInstance(this);
        // The callback sends a login only while loginPresenter is set. The ShareUser carries the
        // union id, WeChat's mode code, nickname, avatar and sex.
        thirdPartyLogin.login(userModel -> {
            if (loginPresenter != null) {
                ShareUser shareUser = new ShareUser(userModel.getUnionId(), LoginModeEnum.WECHAT.getModeCode(), userModel
                        .getNickname(), userModel.getAvatar(), userModel.getSex());
                loginPresenter.login(shareUser);
                saveLoginType(getResources().getString(R.string.weixin_string));
            }
        });
        // Tracked as soon as login starts, before the callback, so it records taps whatever the
        // login outcome.
        EventTracker.getInstance().trackLabeledEvent(this, "c_app_sc_login_click_wx", "微信");
    }

    /**
     * 打开 qq 登录
     */
    @Override
    public void loginWithQq() {
        if (!DeviceUtils.checkNetworkAndToast(this)) {
            return;
        }
        // A new QqShareComponent is made on each tap and replaces the previous one in
        // thirdPartyLogin.
        thirdPartyLogin = new QqShareComponent(this);
        thirdPartyLogin.login(userModel -> {
            LogUtil.log("LoginActivity", "openQQ: TODO: qq注册成功=" + userModel
                    .toString());
            if (loginPresenter != null) {
                ShareUser shareUser = new ShareUser(userModel.getUnionId(), LoginModeEnum.QQ.getModeCode(), userModel
                        .getNickname(), userModel.getAvatar(), userModel.getSex());
                loginPresenter.login(shareUser);
                saveLoginType(getResources().getString(R.string.share_qq));
            }
        });
        EventTracker.getInstance().trackLabeledEvent(this, "c_app_sc_login_click_QQ", "QQ");
    }

    /**
     * 打开微博登录
     */
    @Override
    public void loginWithWeibo() {
        if (!DeviceUtils.checkNetworkAndToast(this)) {
            return;
        }
        // The Weibo handler is given the savedInstanceState captured in onCreate.
        thirdPartyLogin = WeiboShareHandler.getInstance(this, savedInstanceState);
        thirdPartyLogin.login(userModel -> {
            LogUtil.log("LoginActivity", "openSina: TODO: 微博注册成功=" + userModel
                    .toString());
            if (loginPresenter != null) {
                ShareUser shareUser = new ShareUser(userModel.getUnionId(), LoginModeEnum.SINA.getModeCode(), userModel
                        .getNickname(), userModel
                        .getAvatar(), userModel.getSex());
                loginPresenter.login(shareUser);
            }
            // This call sits outside the presenter check, so the type is recorded even when no
            // login request was sent.
            saveLoginType(getResources().getString(R.string.weibo_string));
        });
        EventTracker.getInstance().trackLabeledEvent(this, "c_app_sc_login_click_sina", "微博");
    }

    /**
     * 保存用户当前登录类型
     */
    private void saveLoginType(String loginType) {
        // Under "key_login_type", the first login type is written only when the stored value is
        // null or empty.
        IPreference mPreference = IPreference.provider.create(this);
        String currentType = mPreference.getString("key_login_type");
        if (currentType == null || currentType.isEmpty()) {
            mPreference.put("key_login_type", loginType);
            return;
        }
        // A different type only fires the change event and leaves the stored value as it was. For
        // example, WeChat first, then QQ twice, fires the event both QQ times, because the stored
        // type is still WeChat.
        if (!currentType.equals(loginType)) {
            // 登录方式发生改变，进行埋点上报
            EventTracker.getInstance().trackLabeledEvent(this, "c_app_sc_login_click_change",
                    "更换了登录方式");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 6000 is handled only here. It is tracked as a login and passed to
        // onLoggedIn when data is present. It is not forwarded to thirdPartyLogin or super.
        if (6000 == resultCode) {
            EventTracker.getInstance().trackEvent(this, "event_login");
            if (data != null) {
                UserModel userModel = data.getParcelableExtra("userInfo");
                onLoggedIn(userModel);
            }
            return;
        }
        // Any other result goes to the component of the last started login; before any platform
        // login it is null, so only super sees the result.
        if (thirdPartyLogin != null) {
            thirdPartyLogin.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 打开手机验证码页面
     */
    @Override
    public void showVerifyCode(String userPhone) {
        if (!DeviceUtils.checkNetworkAndToast(this)) {
            return;
        }
        // The phone number goes to UserManager along with the value 1.
        UserManager.getInstance().startPhoneCode(this, userPhone, 1);
        EventTracker.getInstance().trackLabeledEvent(this,
                "c_app_sc_login_click_phone", "手机号");
    }

    /**
     * 登录成功
     */
    @Override
    public void onLoggedIn(UserModel userModel) {
        // The activity always finishes, even when userModel is null. An empty phone leads to phone
        // binding, a new user to openLoginTag, and anything else to the home page.
        FitnessDbHelper.loadLatestPlan(this);
        // loadLatestPlan runs before this check, so it happens even when userModel is null.
        if (userModel != null) {
            String phone = userModel.getPhoneNumber();
            // 手机号码为空跳转到绑定手机页面
            if (StringUtils.isEmpty(phone)) {
                UserManager.getInstance().startPhoneBind(this, true);
            } else {
                boolean isNewUser = userModel.isNewUser();
                if (isNewUser) {
                    Navigator.getInstance().openLoginTag(this);
                } else {
                    RouteNavigator.navigate(this, "main/HomeActivity", new Intent());
                }
            }
        }
        finish();
    }

    // 按下时隐藏键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent receives only touches no view consumed, so tapping empty space
        // hides the keyboard of the focused view. The focused view must still have a window token.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    UiUtils.hideKeyboard(this, getCurrentFocus());
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 显示注册协议弹窗
     */
    @Override
    public void showRegisterAgreement() {
        // The popup is centred on contentFrame.
        UiUtils.hideKeyboard(this, contentFrame);
        // The keyboard is hidden just before this, so it does not cover the popup.
        RegisterAgreementPopup pop = new RegisterAgreementPopup(this);
        pop.showAtLocation(contentFrame, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onBackPressed() {
        // System back calls UiUtils.exitApp and skips handleBack, so neither the pending action
        // nor the stack check runs here.
        UiUtils.exitApp(this);
    }

    @Override
    public void onClick(View v) {
        // Only the left_iv icon is handled; clicks from other views are ignored.
        if (v.getId() == R.id.left_iv) {
            handleBack();
        }
    }

    @Override
    protected void handleBack() {
        // pendingAction is static and runs here without being cleared, so it is still set after
        // this call.
        if (LoginGuard.pendingAction != null) {
            // 执行提示登录进入的 action
            LoginGuard.pendingAction.execute();
        }
        // With at most one entry in ActivityStack, the home route opens and this activity stays
        // open. Otherwise it finishes to reveal the page below.
        if (ActivityStack.getInstance().size() <= 1) {
            RouteNavigator.navigate(this, "main/HomeActivity", new Intent());
        } else {
            finish();
        }
    }
}
