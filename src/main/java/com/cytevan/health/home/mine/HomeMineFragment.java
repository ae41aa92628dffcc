/*
 * Shows the "me" tab of the home screen: it inflates and data-binds a cached layout to a
 * MineViewModel kept in a retained holder fragment, and acts as that view model's navigator for
 * click callbacks. Most clicks record tracking through Statistics and EventTracker and then, often
 * behind LoginGuard, open a screen through HomeActivity, Navigator or a feature manager. EventBus
 * events on the main thread refresh sign status, points or constitution data, and one saves a
 * shared bitmap before opening the share page. The view model must be obtained in onCreate before
 * onCreateView binds it, and a one-time newbie guide is laid out after the first layout pass.
 */
package com.cytevan.health.home.mine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.model.GuidePage;
import com.cytevan.health.Navigator;
import com.cytevan.health.R;
import com.cytevan.health.ad.PersonalTagDialog;
import com.cytevan.health.base.event.OpenIntegralPageEvent;
import com.cytevan.health.base.event.UpdatePhysicalEvent;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.route.RouteNavigator;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.BitmapSaver;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.LoginGuard;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.Statistics;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.databinding.HomeMineFragmentBinding;
import com.cytevan.health.event.OnInitAcceptBonusDialogEvent;
import com.cytevan.health.event.OnPersonalIntegralEvent;
import com.cytevan.health.event.OnShowSharePopupEvent;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.home.main.MainFragment;
import com.cytevan.health.illness.base.IllnessApp;
import com.cytevan.health.library.fitness.FitnessManager;
import com.cytevan.health.library.questionnaire.QuestionnaireManager;
import com.cytevan.health.mine.MineNavigator;
import com.cytevan.health.mine.MineViewModel;
import com.cytevan.health.mine.information.InformationListActivity;
import com.cytevan.health.mine.profile.ProfileActivity;
import com.cytevan.health.mine.setting.SettingActivity;
import com.cytevan.health.mine.shareprize.SharePrizeActivity;
import com.cytevan.health.personalprize.PersonalPrizeActivity;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import java.io.IOException;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主tab，我的页面
 */
@PageTitle(title = "me")
public class HomeMineFragment extends BaseFragment implements MineNavigator {

    /**
     * Root view kept across view lifecycles, so the layout and its binding are built only once per
     * fragment instance.
     */
    private View viewContent;
    /**
     * Bound into the layout; set in onCreate from the retained holder or replaced through
     * setViewModel, and null-checked by onResume and the event handlers.
     */
    private MineViewModel mineViewModel;
    /**
     * Created together with viewContent and reused afterwards; the guide listeners read its child
     * views for their positions.
     */
    private HomeMineFragmentBinding binding;

    /**
     * The cast expects a MineViewModel; any other BaseViewModel throws ClassCastException here.
     */
    @Override
    public void setViewModel(BaseViewModel viewModel) {
        setMineViewModel((MineViewModel) viewModel);
    }

    /**
     * 外部构建该碎片
     *
     * @return 碎片实例
     */
    public static HomeMineFragment newInstance() {
        return new HomeMineFragment();
    }

