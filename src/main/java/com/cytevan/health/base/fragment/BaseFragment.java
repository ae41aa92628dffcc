/*
 * Abstract base for the app's fragments. On creation it makes the host activity's status bar
 * translucent, and on resume, pause and destroy it logs the step and reports the page to the
 * Statistics helper and to Umeng's MobclickAgent page tracking. By implementing Navigator, a
 * subclass can act as the navigator a BaseViewModel accepts.
 */
package com.cytevan.health.base.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.Statistics;
import com.umeng.analytics.MobclickAgent;

/**
 * 维持单个业务页面的所需状态
 */
public abstract class BaseFragment<VM extends BaseViewModel> extends Fragment implements Navigator {
    private static final String TAG = "BaseFragment";

    public void setViewModel(VM viewModel) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists from KitKat (API 19), so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // getActivity() is null while the fragment is not attached, so the window is left
            // alone then.
            if (getActivity() != null) {
                WindowManager.LayoutParams localLayoutParams = getActivity().getWindow().getAttributes();
                // ORing keeps every flag already on the window and only adds translucent status.
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
            }

        }
    }


    @Override
    public void onResume() {
        LogUtil.log(TAG, "onResume: " + this.getClass().getSimpleName().toString());
        super.onResume();
        Statistics.onFragmentResume(this);
        // The Umeng page starts under the fully qualified class name of the concrete fragment.
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void onPause() {
        LogUtil.log(TAG, "onPause: " + this.getClass().getSimpleName().toString());
        super.onPause();
        Statistics.onFragmentPause(this);
        // The page end needs the host activity's name, so a detached fragment sends no end event.
        if (getActivity() != null) {
            MobclickAgent.onPageEnd(getActivity().getLocalClassName());
        }
    }

    @Override
    public void onDestroy() {
        LogUtil.log(TAG, "onDestroy: " + this.getClass().getSimpleName().toString());
        super.onDestroy();
        Statistics.onFragmentStop(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
