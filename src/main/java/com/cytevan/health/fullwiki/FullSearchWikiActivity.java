/*
 * Hosts the full-site search screen: a toolbar with an edit box, a clear icon and a cancel button
 * above a FullSearchFragment. onCreate finds or adds the fragment, finds or creates a retained
 * FullSearchViewModel, makes itself the model's view and hands the model to the fragment. Each
 * edit to the text asks the model for suggestions through search or clearSearch. The IME search
 * action or a suggestion click runs a full search in the fragment, and results reported through
 * the SearchResultView methods are forwarded to it. EventBus, registered from onStart to onStop,
 * delivers keyboard toggles and tea search text.
 */
package com.cytevan.health.fullwiki;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.event.ShowInputEvent;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.base.util.AnalyticsUtil;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.ViewAnimator;
import com.cytevan.health.base.util.PageTrack;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.data.FullSearchRecordModel;
import com.cytevan.health.data.HotNewsModel;
import com.cytevan.health.tealibrary.event.TeaDetailEvent;
import com.cytevan.health.tealibrary.event.TeaHistoryEvent;
import com.cytevan.health.tealibrary.data.source.TeaDataSource;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@PageTrack(value = "global_search")
public class FullSearchWikiActivity extends BaseLinearActivity implements TextWatcher,SearchResultView {
    private FullSearchViewModel viewModel;
    private FullSearchFragment searchFragment;
    private EditText searchEdit;
    private TextView searchText;
    /**
     * When false, the next onTextChanged is ignored and the flag goes back to true. setSearchText
     * clears it so text placed by a record click does not start a suggestion search.
     */
    private boolean skipTextChange = true;