    /**
     * onStart runs on every return to the foreground, so the isRegistered check avoids a second
     * register call, which EventBus rejects with an exception. Unregistering happens only in
     * onDestroy, so events still arrive while the fragment is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to be attached, since getActivity() is dereferenced. The flag is
        // OR'ed into the window's current attributes object, so the other flags are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && null != getActivity().getWindow()) {
            WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        // On API 23 and later the content is laid out behind the status bar and the status bar
        // icons are drawn for a light background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Must run before onCreateView, which binds this view model into the layout; bindNavigator
        // hands this fragment to the view model as its MineNavigator.
        mineViewModel = obtainViewModel();
        mineViewModel.bindNavigator(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.log(HomeMineFragment.class.getSimpleName(), "onCreateView: ");
        // Only the first call inflates and binds; later calls reuse the same view and binding, so
        // the view model and view variables are set once.
        if (null == viewContent) {
            LogUtil.log(HomeMineFragment.class.getSimpleName(), "onCreateView: null == mViewContent");
            viewContent = inflater.inflate(R.layout.home_mine_fragment, container, false);
            binding = HomeMineFragmentBinding.bind(viewContent);
            binding.setViewModel(mineViewModel);
            binding.setView(this);
        }
        // A reused view may still be attached to the container from the previous view lifecycle. A
        // View can have only one parent, so it is detached before being returned; otherwise adding
        // it again throws IllegalStateException.
        ViewGroup parent = (ViewGroup) viewContent.getParent();
        if (null != parent) {
            parent.removeView(viewContent);
        }
        return viewContent;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guide appears only while this preference flag is unset. The flag is written as soon
        // as the first layout pass runs, before the guide is built, so even a guide that never
        // finishes showing counts as shown.
        if (!IPreference.PreferenceFactory.create(getContext()).getBoolean("key_hide_home_mine_guide")) {
            binding.homeMineContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first because global layout fires on every layout pass; without this
                    // the guide would be rebuilt on each pass.
                    binding.homeMineContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    IPreference.PreferenceFactory.create(getContext()).put("key_hide_home_mine_guide", true);

                    // alwaysShow(true) is set, so showing the guide only once rests on the
                    // preference check above.
                    Builder builder = NewbieGuide.with(HomeMineFragment.this)
                            .setLabel("guide1")//不用此方法会怎么样？
                            .alwaysShow(true)
                            .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.home_mine_guide_offline_illness, new int[0])
                                    .setOnLayoutInflatedListener((view, controller) -> {
                                        LinearLayout container = view.findViewById(R.id.home_mine_offline_illness_container);
                                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
                                        // Places the first guide's container above the tea layout:
                                        // margin = screen height − tea layout top − 45dp. For
                                        // example, a 1920px screen, a top of 1200 and 45dp = 135px
                                        // at density 3 give a bottom margin of 585px.
                                        params.bottomMargin = DeviceUtils.getScreenHeight(getActivity()) - binding.homeMineTeaLayout.getTop() -
                                                UiUtils.dpToPx(getActivity(), 45.0F);
                                        container.requestFocus();
                                    })
                                    .setEverywhereCancelable(true));
                    LogUtil.log(HomeMineFragment.class.getSimpleName(), "mViewBinding.homeMineTeaLayout.getBottom()=" + binding.homeMineTeaLayout.getBottom());
                    LogUtil.log(HomeMineFragment.class.getSimpleName(), "DeviceUtils.getScreenHeight(getActivity()) - ViewUtils.dp2px(getContext(), 45)=" +
                            (DeviceUtils.getScreenHeight(getActivity()) - UiUtils.dpToPx(getContext(), 45.0F)));
                    // The fitness page is added only when the tea layout's bottom is not below
                    // screen height minus 45dp. With 1920px and 135px, a bottom of 1785 or less
                    // adds it, while 1786 skips it and the guide has a single page.
                    if (!(binding.homeMineTeaLayout.getBottom() > (DeviceUtils.getScreenHeight(getActivity()) -
                            UiUtils.dpToPx(getContext(), 45.0F)))) {
                        builder.addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.home_mine_guide_fitness, new int[0])
                                .setOnLayoutInflatedListener((view, controller) -> {
                                    LinearLayout container = view.findViewById(R.id.home_mine_fitness_container);
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
                                    // Also subtracts the fitness layout's top; with the numbers
                                    // above and a fitness top of 300, the margin is 1920 − 1200 −
                                    // 300 − 135 = 285px.
                                    params.bottomMargin = DeviceUtils.getScreenHeight(getActivity()) - binding.homeMineTeaLayout.getTop() -
                                            binding.homeMineFitnessLayout.getTop() - UiUtils.dpToPx(getActivity(), 45.0F);
                                    container.requestFocus();
                                })
                                .setEverywhereCancelable(true));
                    }
                    // Pages appear in the order added: the offline illness page first, then the
                    // fitness page when it was added.
                    builder.show();
                }
            });
        }
    }

    /**
     * 设置mineViewModel
     *
     * @param mineViewModel ViewModel
     */
    public void setMineViewModel(MineViewModel mineViewModel) {
        this.mineViewModel = mineViewModel;
    }

