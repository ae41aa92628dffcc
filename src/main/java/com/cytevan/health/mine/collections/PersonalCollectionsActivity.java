/*
 * Hosts the personal collections list. onCreate finds or creates a PersonalCollectionsViewModel,
 * kept in a tagged ViewModelHolder fragment, and a PersonalCollectionsFragment in the content
 * frame, then binds this activity as the view model's navigator. The view model reports each page
 * through onHotNewsLoaded, which drives both the refresh layout and the fragment's list. Load-more
 * gestures go to the view model, and EventBus ItemGroup events remove the items they mark as
 * unselected. Pull-to-refresh is off; only paging loads more.
 */
package com.cytevan.health.mine.collections;

import android.os.Bundle;
import android.view.View;

import com.cytevan.health.Navigator;
import com.cytevan.health.R;
import com.cytevan.health.base.ContentTypeEnum;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.event.ItemGroup;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.data.HotNewsModel;
import com.cytevan.health.data.source.MainRepository;
import com.cytevan.health.home.main.MainFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Personal collections page, using {@code PersonalCollectionsFragment} to display the content.
 */
@PageTitle(title = "my_collection")
public class PersonalCollectionsActivity extends BaseLinearActivity implements PersonalCollectionsNavigator {

    private PersonalCollectionsViewModel viewModel;
    private PersonalCollectionsFragment contentFragment;

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the check avoids a second
        // registration; unregistering happens only in onDestroy, so events still arrive while the
        // activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_collections_activity);
        addDefaultCustomView();
        mToolbarBottomDivider.setVisibility(View.VISIBLE);

        // Title
        mToolBarTitle.setText(R.string.personal_collection);
        // The first page comes from the view model's start, which the fragment calls; the refresh
        // layout only handles paging.
        getRefreshLayout().setEnableRefresh(false);
        getRefreshLayout().setEnableLoadmore(true);
        // View Models
        viewModel = findOrCreateViewModel();
        viewModel.bindNavigator(this);

        // Content fragment
        PersonalCollectionsFragment fragment = findOrCreateFragment();
        fragment.assignViewModel(viewModel);
    }

    private PersonalCollectionsFragment findOrCreateFragment() {
        // An existing fragment in contentFrame, for example after recreation, is reused;
        // contentFragment must be set here because onHotNewsLoaded and removeItem use it.
        contentFragment = (PersonalCollectionsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        if (contentFragment == null) {
            contentFragment = PersonalCollectionsFragment.newInstance();
            FragmentUtils.replaceFragment(getSupportFragmentManager(), contentFragment, R.id.contentFrame);
        }
        return contentFragment;
    }

    private PersonalCollectionsViewModel findOrCreateViewModel() {
        // Looking the holder up by tag reuses an existing view model; a holder without a view
        // model is treated as missing and replaced.
        ViewModelHolder holder = (ViewModelHolder) getSupportFragmentManager().findFragmentByTag("personal_collections_view_model_tag");
        if (holder == null || holder.getViewModel() == null) {
            holder = ViewModelHolder.create(new PersonalCollectionsViewModel(this, MainRepository.getInstance()));
            FragmentUtils.addFragment(getSupportFragmentManager(), holder, "personal_collections_view_model_tag");
        }
        return (PersonalCollectionsViewModel) holder.getViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the view model's navigator stops further callbacks into this destroyed
        // activity.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHotNewsLoaded(boolean showSuccess, List<HotNewsModel> models) {
        // showSuccess is the view model's page flag, true for the first page and false for a
        // load-more page; models is null only when the request failed, in which case the list is
        // left untouched.
        finishRefreshOrLoadMore(showSuccess, models != null);
        if (models != null) {
            contentFragment.updateList(showSuccess, models);
            // After a load-more page, an empty result turns paging off; for example, page 3
            // returning no items stops further load-more gestures. A first-page result never
            // changes this setting.
            if (!showSuccess) {
                getRefreshLayout().setEnableLoadmore(!models.isEmpty());
            }
        }
    }

    @Override
    public void openContent(HotNewsModel item) {
        // Dispatches on the item's target type string; a type that matches none of these branches
        // opens nothing.
        if (ContentTypeEnum.ARTICLE.getTypeName().equals(item.getTargetType())) {
            Navigator.getInstance().openArticleDetail(this, item.getTargetId());
        } else if (ContentTypeEnum.MEDIA.getTypeName().equals(item.getTargetType())) {
            Navigator.getInstance().openCourseDetail(this, item.getTargetId());
        } else if (ContentTypeEnum.FORUM_QUESTION.getTypeName().equals(item.getTargetType())) {
            // Forum posts open for a result, tagged with MainFragment's class name.
            Navigator.getInstance().openForumPostForResult(this,
                    MainFragment.class.getName(), item.getTargetId());
        } else if (ContentTypeEnum.COMMON_TEA.getTypeName().equals(item.getTargetType())) {
            Navigator.getInstance().openTeaDetail(this, ContentTypeEnum.COMMON_TEA, item.getTargetId());
        } else if (ContentTypeEnum.HERB_TEA.getTypeName().equals(item.getTargetType())) {
            Navigator.getInstance().openTeaDetail(this, ContentTypeEnum.HERB_TEA, item.getTargetId());
        } else if (ContentTypeEnum.TEA_FRUIT.getTypeName().equals(item.getTargetType())) {
            Navigator.getInstance().openTeaDetail(this, ContentTypeEnum.TEA_FRUIT, item.getTargetId());
        } else if (ContentTypeEnum.DIMSUM.getTypeName().equals(item.getTargetType())) {
            Navigator.getInstance().openTeaDetail(this, ContentTypeEnum.DIMSUM, item.getTargetId());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCollectionEvent(ItemGroup group) {
        // Only items marked unselected in the event are removed; selected ones are ignored.
        List<ItemGroup.Item> items = group.getItems();
        if (items != null && !items.isEmpty()) {
            for (ItemGroup.Item item : items) {
                if (!item.selected) {
                    // The model carries only type, id and collect flag, so the view model's
                    // items.remove finds a match only through HotNewsModel.equals.
                    HotNewsModel model = new HotNewsModel();
                    model.setTargetType(item.title);
                    model.setTargetId(item.id);
                    model.setCollect(item.selected);
                    if (viewModel != null) {
                        viewModel.removeCollection(model);
                    }
                }
            }
        }
    }

    @Override
    public void removeItem(HotNewsModel model) {
        if (contentFragment != null) {
            contentFragment.removeItem(model);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Forwards the gesture to the view model, which requests the next page.
        super.onLoadmore(refreshLayout);
        if (viewModel != null) {
            viewModel.onLoadMoreData();
        }
    }
}
