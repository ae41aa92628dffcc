/*
 * Shows the introduction page layout and starts its presenter each time the fragment resumes.
 */
package com.cytevan.health.tealibrary.detail.introduction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.tealibrary.R;

/**
 * 茶品简介页面
 */
public class TeaDetailIntroFragment extends BaseFragment<TeaDetailIntroListener> {

    private TeaDetailIntroListener presenter;

    public static TeaDetailIntroFragment newInstance() {
        return new TeaDetailIntroFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.tea_detail_intro_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // setPresenter must be called before the fragment resumes for start to run; until then a
        // resume does nothing extra.
        if (presenter != null) {
            presenter.start(null);
        }
    }

    public void setPresenter(TeaDetailIntroListener presenter) {
        this.presenter = presenter;
    }
}
