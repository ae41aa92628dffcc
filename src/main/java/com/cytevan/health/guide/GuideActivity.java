/*
 * Shows three guide pages in a ViewPager and, through enterApp, leaves the guide for good.
 * enterApp stores a flag saying the guide is hidden. It then picks the next screen from the stored
 * token and the application's user model: login when either is missing, phone binding when the
 * user has no phone number, and home otherwise. Last, it finishes this activity.
 */
package com.cytevan.health.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.Navigator;
import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseActivity;
import com.cytevan.health.base.adapter.TFragmentAdapter;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.userlibrary.UserManager;
import com.cytevan.health.userlibrary.data.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页面
 */
@PageTitle(title = "launch_guider")
public class GuideActivity extends BaseActivity {

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity);
        viewPager = findViewById(R.id.guide_view_pager);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(GuideFirstFragment.newInstance());
        fragments.add(GuideSecondFragment.newInstance());
        fragments.add(GuideThirdFragment.newInstance());
        TFragmentAdapter tFragmentAdapter = new TFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(tFragmentAdapter);
        // A limit of 3 keeps every guide page alive while swiping, so no page is torn down and
        // rebuilt.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
    }


    public void enterApp() {
        // A rapid repeated tap returns here, so the navigation below runs once per burst of taps.
        if (UiUtils.isFastClick()) return;
        showLoadingDialog();
        IPreference mIPreference = IPreference.PreferenceFactory.create(this);
        // The flag is written before any routing, so it is stored whichever screen opens next.
        mIPreference.put("key_hide_guide", true);
        String token = mIPreference.getString("key_token");
        UserModel userModel = BaseApplication.getInstance().getUserModel();
        // Login wins when either the token or the user model is missing; only a complete session
        // reaches the phone-number check.
        if (StringUtils.isEmpty(token) || userModel == null) {
            Navigator.getInstance().openLogin(this);
        } else if (StringUtils.isEmpty(userModel.getPhoneNumber())) {
            UserManager.getInstance().startPhoneBind(this, true);
        } else {
            Navigator.getInstance().openHome(this);
        }
        dismissLoadingDialog();
        // Finishing removes the guide from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

}
