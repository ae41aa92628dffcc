/*
 * Shows tea search results as a list under type headers, and opens a result's detail screen when a
 * row is tapped. The search view model comes in through setViewModel and the keyword through
 * setKeyword, both before the view exists. The search runs in onActivityCreated. showRecords feeds
 * one list to both the adapter and the header decoration. The fragment is the search navigator, so
 * row taps reach onRecordClicked, which maps the record's type name to a number for TeaManager.
 */
package com.cytevan.health.tealibrary.wiki.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevan.health.base.ContentTypeEnum;
import com.cytevan.health.base.event.EnabledFlag;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.TeaManager;
import com.cytevan.health.tealibrary.data.ContentTypeModel;
import com.cytevan.health.tealibrary.databinding.TeaWikiSearchFragmentBinding;
import com.cytevan.health.tealibrary.wiki.TeaWikiHomeActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Objects;

@PageTitle(title = "tea_search")
public class TeaWikiSearchFragment extends BaseFragment implements TeaWikiSearchNavigator {

    private SearchViewModel searchViewModel;
    private RecyclerView recyclerView;
    private TeaWikiSearchAdapter searchAdapter;
    private SearchRecordItemDecoration itemDecoration;
    private String keyword;
    private TextView searchHintView;

    public static TeaWikiSearchFragment newInstance() {
        return new TeaWikiSearchFragment();
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        this.setSearchViewModel((SearchViewModel) viewModel);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tea_wiki_search_fragment, container, false);
        TeaWikiSearchFragmentBinding binding = TeaWikiSearchFragmentBinding.bind(view);
        binding.setFragment(this);
        // searchViewModel must already be set at this point, because the binding takes it now.
        binding.setViewModel(searchViewModel);
        recyclerView = binding.nameRecycler;
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext()));
        // The decoration starts with an empty records list; showRecords later gives it the same
        // list as the adapter so header positions match the rows.
        itemDecoration = new SearchRecordItemDecoration(Objects.requireNonNull(getContext()));
        recyclerView.addItemDecoration(itemDecoration);
        TeaWikiSearchViewModel recordViewModel = new TeaWikiSearchViewModel(getContext());
        searchAdapter = new TeaWikiSearchAdapter(recordViewModel, this);
        recyclerView.setAdapter(searchAdapter);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Posts a disabled EnabledFlag for every touch event that reaches the list,
                // including each move event of a scroll.
                EventBus.getDefault().post(new EnabledFlag(false));
                // 返回false，不消费事件
                return false;
            }
        });
        searchHintView = binding.emptyView;
        searchHintView.setText(getContext().getResources().getString(R.string.tea_search_by_name_hint));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // keyword is whatever setKeyword stored before this point, or null if it was never called.
        searchViewModel.search(keyword);
    }

    public void setSearchViewModel(SearchViewModel searchViewModel) {
        this.searchViewModel = searchViewModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchViewModel != null) {
            searchViewModel.onDestroy();
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void showRecords(List<ContentTypeModel> records) {
        // Before onCreateView there is neither an adapter nor a decoration, so records passed that
        // early are dropped.
        if (searchAdapter != null) {
            searchAdapter.updateData(records);
            itemDecoration.setRecords(records);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts an enabled flag on resume, the opposite of the home fragment and of this list's
        // touch listener.
        EventBus.getDefault().post(new EnabledFlag(true));
    }

    @Override
    public void onRecordClicked(ContentTypeModel record) {
        String typeName = record.getTypeName();
        if (StringUtils.isEmpty(typeName)) {
            return;
        }
        // Type numbers by type name: COMMON_TEA 1, HERB_TEA 2, TEA_FRUIT 3, DIMSUM 4. Any other
        // non-empty name keeps the default 1, so a DIMSUM record opens with type 4 and an unknown
        // one with type 1.
        int type = 1;
        if (typeName.equals(ContentTypeEnum.COMMON_TEA.getTypeName())) {
            type = 1;
        } else if (typeName.equals(ContentTypeEnum.HERB_TEA.getTypeName())) {
            type = 2;
        } else if (typeName.equals(ContentTypeEnum.TEA_FRUIT.getTypeName())) {
            type = 3;
        } else if (typeName.equals(ContentTypeEnum.DIMSUM.getTypeName())) {
            type = 4;
        }
        // The host must be a TeaWikiHomeActivity. The record id and type are passed along with
        // this fragment's class name.
        TeaManager.getInstance().openTeaDetailWithTitle((TeaWikiHomeActivity) getActivity(), this.getClass().getName(), record.getId(), type);
    }

}
