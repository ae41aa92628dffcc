/*
 * Site-wide search screen: an edit field in the toolbar drives a shared FullWikiViewModel, and
 * results come back through onSearchResults into the FullSearchFragment that lists them. onCreate
 * sets up the views, finds or adds the fragment, and obtains the view model from a holder fragment
 * found by tag. It then attaches itself as the view model's navigator and injects the view model
 * into the fragment. Each text change runs a live search, the keyboard's search action submits
 * one, and empty text resets the search. While started, the screen listens on EventBus for
 * keyboard flags and for name events that fill the field.
 */
package com.cytevan.health.tealibrary.fullwiki;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.event.EnabledFlag;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.Statistics;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.repository.HomeSearchItem;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;
import com.cytevan.health.tealibrary.params.NameHolder;
import com.cytevan.health.tealibrary.params.QueryParams;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全站搜索
 */
@PageTitle(title = "global_search")
public class FullSearchWikiActivity extends BaseLinearActivity implements FullSearchWikiView {

    private FullWikiViewModel viewModel;

    private FullSearchFragment searchFragment;

    private EditText searchEdit;

    private TextView searchTextView;

    private ImageView rightImage;

    private InputMethodManager inputMethodManager;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FullSearchWikiActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_search_wiki);

        addCustomView(R.layout.tool_bar_with_wiki_home_layout);

        getRefreshLayout().setEnableOverScrollBounce(false);
        initViews();

        // This must come after initViews, because it uses searchEdit's context.
        inputMethodManager = (InputMethodManager) searchEdit.getContext()
                .getSystemService(INPUT_METHOD_SERVICE);
        searchTextView.setVisibility(View.GONE);
        searchEdit.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.mipmap.ic_delete_gray);
        searchEdit.setHint(R.string.text_main_toolbar_search);

        // The fragment reads the view model in onCreateView, so setSearchViewModel below must run
        // before the fragment's view is created.
        searchFragment = findOrCreateFragment();
        viewModel = obtainViewModel();
        // Attaching this activity as navigator is how search results reach onSearchResults.
        viewModel.attachNavigator(this);
        searchFragment.setSearchViewModel(viewModel);
    }

    private void initViews() {
        LinearLayout cancelLayout = findViewById(R.id.wiki_cancel);
        cancelLayout.setOnClickListener(this);

        LinearLayout searchLayout = findViewById(R.id.wiki_search_view);
        searchLayout.setOnClickListener(this);

        searchTextView = findViewById(R.id.search_text);
        rightImage = findViewById(R.id.image_right);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(this);

        searchEdit = findViewById(R.id.search_edit);
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Search is submitted when the field is not empty. Returning false leaves the default
            // action handling in place.
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // IME_NULL covers an Enter key press; blank text submits nothing.
                if (!StringUtils.isEmpty(searchEdit.getText().toString())) {
                    submitSearch();
                }
            }
            return false;
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text changes that happen before onCreate has obtained the view model are
                // ignored.
                if (viewModel != null) {
                    if (StringUtils.isEmpty(s.toString())) {
                        viewModel.resetSearch();
                    } else {
                        // Each keystroke runs a search with false; only the editor action passes
                        // true.
                        viewModel.search(searchEdit.getText().toString(), false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void submitSearch() {
        // Without an input method manager the submit does nothing, and no search runs.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

            String keyword = searchEdit.getText().toString();
            viewModel.search(keyword, true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The guard keeps a repeated onStart from registering twice, which EventBus would reject
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no view consumed hide the keyboard.
        inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Because of this, events posted while the screen is stopped are not delivered here.
        EventBus.getDefault().unregister(this);
    }

    private FullSearchFragment findOrCreateFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // Reusing a fragment already in the container avoids adding a second one when the activity
        // is recreated.
        if (fragment != null && fragment instanceof FullSearchFragment) {
            return (FullSearchFragment) fragment;
        }
        FullSearchFragment newFragment = FullSearchFragment.newInstance();
        FragmentUtils.replaceFragmentWithBackStack(getSupportFragmentManager(), newFragment,
                R.id.contentFrame);
        return newFragment;
    }

    private FullWikiViewModel obtainViewModel() {
        ViewModelHolder holder = (ViewModelHolder) getSupportFragmentManager()
                .findFragmentByTag("full_wiki_home_view_model_tag");
        // A new view model is created and stored under the tag when no holder exists or the holder
        // has lost its view model; otherwise the stored one is reused.
        if (holder == null || holder.getViewModel() == null) {
            holder = ViewModelHolder
                    .create(new FullWikiViewModel(this, TeaRepository.getInstance()));
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(), holder,
                    "full_wiki_home_view_model_tag");
        }
        return ((FullWikiViewModel) holder.getViewModel());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wiki_cancel) {
            // Clearing the field fires the text watcher, which resets the search before the screen
            // finishes.
            searchEdit.setText("");
            searchTextView.setText("");
            resetSearchView();
            UiUtils.hideKeyboard(this, searchEdit);
            Statistics.trackClick(this, "global_search_bar_cancel_btn_click");
            EventTracker.getInstance().trackEvent(this, "global_search_bar_cancel_btn_click", "全站搜索取消点击量");
            finish();
        } else if (v.getId() == R.id.image_right) {
            // The delete icon only clears the text; the text watcher then resets the search.
            searchEdit.getText().clear();
        }
    }

    public void resetSearchView() {
        searchEdit.getText().clear();
        searchTextView.setVisibility(View.VISIBLE);
        searchEdit.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShowInputEvent(EnabledFlag flag) {
        // The show or hide runs 200ms later on the field's queue; true shows the keyboard for the
        // field and false hides it.
        searchEdit.postDelayed(() -> {
            if (flag.flag) {
                inputMethodManager.showSoftInput(searchEdit, 0);
            } else {
                inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
            }
        }, 200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchTeaDetail(QueryParams queryParams) {
        searchTextView.setText(queryParams.name);
        // Setting the text fires the text watcher, so this also starts a search. name must be
        // non-null for length().
        searchEdit.setText(queryParams.name);
        searchEdit.setSelection(queryParams.name.length());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTeaSearchHistory(NameHolder nameHolder) {
        // As with the query event, setting the text starts a search through the watcher, and the
        // cursor moves to the end of the name.
        searchTextView.setText(nameHolder.getName());
        searchEdit.setText(nameHolder.getName());
        searchEdit.setSelection(nameHolder.getName().length());
    }

    @Override
    public void onSearchResults(List<HomeSearchItem> searchItems) {
        // Results are dropped if no fragment is held.
        if (searchFragment != null) {
            searchFragment.showSearchResults(searchItems);
        }
    }
}
