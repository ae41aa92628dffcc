/*
 * Shows a two-tab screen with a prize list on page 0 and a discount list on page 1, each page
 * backed by its own view model kept in a holder fragment found by tag. Both view models report
 * back through the PersonalPrizeNavigator methods here: showPrizes routes loaded data to a
 * fragment by type, and the click callbacks open web pages through JsBridge or start phone
 * binding. onCreate builds the view models, fragments and pager, and onResume then starts both
 * loads, so onCreate must finish first. A one-shot timer hides the bind-success banner after phone
 * binding returns.
 */
package com.cytevan.health.personalprize;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.listener.TabEntity;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.base.widget.SlidingTabLayout;
import com.cytevan.health.personalprize.discount.PersonalDiscountFragment;
import com.cytevan.health.personalprize.discount.PersonalDiscountViewModel;
import com.cytevan.health.personalprize.prize.PersonalPrizeFragment;
import com.cytevan.health.personalprize.prize.PersonalPrizeViewModel;
import com.cytevan.health.tealibrary.data.PrizeModel;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;
import com.cytevan.health.userlibrary.UserManager;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.webviewlibrary.jsbridge.JsBridge;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 我的奖品与优惠券页面
 */
@PageTitle(title = "my_prize")
public class PersonalPrizeActivity extends BaseLinearActivity implements PersonalPrizeNavigator {

    /**
     * Kept as fields because showPrizes and the refresh callbacks call into them directly, so they
     * must be set before any navigator callback arrives.
     */
    private PersonalPrizeFragment prizeFragment;
    private PersonalDiscountFragment discountFragment;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;

    private PersonalPrizeViewModel prizeViewModel;
    private PersonalDiscountViewModel discountViewModel;

    /**
     * Order matters: index 0 is the prize page and index 1 the discount page, matching the tab
     * titles and the type values used to choose the first page.
     */
    private List<BaseFragment> fragments;
    /**
     * Index of the page to open first, read from the launch intent; it stays 0 when there is no
     * intent.
     */
    private int type;
    private LinearLayout bindPhoneSuccessLayout;