    /**
     * start(null) is called on every resume, not only the first; the null check covers a view
     * model that was never set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != mineViewModel) {
            mineViewModel.start(null);
        }
    }

    /**
     * 获取MineViewModel
     *
     * @return MineViewModel
     */
    private MineViewModel obtainViewModel() {
        // The view model lives in a ViewModelHolder fragment found by a fixed tag in the
        // activity's fragment manager, so a recreated HomeMineFragment reuses the existing
        // instance and the data it holds.
        ViewModelHolder viewModelHolder = (ViewModelHolder) getActivity().getSupportFragmentManager()
                .findFragmentByTag("home_mine_view_model_tag");
        // Creates a new holder when none is found or the found one holds no view model; it is
        // added under the same tag so the next lookup finds it.
        if (null == viewModelHolder || null == viewModelHolder.getViewModel()) {
            viewModelHolder = ViewModelHolder.create(new MineViewModel(getContext(),
                    UserRepository.getInstance()));
            FragmentUtils.addFragment(getActivity().getSupportFragmentManager(),
                    viewModelHolder, "home_mine_view_model_tag");
        }
        return (MineViewModel) viewModelHolder.getViewModel();
    }

    /**
     * Pairs with the register call in onStart; unregistering happens once, at the end of the
     * fragment's life.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.log(HomeMineFragment.class.getSimpleName(), "onDestroy: ");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tracking comes before the login check, so the click is recorded even when the user is not
     * signed in; navigation happens only in onLoggedIn, and onLoginCompleted does nothing.
     */
    @Override
    public void onNoticesClick() {
        Statistics.trackClick(getContext(), "mine_notices_click");
        EventTracker.getInstance().onEvent(getContext(),
                "mine_notices_click",
                "我的tab,右上角通知");
        LoginGuard.requireLogin(getContext(), new LoginGuard.LoginCallback() {
            @Override
            public void onLoggedIn() {
                // Skips navigation when the fragment has no activity at the moment the callback
                // runs.
                if (null != getActivity()) {
                    ((HomeActivity) getActivity()).startActivity(
                            HomeMineFragment.class.getName(), InformationListActivity.class);
                }
            }

            @Override
            public void onLoginCompleted() {

            }
        });
    }

    /**
     * Opens settings directly, with no login check.
     */
    @Override
    public void onSettingClick() {
        Statistics.trackClick(getContext(), "mine_setting_click");
        EventTracker.getInstance().onEvent(getContext(),
                "mine_setting_click",
                "我的tab，左上角设置");
        if (null != getActivity()) {
            ((HomeActivity) getActivity()).startActivity(SettingActivity.class);
        }
    }

    @Override
    public void onCollectionsClick() {
        // Records no tracking; the collections page opens only through the login callback.
        LoginGuard.requireLogin(getContext(), new LoginGuard.LoginCallback() {
            @Override
            public void onLoggedIn() {
                if (null != getActivity()) {
                    Navigator.getInstance().openPersonalCollections(((HomeActivity) getActivity()), HomeMineFragment.class.getName());
                }
            }

            @Override
            public void onLoginCompleted() {

            }
        });
    }

    /**
     * Records no tracking; FitnessManager opens the page from the login callback, with this class
     * name as the source.
     */
    @Override
    public void onFitnessClick() {
        LoginGuard.requireLogin(getContext(), new LoginGuard.LoginCallback() {
            @Override
            public void onLoggedIn() {
                FitnessManager.getInstance().openMineFitness((HomeActivity) getActivity(), HomeMineFragment.class.getName());
            }

            @Override
            public void onLoginCompleted() {

            }
        });
    }

    @Override
    public void onTeaHouseClick() {
        // The checked flag is saved before the activity check, so it is set even when navigation
        // is skipped; no login is required.
        IPreference.PreferenceFactory.create(getContext()).put("key_offline_illness_is_checked", true);
        Statistics.trackClick(getContext(), "mine_tea_life_management_tea_house_click");
        EventTracker.getInstance().onEvent(getContext(), "mine_tea_life_management_tea_house_click", "我的-门店问茶按钮");
        if (null != getActivity()) {
            Navigator.getInstance().openOfflineIllness(((HomeActivity) getActivity()));
        }
    }

    @Override
    public void onIllnessHistoryClick() {
        // Tracking precedes the login check; the history page opens only in onLoggedIn.
        Statistics.trackClick(getContext(), "mine_ask tea_online_click");
        EventTracker.getInstance().onEvent(getContext(), "mine_ask tea_online_click", "我的-小病自查历史记录");
        LoginGuard.requireLogin(getContext(), new LoginGuard.LoginCallback() {
            @Override
            public void onLoggedIn() {
                if (null != getActivity()) {
                    IllnessApp.getInstance().startIllnessHistoryPage(((HomeActivity) getActivity()), HomeMineFragment.class.getName());
                }
            }

            @Override
            public void onLoginCompleted() {

            }
        });
    }

