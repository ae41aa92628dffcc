/*
 * Hosts the tag-preference screen. It reads the page flag from the launching intent, records the
 * matching onboarding step on the stored user, then finds or creates a retained
 * SpecialTagViewModel and a SpecialTagFragment and binds them together. The view model calls back
 * here through SpecialTagNavigator to show selection toasts, toggle the back button, redraw the
 * grid and leave the screen. The right title text saves through the view model, while the left
 * icon on page 2 sends the view model back to page 1.
 */
package com.cytevan.health.personalization;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.ActivityStack;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.splash.SplashActivity;
import com.cytevan.health.userlibrary.data.PreferenceItem;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import org.greenrobot.eventbus.EventBus;

public class SpecialTagActivity extends BaseLinearActivity implements SpecialTagNavigator {

    /**
     * Flags 1 and 2 are the taste and aroma pages of the first-launch flow; setPageState can
     * overwrite this later.
     */
    protected int pageFlag;
    protected SpecialTagViewModel specialTagViewModel;
    private SpecialTagFragment fragment;

    @Override
    protected void onStart() {
        super.onStart();
        // Registration covers only the visible period; the isRegistered check avoids registering
        // twice when onStart repeats.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.special_tag_activity);
        addDefaultCustomView();
        // This must run before setPageState and findOrCreateFragment, because both read pageFlag
        // and a new fragment is created with it.
        readPageFlag();
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setTextColor(getResources().getColor(R.color.colorPrimary));
        mRightTv.setOnClickListener(this);
        setPageState(isFirstLaunchFlow(),pageFlag);
        // The view model must exist before the fragment is bound, because the fragment's view
        // binding and retry button use it.
        specialTagViewModel = findOrCreateViewModel();
        specialTagViewModel.bindNavigator(this);
        fragment=findOrCreateFragment();
        fragment.bindViewModel(specialTagViewModel);
    }


    /**
     * With no extras, pageFlag stays 0 and the user is untouched. With extras but no flag key, it
     * defaults to 1. Flag 2 sets step 3 and flag 1 sets step 2; any other flag saves the user
     * unchanged.
     */
    private void readPageFlag() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                pageFlag = bundle.getInt("extra_page_flag", 1);
                UserModel userModel = BaseApplication.getInstance().getUserModel();
                if (2 == pageFlag) {
                    userModel.setStep(3);
                } else if (1 == pageFlag) {
                    userModel.setStep(2);
                }
                BaseApplication.getInstance().saveUser(userModel);
            }
        }
    }

    /**
     * True only for flags 1 or 2 when this screen is the sole activity or sits directly above
     * SplashActivity. Example: stack [SplashActivity, this] with flag 1 gives true, so the back
     * button is hidden; with a third activity on the stack it gives false.
     */
    protected boolean isFirstLaunchFlow() {
        boolean pageAvailable = pageFlag == 1
                || pageFlag == 2;
        boolean fromSplash = false;
        if (ActivityStack.getInstance().size() > 1) {
            if (ActivityStack.getInstance().size() == 2) {
                Class<?> previous = ActivityStack.getInstance().getActivity(0).getClass();
                if (SplashActivity.class == previous) {
                    fromSplash = true;
                }
            }
        } else {
            fromSplash = true;
        }
        return pageAvailable && fromSplash;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void setPageState(boolean firstFlow, int pageFlag) {
        this.pageFlag = pageFlag;
        mBackBtn.setVisibility(firstFlow ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showSelectionError(int pageFlag) {
        // The value here is the view model's page type, 1 or 2; any other value shows nothing.
        if (pageFlag == 1){
            Toast.makeText(this, ""+getResources().getString(R.string.select_taste_tag_taost), Toast.LENGTH_SHORT).show();
        }else if(pageFlag == 2){
            Toast.makeText(this, ""+getResources().getString(R.string.select_smell_tag_taost), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * After recreation, the fragment already in contentFrame is reused and keeps its own argument
     * flag. Otherwise a new fragment is added with a back stack entry, which onBackPressed counts.
     */
    protected SpecialTagFragment findOrCreateFragment() {
        fragment = (SpecialTagFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = SpecialTagFragment.newInstance(pageFlag);
            FragmentUtils.replaceFragmentWithBackStack(getSupportFragmentManager(), fragment,
                    R.id.contentFrame);
        }
        return fragment;
    }

    protected SpecialTagViewModel findOrCreateViewModel() {
        // In a configuration change we might have a ViewModel present. It's retained using the
        // Fragment Manager.
        @SuppressWarnings("unchecked")
        ViewModelHolder<SpecialTagViewModel> retainedViewModel =
                (ViewModelHolder<SpecialTagViewModel>) getSupportFragmentManager()
                        .findFragmentByTag("special_tag_view_model_tag");
        // Lookup and creation use the same tag, so a holder added here is found again after a
        // configuration change.
        if (retainedViewModel == null || retainedViewModel.getViewModel() == null) {
            // There is no ViewModel yet, create it.
            SpecialTagViewModel viewModel = new SpecialTagViewModel(this, UserRepository.getInstance());
            // and bind it to this Activity's lifecycle using the Fragment Manager.
            retainedViewModel = ViewModelHolder.create(viewModel);
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(), retainedViewModel,
                    "special_tag_view_model_tag");
        }
        return retainedViewModel.getViewModel();
    }

    @Override
    public void onOptionSelected(PreferenceItem option) {
        specialTagViewModel.toggleOption(option.getId());
    }

    @Override
    public void navigateNext() {
        // Only the aroma page leads on to HomeActivity; every flag logs the event and closes this
        // screen.
        if (pageFlag == 2) {
            startActivity(HomeActivity.class);
        }
        //保存个人习惯成功
        EventTracker.getInstance().onEvent(this, "c_app_sc_informationtype_click_drinktea", "\u996e\u8336\u504f\u597d");
        finish();
    }

    @Override
    public void refreshOptions() {
        // Needed after toggleOption changes selection flags in place.
        fragment.refreshOptions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (specialTagViewModel != null) {
            specialTagViewModel.onDestroy();
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_iv) {
            // On the aroma page, the left icon reloads the taste options instead of closing, then
            // the back button visibility is recomputed.
            if (pageFlag == 2) {
                specialTagViewModel.setPageFlag(1);
                setPageState(isFirstLaunchFlow(), pageFlag);
            } else {
                finish();
            }
        } else if (v.getId() == R.id.right_tv) {
            specialTagViewModel.onRightSaveClick();
        }
    }


    @Override
    public void onBackPressed() {
        // This screen's own fragment is one back stack entry, so more than one means something
        // above it gets popped first. When this is the last activity, back exits the app.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1){
            getSupportFragmentManager().popBackStack();
        } else if (ActivityStack.getInstance().size() <= 1){
            UiUtils.exitApp(this);
        } else {
            finish();
        }
    }
}