    /**
     * Runs once for 1500 ms; onTick is empty, so only onFinish matters, and it hides the banner.
     * It is started in onActivityResult and cancelled in onDestroy.
     */
    private CountDownTimer hideTimer = new CountDownTimer(1500, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            if (bindPhoneSuccessLayout != null) {
                bindPhoneSuccessLayout.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_prize_activity);
        addDefaultCustomView();
        getRefreshLayout().setEnableOverScrollBounce(false);

        // A deep-link URI takes priority: its "type" query value is used, otherwise the int extra;
        // either way a missing value gives 0. A non-numeric query value makes parseInt throw
        // NumberFormatException.
        if (getIntent() != null) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                String typeParam = uri.getQueryParameter("type");
                type = typeParam != null ? Integer.parseInt(typeParam) : 0;
            } else {
                type = getIntent().getIntExtra("type", 0);
            }
        }
        mRightIv.setVisibility(View.VISIBLE);
        mRightIv.setImageResource(R.mipmap.ic_phone_gray);
        mRightIv.setOnClickListener(view -> dialPhone());

        mToolBarTitle.setText(getResources().getString(R.string.text_personal_prize_title));
        bindPhoneSuccessLayout = findViewById(R.id.bind_phone_success_linear);
        mToolbarBottomDivider.setVisibility(View.VISIBLE);

        fragments = new ArrayList<>();
        prizeViewModel = obtainPrizeViewModel();
        discountViewModel = obtainDiscountViewModel();

        // Attached before the fragments are built and before onResume calls start, so results
        // always have a navigator to reach.
        prizeViewModel.attachNavigator(this);
        discountViewModel.attachNavigator(this);

        // Reuses the fragment the manager returns, if any, and only creates one when none is
        // returned.
        prizeFragment = FragmentUtils.findFragment(getSupportFragmentManager(), PersonalPrizeFragment.class);
        if (prizeFragment == null) {
            prizeFragment = new PersonalPrizeFragment();
        }
        // The view model is handed over by setter, not through arguments, so it has to be set
        // again on every onCreate, including on a reused fragment.
        prizeFragment.setPrizeViewModel(prizeViewModel);

        discountFragment = FragmentUtils.findFragment(getSupportFragmentManager(), PersonalDiscountFragment.class);
        if (discountFragment == null) {
            discountFragment = new PersonalDiscountFragment();
        }
        discountFragment.setDiscountViewModel(discountViewModel);

        fragments.add(prizeFragment);
        fragments.add(discountFragment);

        // setupViewPager reads both fragments and type, so it must run after they are filled in.
        setupViewPager();

        View explainView = findViewById(R.id.explain_text);
        explainView.setOnClickListener(view -> {
            // A new popup is created on each tap and anchored to the bottom of the decor view.
            ExplainPopup popup = new ExplainPopup(PersonalPrizeActivity.this);
            popup.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        });

    }

    private void dialPhone() {
        // Opens the dialer with the number filled in rather than placing the call, so the user
        // still confirms it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0000-00000000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void setupViewPager() {
        tabLayout = findViewById(R.id.personal_prize_sliding_layout);
        viewPager = findViewById(R.id.personal_prize_view_pager);
        // The adapter holds this same list by reference, so its page count follows the two
        // fragments added above.
        PersonalPrizeViewPagerAdapter pagerAdapter = new PersonalPrizeViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        List<TabEntity> strings = new ArrayList<>();
        strings.add(new TabEntity(getResources().getString(R.string.text_personal_prize)));
        strings.add(new TabEntity(getResources().getString(R.string.text_personal_discount)));
        tabLayout.setViewPager(viewPager, strings);

        // -1 skips the call and leaves the pager on its default page; 0 selects prizes and 1
        // selects discounts.
        if (type != -1) {
            viewPager.setCurrentItem(type);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both loads restart on every resume, so both lists reload after returning from a web page
        // or from phone binding; 0 goes to the prize model and 1 to the discount model.
        prizeViewModel.start(0);
        discountViewModel.start(1);
    }

    private PersonalPrizeViewModel obtainPrizeViewModel() {
        String tag = "personal_prize_view_model_tag";
        // Looks up a holder fragment by tag so that an existing view model is reused. A new model
        // is created and added under the tag only when there is no holder or the holder's model is
        // null.
        ViewModelHolder viewModelHolder = (ViewModelHolder) getSupportFragmentManager().findFragmentByTag(tag);
        if (null == viewModelHolder || null == viewModelHolder.getViewModel()) {
            viewModelHolder = ViewModelHolder.create(new PersonalPrizeViewModel(this, TeaRepository.getInstance()));
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(),
                    viewModelHolder, tag);
        }
        return (PersonalPrizeViewModel) viewModelHolder.getViewModel();
    }

    private PersonalDiscountViewModel obtainDiscountViewModel() {
        String tag = "personal_discount_view_model_tag";
        ViewModelHolder viewModelHolder = (ViewModelHolder) getSupportFragmentManager().findFragmentByTag(tag);
        if (null == viewModelHolder || null == viewModelHolder.getViewModel()) {
            viewModelHolder = ViewModelHolder.create(new PersonalDiscountViewModel(this, TeaRepository.getInstance()));
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(),
                    viewModelHolder, tag);
        }
        return (PersonalDiscountViewModel) viewModelHolder.getViewModel();
    }

    @Override
    public void showPrizes(int type, boolean refresh, boolean hasMore, List<PrizeModel> data) {
        // Only 0 reaches the prize fragment; every other type, including 1, goes to the discount
        // fragment.
        if (type == 0) {
            prizeFragment.updatePrizeList(refresh, hasMore, data);
        } else {
            discountFragment.updateDiscountList(refresh, hasMore, data);
        }
    }

    @Override
    public void onPrizeClick(PrizeModel prizeModel) {
        // Drops rapid repeat taps so the same page isn't opened twice.
        if (UiUtils.isFastClick()) {
            return;
        }

        if (prizeModel != null) {
            // Statuses 2, 4 and 5 do nothing. Any other status opens the ticket detail page built
            // from prizeId and id; for example prizeId 12 and id 34 give a path ending in
            // /12?sendPrizeId=34.
            if (prizeModel.getSendStatus() != 5 && prizeModel.getSendStatus() != 2 && prizeModel.getSendStatus() != 4) {
                String url = "https://www.health-app.example/active/#/integral/ticketDetail/index/"
                        + prizeModel.getPrizeId() + "?sendPrizeId=" + prizeModel.getId();
                JsBridge.getInstance().openUrl(this, url);
            }
        }
    }

    @Override
    public void onAddressClick(PrizeModel prizeModel) {
        if (UiUtils.isFastClick()) {
            return;
        }

        if (prizeModel != null) {
            if (prizeModel.getSendStatus() != 5 && prizeModel.getSendStatus() != 2 && prizeModel.getSendStatus() != 4) {

                // There are three outcomes: an address detail page keyed by prizeId and addressId,
                // the address entry page keyed by the record id, or phone binding when no phone
                // number is known.
                if (prizeModel.isAddressRequired()) {
                    String url = "https://www.health-app.example/active/#/integral/integralAddressDetail/index/"
                            + prizeModel.getPrizeId() + "/" + prizeModel.getAddressId();
                    JsBridge.getInstance().openUrl(this, url);
                } else {
                    // Reads the user held by the application. A null user or an empty phone number
                    // both fall through to startPhoneBind.
                    UserModel userModel = BaseApplication.getInstance().getUserModel();
                    if (userModel != null && !StringUtils.isEmpty(userModel.getPhoneNumber())) {
                        String url = "https://www.health-app.example/active/#/address?appNative=true&addressFlag=true&prizeId="
                                + prizeModel.getId();
                        JsBridge.getInstance().openUrl(this, url);
                        return;
                    }
                    UserManager.getInstance().startPhoneBind(this, true);
                }
            }
        }
    }

    @Override
    public void refreshDiscounts() {
        // Only clears the list held by the fragment; this method does not load anything.
        discountFragment.clearDiscountList();
    }

    @Override
    public void refreshPrizes() {
        prizeFragment.clearPrizeList();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result pair shows the banner. It rereads the user from
        // UserManager, and the banner appears only once a phone number is present; hideTimer hides
        // it 1.5 s later.
        if (requestCode == 1111) {
            if (resultCode == 6000) {
                UserModel userModel = UserManager.getInstance().getUser(this);
                if (!StringUtils.isEmpty(userModel.getPhoneNumber())) {
                    bindPhoneSuccessLayout.setVisibility(View.VISIBLE);
                    hideTimer.start();
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from touching the banner after the screen is destroyed.
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
    }
}
