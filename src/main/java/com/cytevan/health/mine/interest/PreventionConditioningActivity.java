/*
 * Hosts a PreventionConditioningFragment in its content frame for one type, 1 or 2, passed in the
 * launching intent. The type picks the title bar text and is forwarded to the fragment. Back
 * presses and the title bar's back icon go to the fragment, which decides whether to confirm
 * before leaving and then calls back through a finish listener that closes this activity.
 */
package com.cytevan.health.mine.interest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.util.FragmentUtils;

/**
 * 描述：我的关注疾病详情页面，这里主要操作是显示一个Fragment
 * <p>
 */

public class PreventionConditioningActivity extends BaseLinearActivity implements View.OnClickListener {
    private PreventionConditioningFragment fragment;
    private int conditioningType;

    // 用静态方法来启动当前界面，把启动细节封装在当前类中
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PreventionConditioningActivity.class);
        intent.putExtra("preventionConditioningType", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prevention_conditioning);
        addDefaultCustomView();
        getRefreshLayout().setEnableOverScrollDrag(false);
        backImage.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);

        // get the type passed in
        if (getIntent() != null) {
            // A missing extra leaves -1, for which no title is set and the fragment is still
            // created with -1.
            conditioningType = getIntent().getIntExtra("preventionConditioningType", -1);
        }

        if (conditioningType == 1) {
            titleText.setText(getResources().getString(R.string.person_prevention));
        } else if (conditioningType == 2) {
            titleText.setText(getResources().getString(R.string.person_conditioning));
        }
        attachFragment();
    }

    /**
     * attach the fragment to this activity
     */
    public PreventionConditioningFragment attachFragment() {
        // A fragment already in the frame, as after the activity is recreated, is reused instead
        // of adding a second one.
        fragment = (PreventionConditioningFragment)
                getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = PreventionConditioningFragment.newInstance(conditioningType);
            FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        // Set on every call, including for a reused fragment, because the listener is a plain
        // field that a recreated fragment does not carry over.
        fragment.setFinishListener(new PreventionConditioningFragment.OnFinishListener() {
            @Override
            public void onFinish() {
                finish();
            }
        });
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_iv) {
            fragment.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the activity directly; the fragment closes it
        // through its finish listener or its confirm dialog.
        fragment.onBackPressed();
    }
}