    @Override
    public void onPersonalInfoClick() {
        // Returns at once when UiUtils.isFastClick reports a fast repeat, before any tracking is
        // recorded.
        if (UiUtils.isFastClick()) return;
        Statistics.trackClick(getContext(), "mine_personal_information_click");
        EventTracker.getInstance().onEvent(getContext(),
                "mine_personal_information_click",
                "我的tab,个人资料区块");
        LoginGuard.requireLogin(getContext(), new LoginGuard.LoginCallback() {
            @Override
            public void onLoggedIn() {
                if (null != getActivity()) {
                    ((HomeActivity) getActivity()).startActivity(
                            HomeMineFragment.class.getName(), ProfileActivity.class);
                }
            }

            @Override
            public void onLoginCompleted() {

            }
        });
    }

    @Override
    public void trackProfileCompletion(boolean hasAbnormalHealth) {
        // This only records tracking. The event id depends on whether the fetched questionnaire
        // status shows abnormal health.
        if (hasAbnormalHealth) {
            EventTracker.getInstance().onEvent(getContext(), "c_app_sc_personalfile_click3m", "完善资料-3月后");
        } else {
            EventTracker.getInstance().onEvent(getContext(), "c_app_sc_personalfile_click", "完善资料");
        }
    }

    @Override
    public void onPersonalPrizeClick() {
        // Three gates run in order: the fast-click check, then DeviceUtils.checkNetworkAndToast,
        // whose false result ends the click, then login.
        if (UiUtils.isFastClick()) return;
        if (!DeviceUtils.checkNetworkAndToast(getContext())) {
            return;
        }
        LoginGuard.requireLogin(getContext(), new LoginGuard.LoginCallback() {
            @Override
            public void onLoggedIn() {
                if (null != getActivity()) {
                    ((HomeActivity) getActivity()).startActivity(HomeMineFragment.class.getName(), PersonalPrizeActivity.class);
                }
            }

            @Override
            public void onLoginCompleted() {

            }
        });
    }

    @Override
    public void onIntegralClick() {
        if (UiUtils.isFastClick()) return;
        if (!DeviceUtils.checkNetworkAndToast(getContext())) {
            return;
        }
        LoginGuard.requireLogin(getContext(), new LoginGuard.LoginCallback() {
            @Override
            public void onLoggedIn() {
                // The event is posted before the route is opened. The page address travels in the
                // "extra_load_url" extra of the route to PersonalTagWebViewActivity, and tracking
                // is recorded after navigation.
                EventBus.getDefault().post(new OpenIntegralPageEvent());
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("extra_load_url", "https://www.healthportal.example/active/#/integral");
                intent.putExtras(bundle);
                RouteNavigator.navigate(getContext(), "main/PersonalTagWebViewActivity", intent);
                EventTracker.getInstance().onEvent(getContext(), "c_app_sc_mypoint_senterance_click", "我的积分点击");
            }

            @Override
            public void onLoginCompleted() {

            }
        });
    }

    @Override
    public void onSharePrizeClick() {
        if (UiUtils.isFastClick()) return;
        LoginGuard.requireLogin(getContext(), new LoginGuard.LoginCallback() {
            @Override
            public void onLoggedIn() {
                if (null != getActivity()) {
                    ((HomeActivity) getActivity()).startActivity(HomeMineFragment.class.getName(), SharePrizeActivity.class);
                }
                // Tracking sits outside the activity check, so it is recorded even when navigation
                // is skipped.
                EventTracker.getInstance().onEvent(getContext(), "c_app_sc_sharetowinprizes_click", "邀请有奖点击");
            }

            @Override
            public void onLoginCompleted() {

            }
        });
    }

    @Override
    public void onMyInteractionClick() {
        Statistics.trackClick(getContext(), "mine_my_interaction_click");
        EventTracker.getInstance().onEvent(getContext(), "mine_my_interaction_click", "我的-我的互动按钮");
        // Also requires a context. The source class name passed is MainFragment's, not this
        // fragment's.
        if (null != getActivity() && null != getContext()) {
            Navigator.getInstance().openForumWebView(((HomeActivity) getActivity()), MainFragment.class.getName());
        }
    }

