/*
 * Lists the user's messages. onCreate sets up the toolbar and creates an InformationPresenter with
 * this activity as its listener, then initRecyclerView wires the adapter and the divider and
 * requests the first load. The presenter reports back through onDataLoaded, which toggles
 * pull-to-refresh and load-more and replaces or extends the adapter's list. It also reports
 * through showLoadState, which switches between the list and the exception view. Tapping an item
 * routes by the item's type and marks it read in InformationReadStore.
 */
package com.cytevan.health.mine.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.adapter.BaseCommonRecyclerAdapter;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.base.widget.ExceptionView;
import com.cytevan.health.userlibrary.data.InformationEntity;
import com.cytevan.health.userlibrary.data.source.UserRepository;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 个人消息列表
 */

public class InformationActivity extends BaseLinearActivity implements InformationView.DataListener{

    private RecyclerView recyclerView;
    /**适配器**/
    private InformationAdapter adapter;
    private ExceptionView exceptionView;
    private InformationPresenter presenter;
    /**
     * The divider needs the current list and the RecyclerView width, and both are updated after
     * each data batch.
     */
    private InformationItemDecoration itemDecoration;

    public static void start(Context context) {
        Intent intent = new Intent(context, InformationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        setToolbarLayout(R.layout.tool_bar_with_back_title_submit_layout);
        toolbar.setVisibility(View.VISIBLE);
        setBackVisible(true);
        backImage.setOnClickListener(this);
        titleText.setText(getResources().getString(R.string.information));
        presenter = new InformationPresenter(this, UserRepository.getInstance(this),this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.informaion_recycler);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        adapter = new InformationAdapter();
        adapter.setOnItemClickListener(new BaseCommonRecyclerAdapter.OnItemClickListener<InformationEntity>() {
            @Override
            public void onItemClick(View v, int position, InformationEntity informationHttpEntity) {
                // Type 1 opens the item's URL in a web view and type 2 opens the detail screen;
                // type 3 and any other type open nothing, but every tap still marks the item read.
                if (informationHttpEntity.type == 1) {
                    WebViewActivity.startWithUrl(InformationActivity.this, informationHttpEntity.getUrl());
                } else if (informationHttpEntity.type == 2) {
                    InformationDetailActivity.start(InformationActivity.this);
                } else if (informationHttpEntity.type == 3) {

                }
                informationHttpEntity.read = true;
                // The read flag is saved under the id as a string, e.g. id 42 is saved under "42".
                // The whole list is then redrawn so that the red dot disappears.
                InformationReadStore.getInstance(InformationActivity.this).save(informationHttpEntity.id + "", true);
                adapter.notifyDataSetChanged();
            }
        });
        itemDecoration = new InformationItemDecoration(this, DeviceUtils.getScreenWidth(this));
        recyclerView.addItemDecoration(itemDecoration); // 自定义分割线
        recyclerView.setLayoutManager(layoutManager); // 设置LayoutManager
        recyclerView.setAdapter(adapter);
        // The list starts hidden behind the exception view until a batch with data arrives.
        recyclerView.setVisibility(View.GONE);
        exceptionView = (ExceptionView) findViewById(R.id.information_load_exception);
        exceptionView.setVisibility(View.VISIBLE);
        // Retry reloads the data and returns the screen to the same hidden-list state as the first
        // load.
        exceptionView.setOnReLoadClickListener(()->{
            presenter.loadData();
            recyclerView.setVisibility(View.GONE);
            exceptionView.setVisibility(View.VISIBLE);
        });
        presenter.loadData();
    }


    @Override
    public void showLoadState(int state) {
        // Both the refresh indicator and the load-more indicator are stopped, since either may be
        // running when the state arrives.
        finishLoading(false, false);
        finishLoading(true, false);
        // Refresh and load-more are turned off when the list is empty or the state is 1, and
        // turned on otherwise.
        if (adapter.getDatas().size() == 0||state==1) {
            getRefreshLayout().setEnableRefresh(false);
            getRefreshLayout().setEnableLoadmore(false);
        } else {
            getRefreshLayout().setEnableRefresh(true);
            getRefreshLayout().setEnableLoadmore(true);
        }

        // The exception view appears only over an empty list. A list that already holds items
        // stays visible, and the state is shown only in the empty case.
        if (adapter.getDatas().size() == 0) {
            recyclerView.setVisibility(View.GONE);
            exceptionView.setVisibility(View.VISIBLE);
            exceptionView.showState(state);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            exceptionView.setVisibility(View.GONE);

        }
    }

    @Override
    public void onClick(View v) {
        // onCreate registered this activity as the back image's click listener, so a click on that
        // id closes the screen.
        if (v.getId() == R.id.left_iv) {
            finish();
        }
    }

    @Override
    public void onRefreshing(RefreshLayout refreshLayout) {
        super.onRefreshing(refreshLayout);
        presenter.refreshData();
    }

    @Override
    public void onLoadingMore(RefreshLayout refreshlayout) {
        super.onLoadingMore(refreshlayout);
        presenter.loadMoreData();
    }

    @Override
    public void onDataLoaded(boolean refresh, List<InformationEntity> data) {
        // Both stay disabled only while the list is empty and this batch adds nothing to it.
        if (adapter.getDatas().size()==0 && (data == null || data.isEmpty())) {
            getRefreshLayout().setEnableRefresh(false);
            getRefreshLayout().setEnableLoadmore(false);
        } else {
            getRefreshLayout().setEnableRefresh(true);
            getRefreshLayout().setEnableLoadmore(true);
        }

        // Loading is finished as a success whenever a list came back, even an empty one.
        finishLoading(refresh, data != null);
        if (data != null) {
            // A refresh replaces the list, and a load-more adds to the end of it.
            if (refresh)
                adapter.getDatas().clear();
            adapter.addDatas(data);
            itemDecoration.setWidth(recyclerView.getWidth());
            itemDecoration.setData(adapter.getDatas());
            // After a load-more, an empty page turns load-more off, e.g. a page of 0 items
            // disables it and a page of 10 keeps it on.
            if(!refresh)
                getRefreshLayout().setEnableLoadmore(!data.isEmpty());
        }

    }
}
