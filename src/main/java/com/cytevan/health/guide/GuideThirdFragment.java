/*
 * Shows the last guide page and wires its enter button to the hosting GuideActivity. The layout is
 * inflated in onCreateView, and the listener is attached in onViewCreated once the view exists.
 */
package com.cytevan.health.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;

/**
 * 第三页引导，进入应用
 */
public class GuideThirdFragment extends Fragment {

    public static Fragment newInstance() {
        return new GuideThirdFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.guide_third_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be a GuideActivity, or the cast throws a ClassCastException when the
        // button is tapped.
        view.findViewById(R.id.guide_enter_btn).setOnClickListener(v -> ((GuideActivity) getActivity()).enterApp());
    }
}
