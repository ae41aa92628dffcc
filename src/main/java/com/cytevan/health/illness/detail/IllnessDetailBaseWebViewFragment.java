/*
 * Shows a RecyclerView inside a fragment. onCreateView inflates the layout and stores it in
 * rootView. Then setupRecyclerView looks up the list in that view and attaches a new
 * IllnessCommonLiveAdapter with a CustomLinearLayoutManager.
 */
package com.cytevan.health.illness.detail;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.illness.R;

/**
 * Function:自查的详情页面基类
 */

public class IllnessDetailBaseWebViewFragment extends BaseFragment {
    /**
     * Set by onCreateView and read by setupRecyclerView, so the setup must not run before the
     * layout is inflated.
     */
    private View rootView;
    private RecyclerView recyclerView;
    private IllnessCommonLiveAdapter adapter;

    public IllnessDetailBaseWebViewFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.illness_common_live_fragment, container, false);
        // Runs after rootView is assigned because the lookup inside depends on it. The layout is
        // inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        setupRecyclerView();
        return rootView;
    }

    /**
     * 初始化RecyclerView
     */
    private void setupRecyclerView() {
        recyclerView = rootView.findViewById(R.id.illness_recycler_view);

        adapter = new IllnessCommonLiveAdapter();
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
