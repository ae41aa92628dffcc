/*
 * Shows a full-width bottom dialog for picking a height (type 1) or weight (type 2) on a ruler.
 * The constructor builds the content at once, and bindTexts sets the title, unit, hint and ruler
 * range for the type. Moving the ruler updates the value label. Confirming passes the type and
 * value to the result listener unless the value is zero, and cancelling or tapping the popup root
 * dismisses the dialog. confirmValue itself does not dismiss the dialog.
 */
package com.cytevan.health.mine.habitus.choose;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytevan.health.R;
import com.cytevan.health.base.widget.RulerView;

public class ChooseHabitusPopup extends Dialog implements View.OnClickListener {
    private View contentView;
    private TextView descriptionText;
    private float initialValue;
    private TextView titleText;
    private TextView cancelText;
    private TextView confirmText;
    private Context context;
    private RulerView ruler;
    private LinearLayout rootBottom;
    /**
     * A type of 1 means height and 2 means weight. Any other value leaves the layout's texts and
     * the ruler's range unset.
     */
    private int type;
    private TextView unitText;
    private TextView valueText;
    private ValueConfirmListener resultListener;

    public ChooseHabitusPopup(Context context, int type, float initialValue) {
        super(context, R.style.bottomDialogStyle);
        this.context = context;
        this.type = type;
        this.initialValue = initialValue;
        // The content is built in the constructor, before show(), so the views exist as soon as
        // the object does.
        init();
    }

    @SuppressLint("InflateParams")
    private void init() {
        this.contentView = LayoutInflater.from(this.context).inflate(R.layout.choose_habitus_popup, null);
        findViews();
        setContentView(this.contentView);
        bindTexts();
        bindListeners();
    }

    private void bindTexts() {
        if (this.type == 1) {
            this.titleText.setText(this.context.getResources().getString(R.string.text_input_height));
            this.unitText.setText(this.context.getResources().getString(R.string.text_height_unit));
            this.descriptionText.setText(this.context.getResources().getString(R.string.tips_personal_height));
            // Height runs from 0 to 300 in 0.1 steps, and weight from 0 to 230. Both ranges
            // include zero, which confirmValue rejects.
            this.ruler.setValue(this.initialValue, 0.0f, 300.0f, 0.1f);
        } else if (this.type == 2) {
            this.titleText.setText(this.context.getResources().getString(R.string.text_input_weight));
            this.unitText.setText(this.context.getResources().getString(R.string.text_weight_unit));
            this.descriptionText.setText(this.context.getResources().getString(R.string.tips_personal_weight));
            this.ruler.setValue(this.initialValue, 0.0f, 230.0f, 0.1f);
        }
        // The initial label is written through String.valueOf, so 170 appears as "170.0", matching
        // what the ruler callback writes later.
        this.valueText.setText(String.valueOf(this.initialValue));
    }

    private void findViews() {
        this.descriptionText = this.contentView.findViewById(R.id.description_text);
        this.titleText = this.contentView.findViewById(R.id.title_text);
        this.valueText = this.contentView.findViewById(R.id.height_popup_value);
        this.ruler = this.contentView.findViewById(R.id.personal_info_height_choose);
        this.cancelText = this.contentView.findViewById(R.id.text_cancel);
        this.confirmText = this.contentView.findViewById(R.id.confirm_text);
        this.unitText = this.contentView.findViewById(R.id.unit_text);
        this.rootBottom = this.contentView.findViewById(R.id.root_bottom);
    }

    private void bindListeners() {
        this.confirmText.setOnClickListener(this);
        this.cancelText.setOnClickListener(this);
        this.contentView.setOnClickListener(this);
        // Only clicks whose id is text_cancel, confirm_text or root_popup act. root_bottom's
        // branch is empty, so a tap on the bottom panel is consumed there and does not reach an
        // outer click handler.
        this.rootBottom.setOnClickListener(this);
        this.ruler.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                ChooseHabitusPopup.this.valueText.setText(String.valueOf(value));
            }
        });
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.text_cancel) {
            dismiss();
        } else if (v.getId() == R.id.confirm_text) {
            // With no result listener set, confirm does nothing at all, not even the zero check.
            if (this.resultListener != null) {
                confirmValue();
            }
        } else if (v.getId() == R.id.root_popup) {
            dismiss();
        } else if (v.getId() == R.id.root_bottom) {
        }
    }

    private void confirmValue() {
        // A zero selection shows a toast chosen by type and returns without notifying the
        // listener.
        if (this.ruler.getSelectorValue() == 0.0f) {
            Toast.makeText(this.context, this.type == 1 ? getContext().getResources().getString(R.string.text_height_value_not_0) : getContext().getResources().getString(R.string.text_weight_value_not_0), Toast.LENGTH_SHORT).show();
            return;
        }
        this.resultListener.onValueConfirmed(this.type, this.ruler.getSelectorValue());
    }

    public void setResultListener(ValueConfirmListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void show() {
        // Layout attributes are applied after super.show(): bottom gravity, full width and
        // wrapped height.
        WindowManager.LayoutParams layoutParams;
        super.show();
        if (getWindow() != null) {
            layoutParams = getWindow().getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams = null;
        }
        // The decor view's padding is cleared so the content reaches the screen edges at full
        // width.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    public interface ValueConfirmListener {
        void onValueConfirmed(int type, float value);
    }
}
