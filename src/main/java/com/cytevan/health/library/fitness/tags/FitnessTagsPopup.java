/*
 * Bottom dialog that shows the tag page's description text. Its content is inflated in onCreate
 * and added to the base dialog's root view. The title is a fixed string.
 */
package com.cytevan.health.library.fitness.tags;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cytevan.health.base.dialog.BaseBottomDialog;
import com.cytevan.health.library.fitness.R;

/**
 * 调理标签页描述信息弹窗
 */

public class FitnessTagsPopup extends BaseBottomDialog {

    private View contentView;

    private String description;

    public FitnessTagsPopup(Context context, String description) {
        super(context, R.style.bottomDialogStyle);
        this.description = description;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @SuppressLint("InflateParams")
    private void initView() {
        // Inflated without a parent because it is attached to rootView explicitly below.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.fitness_tags_popup, null);
        titleView.setText("提示");
        TextView descriptionView = contentView.findViewById(R.id.fitness_tags_popup_description);
        descriptionView.setText(description);
        rootView.addView(contentView);
    }
}
