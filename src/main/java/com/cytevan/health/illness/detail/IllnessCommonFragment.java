/*
 * Shows the common-sense tab of the illness detail screen as a vertical list of title-and-content
 * entries. The view is inflated and the list wired up in onCreateView, and the hosting activity
 * later pushes entries in through setData, which hands them to the list adapter.
 */
package com.cytevan.health.illness.detail;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.data.IllnessDetailModel;

import java.util.List;

/**
 * Function: 小病自诊结构页 - 常识结构页 <p>
 *
 */

public class IllnessCommonFragment extends BaseFragment {

    private View rootView;
    private IllnessCommonLiveAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.illness_common_live_fragment, container, false);
        initViews();
        return rootView;
    }

    /**
     * The adapter is only created here, so it exists only after onCreateView has run.
     */
    private void initViews() {
        RecyclerView recyclerView = rootView.findViewById(R.id.illness_recycler_view);
        adapter = new IllnessCommonLiveAdapter();
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Needs onCreateView to have run first, because the adapter field is assigned only in
     * initViews.
     */
    public void setData(List<IllnessDetailModel.CommonCurLiveModel> commonModels) {
        adapter.setData(commonModels);
    }

    /**
     * Left empty: this page gets its data through setData rather than from a view model.
     */
    @Override
    public void setViewModel(BaseViewModel baseViewModel) {

    }

}
