/*
 * Hosts the message list screen. It obtains the view model from a tagged holder fragment, or
 * creates one there, and registers itself as navigator. It then finds or creates the list fragment
 * in contentFrame and hands it the view model. Pull-to-refresh and load-more are forwarded to the
 * view model, whose results return through onDataLoaded and go to the fragment. Item taps mark the
 * item read and are then routed by content type.
 */
package com.cytevan.health.mine.information;

import android.os.Bundle;
import android.view.View;

import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.data.InformationModel;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.UrlRouter;
import com.cytevan.health.base.util.ViewModelHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

@PageTitle(title = "message_list")
public class InformationListActivity extends BaseLinearActivity implements InformationListNavigator {
    private InformationListFragment listFragment;
    private InformationViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_list_activity);
        addDefaultCustomView();
        setRefreshEnabled(true);
        this.mBackBtn.setImageResource(R.mipmap.ic_back);
        this.mToolbarBottomDivider.setVisibility(View.VISIBLE);
        this.mToolBarTitle.setText(R.string.information);
        this.mToolBarTitle.setVisibility(View.VISIBLE);
        // The view model is obtained before the fragment so that attachViewModel passes a non-null
        // model. The fragment starts it in onActivityCreated.
        this.viewModel = obtainViewModel();
        this.viewModel.setNavigatorRef(this);
        this.listFragment = findOrCreateFragment();
        this.listFragment.attachViewModel(this.viewModel);
    }

    private InformationListFragment findOrCreateFragment() {
        // After the activity is recreated, the fragment manager may already hold the fragment, so
        // it is reused rather than replaced.
        InformationListFragment listFragment = (InformationListFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (listFragment == null) {
            listFragment = InformationListFragment.newInstance();
            FragmentUtils.replaceFragment(getSupportFragmentManager(), listFragment, R.id.contentFrame);
        }
        return listFragment;
    }

    private InformationViewModel obtainViewModel() {
        ViewModelHolder viewModelHolder = (ViewModelHolder) getSupportFragmentManager().findFragmentByTag("information_list_view_model_tag");
        // A new holder is added if the tag is absent or its view model is null, so a stale holder
        // never hands back null.
        if (viewModelHolder == null || viewModelHolder.getViewModel() == null) {
            viewModelHolder = ViewModelHolder.create(new InformationViewModel(this));
            FragmentUtils.addFragment(getSupportFragmentManager(), viewModelHolder, "information_list_view_model_tag");
        }
        return (InformationViewModel) viewModelHolder.getViewModel();
    }

    @Override
    public void onItemClick(InformationModel model) {
        // The item is marked read before leaving the screen, so its row is already updated when
        // the user comes back.
        this.listFragment.markAsRead(model);
        // Type 1 treats the content as a URL for UrlRouter. Types 2 and any unlisted value open
        // the detail page with the model. Type 3 only marks the item read.
        switch (model.getContentType()) {
            case 1:
                UrlRouter.open(this, model.getContent());
                return;
            case 2:
                Bundle bundle = new Bundle();
                bundle.putParcelable("information_content", model);
                startActivity(InformationDetailActivity.class, bundle);
                return;
            case 3:
                return;
            default:
                Bundle extras = new Bundle();
                extras.putParcelable("information_content", model);
                startActivity(InformationDetailActivity.class, extras);
                return;
        }
    }

    @Override
    public void onDataLoaded(boolean refresh, List<InformationModel> data) {
        // A null list is reported to the refresh layout as a failed load, and the list is left
        // unchanged.
        finishRefreshOrLoadMore(refresh, data != null);
        if (data != null) {
            this.listFragment.showItems(refresh, data);
            if (!refresh) {
                // An empty load-more page turns load-more off.
                getRefreshLayout().setEnableLoadmore(!data.isEmpty());
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Load-more is turned back on, since an earlier empty page may have disabled it.
        getRefreshLayout().setEnableLoadmore(true);
        this.viewModel.onRefreshData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        super.onLoadmore(refreshlayout);
        this.viewModel.onLoadMoreData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.viewModel.onDestroy();
    }
}
