/*
 * Shows the daily-sign prize dialog, driven by a BonusPresenter built on the shared MainRepository
 * that calls back through BonusNavigator. The constructor records the activity as owner, binds the
 * layout and tints the logo, and only then starts the presenter. When the prize loads, the claim
 * page is opened for that prize id and the dialog closes.
 */
package com.cytevan.health.ad;

import android.content.Context;
import android.graphics.Bitmap;

import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseActivity;
import com.cytevan.health.base.dialog.BaseDialog;
import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.data.source.BonusModel;
import com.cytevan.health.data.source.MainRepository;
import com.cytevan.health.databinding.BonusDialogBinding;
import com.cytevan.health.webviewlibrary.jsbridge.WebLinkOpener;

@PageTitle(title = "personal_daily_sign_bonus(日签奖品极光卡)")
public class BonusDialog extends BaseDialog implements BonusNavigator {

    private BonusPresenter bonusViewModel;
    private BonusDialogBinding bonusBinding;

    public BonusDialog(Context context) {
        super(context, R.layout.bonus_dialog, true);
        // getContext() is the dialog's themed wrapper, so the activity is kept as the owner.
        setOwnerActivity((BaseActivity) context);
        bonusViewModel = new BonusPresenter(getContext(), MainRepository.getInstance());
        bonusViewModel.setNavigatorRef(this);
        bonusBinding = BonusDialogBinding.bind(contentView);
        bonusBinding.setView(this);
        bonusBinding.setViewModel(bonusViewModel);

        Bitmap originBitmap = BitmapUtils.tintBitmapByColorRes(getContext(), R.mipmap.ic_logo_white, R.color.colorPrimary);
        bonusBinding.bonusDialogAppLogoIv.setImageBitmap(originBitmap);
        // Started last, once the navigator and the binding are in place.
        bonusViewModel.start("");
    }

    @Override
    public void dismissBonus() {
        // 点击关闭弹框
        dismiss();
    }

    /**
     * The owner activity set in the constructor is the context handed to the opener, so the
     * BaseActivity cast there must hold for this one to work.
     */
    @Override
    public void onBonusLoaded(BonusModel model) {
        // 跳转领取奖品页面
        WebLinkOpener.getInstance().open((BaseActivity) getOwnerActivity(), getClass().getName(),
                "https://www.app-host.example/active/#/address?prizeId="
                        + model.getBonusId());
        dismiss();
    }
}
