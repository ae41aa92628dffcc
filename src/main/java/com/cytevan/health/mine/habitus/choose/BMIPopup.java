/*
 * Shows a bottom dialog with a BMI scale for a given weight and height, plus the BMI number, a
 * label, an image and a result text. onCreate inflates the layout, binds the views, passes height
 * and weight to BMIView, and then registers updateResult as BMIView's listener. BMIView only draws
 * later, so the listener is in place before any result arrives. When BMIView draws, it reports the
 * BMI and its label, and updateResult turns them into the texts and image. If either input is
 * zero, placeholder strings are shown instead.
 */
package com.cytevan.health.mine.habitus.choose;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.dialog.BaseBottomDialog;

public class BMIPopup extends BaseBottomDialog {
    private TextView bmiDescriptionText;
    private BMIView bmiView;
    private float height;
    private ImageView imageView;
    private TextView resultDescriptionText;
    private Context context;
    private TextView bmiText;
    private TextView descriptionText;
    private View view;
    private float weight;

    /**
     * The parameters come in the order weight, height, but BMIView.updateBmi takes height first,
     * so updateBmiView swaps them back.
     */
    public BMIPopup(Context context, float weight, float height) {
        super(context, R.style.bottomDialogStyle);
        this.context = context;
        this.height = height;
        this.weight = weight;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }

    @SuppressLint("InflateParams")
    private void setupView() {
        // The layout is inflated without a parent. setupView then adds it to the base dialog's
        // rootView once the views are bound and the listener is set.
        this.view = LayoutInflater.from(getContext()).inflate(R.layout.bmi_popup, null);
        bindViews();
        updateBmiView();
        bindBmiListener();
        this.rootView.addView(this.view);
    }

    private void updateBmiView() {
        // updateBmi only schedules a redraw, so this returns before any BMI is reported. That is
        // why registering the listener afterwards in setupView still catches the first result.
        this.bmiView.updateBmi(this.height, this.weight);
        // With a zero input, these placeholders stand. If the computed BMI is also zero, BMIView
        // draws no dot and never calls back, so nothing overwrites them.
        if (this.height == 0.0f || this.weight == 0.0f) {
            this.bmiDescriptionText.setText(this.context.getResources().getString(R.string.tips_personal_bmi));
            this.bmiText.setText(this.context.getResources().getString(R.string.line_bmi));
            this.resultDescriptionText.setText(this.context.getResources().getString(R.string.default_bmi));
        }
    }

    private void bindViews() {
        this.bmiText = this.view.findViewById(R.id.bmi_text);
        this.bmiDescriptionText = this.view.findViewById(R.id.bmi_description);
        this.bmiView = this.view.findViewById(R.id.bmi_view);
        this.titleView.setText(getContext().getResources().getString(R.string.tips_personal_bmi));
        this.resultDescriptionText = this.view.findViewById(R.id.result_description_text);
        this.imageView = this.view.findViewById(R.id.bmi_image);
    }

    private void bindBmiListener() {
        this.bmiView.setOnGetBMIValueListener(this::updateResult);
    }

    /**
     * The bands are below 18.5, 18.5 to 23.9, above 23.9 and below 27.9, and 27.9 upwards. For
     * example, 22.0 takes the second branch. The value is shown through String.valueOf unrounded,
     * so a long fraction appears as computed.
     */
    private void updateResult(double bmi, String bmiDescription) {
        this.bmiText.setText(String.valueOf(bmi));
        this.bmiDescriptionText.setText(bmiDescription);
        if (bmi < 18.5d) {
            this.imageView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.bmi_thin));
            this.resultDescriptionText.setText(this.context.getResources().getString(R.string.reuslt_description_1_bmi));
        } else if (bmi >= 18.5d && bmi <= 23.9d) {
            this.resultDescriptionText.setText(this.context.getResources().getString(R.string.reuslt_description_2_bmi));
        } else if (bmi > 23.9d && bmi < 27.9d) {
            this.imageView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.bmi_height));
            this.resultDescriptionText.setText(this.context.getResources().getString(R.string.reuslt_description_3_bmi));
        } else if (bmi >= 27.9d) {
            this.imageView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.bmi_more_height));
            this.resultDescriptionText.setText(this.context.getResources().getString(R.string.reuslt_description_4_bmi));
        }
    }
}
