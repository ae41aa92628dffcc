/*
 * Hosts the cash bonus task screen. It sets up the toolbar with a rules link, reuses or creates a
 * CashBonusTaskViewModel kept in a tagged holder fragment, and hands that view model to the
 * CashBonusTaskFragment in contentFrame. As the CashBonusTaskListener it handles task, records and
 * withdraw clicks. Each of these passes a fast-click guard and a login check before it logs an
 * event and opens a route or calls the view model. The view model receives this activity through
 * setListener, which connects it to refreshCashBonus, bindWechat and showCombineAccountDialog.
 */
package com.cytevan.health.library.bonus;

import android.os.Bundle;
import android.view.View;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.dialog.BaseConfirmDialog;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.base.util.AnalyticsUtil;
import com.cytevan.health.base.util.CommonUtil;
import com.cytevan.health.base.util.UrlRouter;
import com.cytevan.health.base.util.ViewAnimator;
import com.cytevan.health.base.util.PageTrack;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.library.bonus.data.CashBonusTaskModel;
import com.cytevan.health.library.bonus.data.source.CashBonusRepository;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.wechat.WechatSessionShare;

/**
 * 现金红包任务
 */
@PageTrack(name = "red_packet")
public class CashBonusTaskActivity extends BaseLinearActivity implements CashBonusTaskListener {

    private CashBonusTaskViewModel presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cash_bonus_task_activity);
        addDefaultCustomView();
        mToolBarTitle.setText(R.string.text_my_cash_bonus_title);
        mRightTv.setText(R.string.text_my_cash_bonus_rules);
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setOnClickListener(view -> {
            AnalyticsUtil.onEvent(this, "my_red_envelope_rule_click");
            // The rules page opens through UrlRouter like the other web pages on this screen.
            UrlRouter.open(this, "https://www.health-bonus.example/active/#/redpacket/rule?isApp=true");
        });

        initPresenter();

    }

    /**
     * Reuses the fragment already in contentFrame and adds a new one only when none is found, so a
     * second copy is not stacked on top.
     */
    private CashBonusTaskFragment getTaskFragment() {
        CashBonusTaskFragment fragment = (CashBonusTaskFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = CashBonusTaskFragment.newInstance();
            FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;
    }

    /**
     * Looks for the holder fragment stored under the tag and reuses its view model. A new view
     * model and holder are created when the holder is missing or holds no view model.
     */
    private void initPresenter() {
        ViewModelHolder viewModelHolder = (ViewModelHolder) getSupportFragmentManager()
                .findFragmentByTag("cash_bonus_task_view_model_tag");
        if (null == viewModelHolder || null == viewModelHolder.getViewModel()) {
            viewModelHolder = ViewModelHolder.create(
                    new CashBonusTaskViewModel(this, CashBonusRepository.getInstance()));
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(), viewModelHolder,
                    "cash_bonus_task_view_model_tag");
        }
        presenter = (CashBonusTaskViewModel) viewModelHolder.getViewModel();
        // This runs on every call, not only when the view model is created, so a reused view model
        // reports to the current activity and fragment.
        presenter.setListener(this);
        getTaskFragment().setPresenter(presenter);
    }

    @Override
    public void onTaskClick(CashBonusTaskModel model) {
        // Rapid repeat taps are dropped, and a false result from checkLogin ends the click.
        if (ViewAnimator.isFastClick()) {
            return;
        }

        if (!CommonUtil.checkLogin(this)) {
            return;
        }
        // item没有完成才进行操作
        if (model != null && !model.isFinished() && model.getTask() != null) {
            CashBonusManager.getInstance().startTask(this, model.getTask());
            UrlRouter.open(this, model.getTask().getSchemeUrl());

            // 统计坑位
            switch (model.getTask()) {
                case PROFILE:
                    AnalyticsUtil.onEvent(this, "my_red_envelope_personal_file_click");
                    break;
                case SUBSCRIBE_DAILY:
                    AnalyticsUtil.onEvent(this, "my_red_envelope_health_daily_click");
                    break;
                case SUBSCRIBE_FITNESS_PLAN:
                    AnalyticsUtil.onEvent(this, "my_red_envelope_teatask_click");
                    break;
                case READ_ARTICLES:
                    AnalyticsUtil.onEvent(this, "my_red_envelope_read_article_click");
                    break;
                case PRACTICE_DAILY:
                    AnalyticsUtil.onEvent(this, "my_red_envelope_movement_click");
                    break;
                case SIGN_FITNESS_PLAN:
                    AnalyticsUtil.onEvent(this, "my_red_envelope_teatask_clockin_click");
                    break;
                case SHARE_ARTICLES:
                    AnalyticsUtil.onEvent(this, "my_red_envelope_share_article_click");
                    break;
                case ILLNESS:
                    AnalyticsUtil.onEvent(this, "my_red_envelope_online_inquiry_click");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 点击明细的回调
     */
    @Override
    public void onRecordsClick() {

        // Uses the same guards as task clicks, so the event is logged only for logged-in,
        // non-repeated taps.
        if (ViewAnimator.isFastClick()) {
            return;
        }

        if (!CommonUtil.checkLogin(this)) {
            return;
        }

        //埋点
        AnalyticsUtil.onEvent(this, "my_red_envelope_detail_click");

        // 跳转web
        UrlRouter.open(this, "https://www.health-bonus.example/active/#/redpacket/records");
    }

    /**
     * 点击提现的回调
     */
    @Override
    public void onWithdrawClick() {

        if (ViewAnimator.isFastClick()) {
            return;
        }

        if (!CommonUtil.checkLogin(this)) {
            return;
        }

        AnalyticsUtil.onEvent(this, "my_red_envelope_withdraw_click");

        // The view model performs the withdraw. If the presenter is null, the click only logs the
        // event.
        if (presenter != null) {
            presenter.withdraw();
        }
    }

    @Override
    public void refreshCashBonus() {
        // Delegates to CashBonusManager with this activity as the context.
        CashBonusManager.getInstance().refresh(this);
    }

    @Override
    public void bindWechat() {
        // Starts the WeChat login. The returned model is handed to the view model's bindWechat if
        // a presenter exists.
        WechatSessionShare.getInstance(this).login(model -> {
            LogUtil.d("CashBonusTaskActivity", "openWechat: TODO: 微信注册成功=" + model.toString());
            if (presenter != null) {
                presenter.bindWechat(model);
            }
        });
    }

    @Override
    protected void handleBack() {
        // The back event is logged after the base class has handled the back action.
        super.handleBack();
        AnalyticsUtil.onEvent(this, "my_red_envelope_goback_click");
    }

    @Override
    public void showCombineAccountDialog(UserModel model) {
        BaseConfirmDialog dialog = new BaseConfirmDialog(this,
                R.string.text_combine_account_msg,
                R.string.text_combine_account_cancel, R.string.text_combine_account_ok);
        // The right button merges accounts through the view model with the given user model, then
        // closes the dialog. The left button only closes it.
        dialog.setRightButtonClickListener(view -> {
            if (presenter != null) {
                presenter.combineAccount(model);
            }
            dialog.dismiss();
        });
        dialog.setLeftButtonClickListener(view -> dialog.dismiss());
        dialog.show();
    }
}
