/*
 * Shows a paged list of collected teas of one collection type. It is driven by a presenter that
 * setup must supply before the view is created. onCreateView wires the adapter's click and
 * long-click callbacks, shows the exception view instead of the list, and asks the presenter for
 * the first page; each load-more asks for another page with the same type. showTeas, showError,
 * refresh and onDeleteSuccess are the entry points that swap the list and the exception view and
 * switch load-more on or off. A long click saves the item's position in a field, and
 * onDeleteSuccess later removes the row at that position.
 */
package com.cytevan.health.tealibrary.collection;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.widget.BaseConfirmDialog;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.base.widget.ExceptionView;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.TeaListItemModel;
import com.cytevan.health.base.activity.BaseActivity;
import com.cytevan.health.tealibrary.TeaManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

/**
 *  收藏茶列表页面Fragment
 */
public class TeaCollectionFragment extends BaseFragment {

    private View rootView;

    private ExceptionView exceptionView;
    private RecyclerView recyclerView;
    private TeaCollectionAdapter adapter;
    private RefreshLayout refreshLayout;

    private BaseConfirmDialog deleteDialog;

    private CollectionPresenter presenter;

    private int collectionType;

    /**
     * Adapter position of the last long-clicked item. onDeleteSuccess removes this row, so it
     * relies on no other long click happening between the delete request and its success.
     */
    private int position;

    /**
     * Must be called before onCreateView, which passes collectionType to the adapter and calls
     * presenter.loadTeas; a presenter still null at that point throws there.
     */
    public void setup(int collectionType, CollectionPresenter presenter) {
        this.collectionType = collectionType;
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the container's context, so this fragment needs a non-null container.
        rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.six_tea_fragment, container, false);
        exceptionView = rootView.findViewById(R.id.article_load_exception);
        // Reload shows the list again before requesting data; hiding the exception view is left to
        // showTeas or showError.
        exceptionView.setOnReLoadClickListener(() -> {
            recyclerView.setVisibility(View.VISIBLE);
            presenter.loadTeas(collectionType);
        });

        recyclerView = rootView.findViewById(R.id.six_tea_recycler);
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new TeaCollectionAdapter(getContext(), collectionType);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new ItemActionListener<TeaListItemModel>() {
            @Override
            public void onItemLongClick(int position, int id) {
                TeaCollectionFragment.this.position = position;
                showDeleteDialog(id);
            }

            @Override
            public void onItemClick(TeaListItemModel model) {
                // collectionType (1 or 2) is passed on as the detail page type.
                TeaManager.getInstance().openTeaDetail((BaseActivity) getActivity(), model.id, collectionType);
            }
        });
        // Starts with the exception view shown and the list hidden; the first showTeas or
        // showError call swaps them.
        exceptionView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        initRefreshLayout();
        presenter.loadTeas(collectionType);
        return rootView;
    }

    private void initRefreshLayout() {
        refreshLayout = rootView.findViewById(R.id.root_refresh_layout);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                presenter.loadTeas(collectionType);
            }
        });
        // Pull-to-refresh is off, so more data arrives only through load-more at the bottom.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
    }

    /**
     * Builds a new dialog on each long click and keeps it in deleteDialog so onDeleteSuccess can
     * close it; the confirm button itself does not dismiss the dialog.
     */
    private void showDeleteDialog(final int id) {
        deleteDialog = new BaseConfirmDialog(getContext(), getResources().getString(R.string.delete_six_msg),
                R.string.cancel, R.string.confirm);
        deleteDialog.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deleteTea(id, collectionType);
            }
        });
        deleteDialog.show();
    }

    /**
     * teas must be non-null. An empty page ends paging by disabling load-more, and a non-empty
     * page is appended and keeps load-more on; finishLoadmore(true) closes the loading indicator
     * in both cases.
     */
    public void showTeas(List<TeaListItemModel> teas) {
        exceptionView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        refreshLayout.finishLoadmore(true);
        if (teas.isEmpty()) {
            refreshLayout.setEnableLoadmore(false);
        } else {
            adapter.addItems(teas);
            refreshLayout.setEnableLoadmore(true);
        }
    }


    /**
     * Load-more is switched off when nothing is loaded or errorCode is 1, and otherwise stays on
     * so the user can retry. Example: with 5 items and errorCode 2 the list stays visible and
     * load-more stays enabled; with 0 items and errorCode 2 the exception view shows state 2 and
     * load-more is off.
     */
    public void showError(int errorCode) {
        if (adapter.getData().size() == 0 || errorCode == 1) {
            refreshLayout.finishLoadmore(false);
            refreshLayout.setEnableLoadmore(false);
        } else {
            refreshLayout.finishLoadmore(false);
            refreshLayout.setEnableLoadmore(true);
        }
        if (adapter.getData().isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            exceptionView.setVisibility(View.VISIBLE);
            exceptionView.setState(errorCode);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            exceptionView.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the whole adapter and, if it is now empty, shows the exception view through
     * showError(1).
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
        checkEmpty();
    }

    private void checkEmpty() {
        if (adapter.getData().isEmpty()) {
            showError(1);
        }
    }

    /**
     * Removes the row saved by the last long click, switches to the empty state if that row was
     * the last one, and then closes the dialog.
     */
    public void onDeleteSuccess() {
        adapter.removeItem(position);
        checkEmpty();
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
    }

    /**
     * Builds a model that carries only teaId and hands it to the presenter together with the type.
     */
    public void onTeaUncollected(int type, int teaId) {
        presenter.removeTea(type, new TeaListItemModel(teaId));
    }
}