    @Override
    public void onSignInClick() {
        Statistics.trackClick(getContext(), "mine_signin_click");
        EventTracker.getInstance().onEvent(getContext(), "mine_signin_click", "我的-签到按钮");
        // Needs a HomeActivity host, whose saved instance state is passed to the dialog; there is
        // no login check or fast-click guard here.
        HomeActivity activity = (HomeActivity) getActivity();
        PersonalTagDialog dialog = new PersonalTagDialog(activity, activity.getSavedInstanceState());
        dialog.show();
    }

    @Override
    public void onPhysiqueClick() {
        // All three physique entries record the same event id, so tracking does not distinguish
        // the test, result and detail paths.
        Statistics.trackClick(getContext(), "mine_physique_state_click");
        EventTracker.getInstance().onEvent(getContext(),
                "mine_physique_state_click",
                "我的tab,体质状态入口");
        QuestionnaireManager.getInstance().startPhysiqueTest(((HomeActivity) getActivity()));
    }

    @Override
    public void onPhysiqueResultClick(int examId, int paperId) {
        Statistics.trackClick(getContext(), "mine_physique_state_click");
        EventTracker.getInstance().onEvent(getContext(),
                "mine_physique_state_click",
                "我的tab,体质状态入口");
        // Forwards the exam and paper ids unchanged to QuestionnaireManager.
        QuestionnaireManager.getInstance().openPhysiqueResult(((HomeActivity) getActivity()), examId, paperId);
    }

    @Override
    public void onPhysiqueDetailClick(int physiqueId) {
        Statistics.trackClick(getContext(), "mine_physique_state_click");
        EventTracker.getInstance().onEvent(getContext(),
                "mine_physique_state_click",
                "我的tab,体质状态入口");
        QuestionnaireManager.getInstance().openPhysiqueDetail(((HomeActivity) getActivity()), physiqueId);
    }

    /**
     * 接收OnInitAcceptBonusDialogEvent事件，刷新个人中心数据
     *
     * @param event OnInitAcceptBonusDialogEvent事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDailySignEvent(OnInitAcceptBonusDialogEvent event) {
        // Reloads both sign status and points; the null check skips the reload before a view model
        // exists.
        if (null != mineViewModel) {
            mineViewModel.loadSignStatus();
            mineViewModel.loadUserPoint();
        }
    }

    /**
     * 接收OnShowSharePopupEvent事件，保存截图并打开分享页
     *
     * @param event OnShowSharePopupEvent事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowSharePopupEvent(OnShowSharePopupEvent event) {
        // requireNonNull throws NullPointerException when the fragment has no context at the time
        // the event is handled.
        BitmapSaver bitmapSaver = new BitmapSaver(Objects.requireNonNull(getContext()));
        try {
            Bundle bundle = new Bundle();
            // The current time in milliseconds names the saved file, so successive shares get
            // distinct names unless two land in the same millisecond.
            String fileName = String.valueOf(System.currentTimeMillis());
            bitmapSaver.saveBitmap(event.viewBitmap, fileName);
            bundle.putParcelable("extra_personal_tag_model", event.tagModel);
            // The bundle carries the file name under which the bitmap was saved, not the bitmap
            // itself.
            bundle.putString("extra_view_bitmap", fileName);
            Navigator.getInstance().openPersonalTagShare(((HomeActivity) getActivity()), bundle);
        } catch (IOException e) {
            // A failed save skips navigation entirely, because the share page is opened only after
            // saveBitmap returns.
            e.printStackTrace();
        }
    }

    /**
     * 接收OnPersonalIntegralEvent事件，刷新个人中心数据
     *
     * @param event OnPersonalIntegralEvent事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonalIntegralEvent(OnPersonalIntegralEvent event) {
        // Refreshes only the points, unlike the bonus dialog handler, which also reloads sign
        // status.
        if (null != mineViewModel) {
            mineViewModel.loadUserPoint();
        }
    }

    /**
     * 接收UpdatePhysicalEvent事件，刷新体质信息
     *
     * @param event UpdatePhysicalEvent事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePhysicalEvent(UpdatePhysicalEvent event) {
        // Reloads only constitution data; other sections keep their current values.
        if (null != mineViewModel) {
            mineViewModel.loadConstitution();
        }
    }
}
