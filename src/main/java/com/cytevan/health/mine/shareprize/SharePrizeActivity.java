/*
 * Hosts the share-prize screen. onCreate sets up the toolbar, finds or creates the
 * SharePrizeFragment in contentFrame, finds or creates the SharePrizeViewModel, and then binds the
 * two. The view model is kept inside a ViewModelHolder fragment stored under a fixed tag, so a
 * holder that is already in the fragment manager is reused. Both lookups must finish before
 * bindViewModel, and that call must happen before the fragment's onCreateView, which uses the view
 * model directly.
 */
package com.cytevan.health.mine.shareprize;

import android.os.Bundle;
import android.view.View;

import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;

/**
 * Description:分享有奖页面
 */
public class SharePrizeActivity extends BaseLinearActivity {
    private SharePrizeViewModel viewModel;
    private SharePrizeFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_prize_activity);
        addDefaultCustomView();
        getRefreshLayout().setEnableOverScrollBounce(false);
        mToolBarTitle.setText(getResources().getString(R.string.share_prize_title));
        mToolbarBottomDivider.setVisibility(View.VISIBLE);
        fragment = findOrAddFragment();
        viewModel = findOrAddViewModel();
        fragment.bindViewModel(viewModel);
    }

    public SharePrizeFragment findOrAddFragment() {
        // A fragment already in contentFrame, for example after recreation, is reused. A new one
        // is added with a back-stack entry only when none is found.
        fragment = (SharePrizeFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = com.cytevan.health.mine.shareprize.SharePrizeFragment.newInstance();
            FragmentUtils.replaceFragmentWithBackStack(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;

    }

    private SharePrizeViewModel findOrAddViewModel() {
        ViewModelHolder<SharePrizeViewModel> holder = (ViewModelHolder<SharePrizeViewModel>)
                getSupportFragmentManager().findFragmentByTag("share_prize_view_model_tag");
        // A holder whose view model is null is treated like a missing holder. A new holder
        // carrying a fresh SharePrizeViewModel is added under the same tag.
        if (holder == null || holder.getViewModel() == null) {
            holder = ViewModelHolder.create(new SharePrizeViewModel(this, TeaRepository.getInstance()));
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(), holder, "share_prize_view_model_tag");
        }
        return holder.getViewModel();
    }
}
