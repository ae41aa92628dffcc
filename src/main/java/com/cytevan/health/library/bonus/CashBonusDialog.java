/*
 * Shows a dialog for one cash bonus state. The title, description and button label come from the
 * chosen CashBonusDialogEnum constant, and the amount string is formatted into a string resource.
 * The close icon reports onClose at once and dismisses the dialog. The action button plays a scale
 * animation, then 300 ms later reports onConfirm and dismisses. A null callback is allowed; clicks
 * then only dismiss.
 */
package com.cytevan.health.library.bonus;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.cytevan.health.base.dialog.BaseDialog;

public class CashBonusDialog extends BaseDialog implements View.OnClickListener {

    private TextView moneyView;

    private TextView descriptionView;

    private TextView buttonView;

    private CashBonusDialogEnum bonusType;

    private TextView titleView;

    private Callback callback;

    /**
     * The views must be found in initViews before bindContent writes to them. The callback is only
     * read on clicks, so assigning it last is enough.
     */
    public CashBonusDialog(Context context, CashBonusDialogEnum bonusType, String money, Callback callback) {
        super(context, R.layout.cash_bonus_dialog, true);
        this.bonusType = bonusType;
        initViews();
        bindContent(bonusType, money);
        this.callback = callback;
    }

    private void initViews() {
        findViewById(R.id.cash_bonus_dialog_close).setOnClickListener(this);
        buttonView = findViewById(R.id.cash_bonus_dialog_button);
        buttonView.setOnClickListener(this);
        titleView = findViewById(R.id.cash_bonus_dialog_title);
        descriptionView = findViewById(R.id.cash_bonus_dialog_description);
        moneyView = findViewById(R.id.cash_bonus_dialog_money);
    }

    private void bindContent(CashBonusDialogEnum bonusType, String money) {
        titleView.setText(bonusType.getTitle());
        descriptionView.setText(bonusType.getIntroduce());
        // The money string is inserted as the format argument of the resource text.
        moneyView.setText(getContext().getString(R.string.text_my_cash_bonus_money_cn, money));
        buttonView.setText(bonusType.getConfirmText());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cash_bonus_dialog_button) {
            // 按钮动画
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.view_scale_anim);
            buttonView.startAnimation(animation);
            // The delay lets the button animation show before the dialog closes and the callback
            // runs.
            new com.badoo.mobile.util.WeakHandler().postDelayed(() -> {
                if (callback != null) {
                    callback.onConfirm(bonusType);
                }
                dismiss();
            }, 300);
        } else if (view.getId() == R.id.cash_bonus_dialog_close) {
            // The close path has no animation and no delay.
            if (callback != null) {
                callback.onClose(bonusType);
            }
            dismiss();
        }
    }

    public interface Callback {
        void onConfirm(CashBonusDialogEnum bonusType);

        void onClose(CashBonusDialogEnum bonusType);
    }
}
