/*
 * Shows the first guide page by inflating its fixed layout, and newInstance hands out a new
 * fragment without arguments.
 */
package com.cytevan.health.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;

/**
 * 引导页
 */
public class GuideFirstFragment extends Fragment {

    public static Fragment newInstance() {
        return new GuideFirstFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.guide_first_fragment, container, false);
    }
}