    /**
     * path to full search page.
     *
     * @param context context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FullSearchWikiActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_search_wiki);
        addCustomView(R.layout.tool_bar_with_wiki_home_layout);
        //设置是否启用越界回弹
        getRefreshLayout().setEnableOverScrollBounce(false);
        // bindViews must run first, because the lines after it use searchText, searchEdit and
        // clearButton, which it assigns.
        bindViews();
        searchText.setVisibility(View.GONE);
        searchEdit.setVisibility(View.VISIBLE);
        clearButton.setImageResource(R.mipmap.ic_delete_gray);
        searchEdit.setHint(R.string.text_full_search_toolbar_search);
        // The fragment receives the model only through bindViewModel below, and this must happen
        // before its onCreateView uses it.
        searchFragment = obtainFragment();
        viewModel = obtainViewModel();
        // The activity, not the fragment, is the model's SearchResultView; the overrides below
        // pass the results on to the fragment.
        viewModel.setView(this);
        searchFragment.bindViewModel(viewModel);
        ViewAnimator.showKeyboard(this,searchEdit);
    }
    /**
     * Clear icon, shown only while the edit box holds text (see onTextChanged) and hidden again
     * when tapped.
     */
    private ImageView clearButton;
    private void bindViews() {
        LinearLayout leftLayout = findViewById(R.id.wiki_cancel);
        // Clicks on these views go to onClick below, which picks the action by view id.
        leftLayout.setOnClickListener(this);
        LinearLayout searchLayout = findViewById(R.id.wiki_search_view);
        searchLayout.setOnClickListener(this);
        searchText = findViewById(R.id.search_text);
        clearButton = findViewById(R.id.image_right);
        clearButton.setVisibility(View.GONE);
        clearButton.setOnClickListener(this);
        searchEdit = findViewById(R.id.search_edit);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                //判断是否是“回车键”
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!StringUtils.isEmpty(searchEdit.getText().toString())) {
                        performSearch();
                    }
                }
                return false;
            }
        });
        searchEdit.addTextChangedListener(this);
    }

    private void performSearch() {
        ViewAnimator.hideKeyboard(this, searchEdit);
        String keyword = searchEdit.getText().toString();
        // The fragment stores the raw text as its keyword for this search and for later load-more
        // pages.
        searchFragment.applyKeyword(keyword);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumes reach here; each one hides the keyboard.
        ViewAnimator.hideKeyboard(this, searchEdit);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Balances the registration in onStart, so no events are delivered while the activity is
        // stopped.
        EventBus.getDefault().unregister(this);
    }

    private FullSearchFragment obtainFragment() {
        FragmentManager manager = getSupportFragmentManager();
        // After recreation the fragment manager may already hold a restored fragment in
        // contentFrame. Reusing it avoids adding a second copy.
        Fragment fragment = manager.findFragmentById(R.id.contentFrame);
        if (fragment != null && fragment instanceof FullSearchFragment) {
            return (FullSearchFragment) fragment;
        }
        FullSearchFragment searchFragment = FullSearchFragment.newInstance();
        FragmentUtils.addFragment(getSupportFragmentManager(), searchFragment, R.id.contentFrame);
        return searchFragment;
    }

    private FullSearchViewModel obtainViewModel() {
        FragmentManager fm = getSupportFragmentManager();
        // The model lives in a tagged ViewModelHolder fragment and is reused when both the holder
        // and its model exist. Otherwise a new model is built around this activity and the
        // TeaDataSource singleton, then stored under the tag.
        ViewModelHolder modelHolder = (ViewModelHolder) fm.findFragmentByTag("full_wiki_home_view_model_tag");
        if (modelHolder == null || modelHolder.getViewModel() == null) {
            modelHolder = ViewModelHolder.createHolder(new FullSearchViewModel(FullSearchWikiActivity.this, TeaDataSource.getInstance()));
            FragmentUtils.addFragment(fm, modelHolder, "full_wiki_home_view_model_tag");
        }
        return (FullSearchViewModel) modelHolder.getViewModel();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.wiki_cancel) {//取消
            ViewAnimator.hideKeyboard(this, searchEdit);
            // Clearing the text fires onTextChanged with an empty string, so the model's
            // clearSearch also runs unless skipTextChange is false.
            clearSearch();
            AnalyticsUtil.recordEvent(this, "global_search_bar_cancel_btn_click");//全站搜索栏取消按钮点击量
            EventTracker.getInstance().track(this, "global_search_bar_cancel_btn_click", "全站搜索取消点击量");
            FullSearchWikiActivity.this.finish();
        } else if (view.getId() == R.id.image_right) {//清除文字
            ViewAnimator.hideKeyboard(this, searchEdit);
            clearButton.setVisibility(View.GONE);
            // This triggers onTextChanged with empty text, which hides the icon again and calls
            // viewModel.clearSearch.
            searchEdit.getText().clear();
        }
    }

    public void clearSearch() {
        searchEdit.getText().clear();
        searchText.setVisibility(View.GONE);
        searchEdit.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShowInputEvent(final ShowInputEvent event) {
        // Runs 200 ms later on the UI thread through the edit box's handler. The captured event's
        // show flag is read at that time.
        searchEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (event.show) {
                    ViewAnimator.showKeyboard(FullSearchWikiActivity.this, searchEdit);
                } else {
                    ViewAnimator.hideKeyboard(FullSearchWikiActivity.this, searchEdit);
                }
            }
        }, 200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchTeaDetail(TeaDetailEvent event) {
        // setText on the edit fires onTextChanged, so a suggestion search runs for this text. The
        // caret is then placed at its end.
        searchText.setText(event.text);
        searchEdit.setText(event.text);
        searchEdit.setSelection(event.text.length());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTeaSearchHistory(TeaHistoryEvent event) {
        // Same as the tea detail handler, but it also brings up the keyboard first.
        ViewAnimator.showKeyboard(this,searchEdit);
        searchText.setText(event.getText());
        searchEdit.setText(event.getText());
        searchEdit.setSelection(event.getText().length());
    }

    @Override
    public void showSearchRecords(List<FullSearchRecordModel> records) {
        if (searchFragment != null) {
            searchFragment.showSearchRecords(records);
        }
    }

    @Override
    public void showHotNews(List<HotNewsModel> hotNews, List<String> tags, boolean hasMore) {
        if (searchFragment != null) {
            searchFragment.showHotNews(hotNews, tags, hasMore);
        }
    }

    @Override
    public void stopLoadMore() {
        if (searchFragment != null) {
            searchFragment.stopLoadMore();
        }
    }

    public void setSearchText(String text) {
        // Clears the flag so the onTextChanged fired by setText below is ignored. The caret then
        // goes to the end; for "fever" that is selection 5.
        skipTextChange = false;
        searchEdit.setText(text);
        searchEdit.setSelection(text.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        if (!skipTextChange) {
            // Consumes one skipped change and restores normal handling for the next edit.
            skipTextChange = true;
            return;
        }
        if (viewModel != null) {
            // Empty text hides the clear icon and resets suggestions. Any other text shows the
            // icon and requests suggestions for the edit box's full current text.
            if (StringUtils.isEmpty(sequence.toString())) {
                clearButton.setVisibility(View.GONE);
                viewModel.clearSearch();
            } else {
                clearButton.setVisibility(View.VISIBLE);
                String keyword = searchEdit.getText().toString();
                viewModel.search(keyword);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
