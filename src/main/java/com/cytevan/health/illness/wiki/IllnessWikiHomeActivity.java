/*
 * The activity hosts the disease wiki screen, switching one content frame between a browse (home)
 * fragment and a search fragment. Each fragment is paired with a view model that lives in a holder
 * fragment looked up by tag. The launch extra picks the toolbar layout and the first fragment
 * shown. presenter and currentFragment point at whichever pair was shown last, and most callbacks
 * check their runtime type before acting. The search field drives the search view model as the
 * user types, and EventBus events received between onStart and onStop show or hide the keyboard
 * and fill the field from a tapped search tag.
 */
package com.cytevan.health.illness.wiki;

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
import android.widget.TextView;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.event.EnabledFlag;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.base.IllnessApp;
import com.cytevan.health.illness.data.IllnessCategoryModel;
import com.cytevan.health.illness.data.IllnessModel;
import com.cytevan.health.illness.data.source.IllnessRepository;
import com.cytevan.health.illness.event.IllnessSearchEvent;
import com.cytevan.health.illness.wiki.home.IllnessWikiHomeFragment;
import com.cytevan.health.illness.wiki.home.IllnessWikiHomeViewModel;
import com.cytevan.health.illness.wiki.home.IllnessWikiNavigator;
import com.cytevan.health.illness.wiki.search.IllnessWikiSearchFragment;
import com.cytevan.health.illness.wiki.search.IllnessWikiSearchViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 疾病百科首页
 *
 */

@PageTitle(title = "disease_search")
public class IllnessWikiHomeActivity extends BaseLinearActivity implements IllnessWikiNavigator {

    /**
     * This is the same view as image_right. initViews hides it, and the text watcher shows it only
     * while the field holds text.
     */
    private ImageView clearButton;

    /**
     * This is the view model of the fragment shown last, or null before either show method runs.
     * The instanceof checks simply skip work while it is null.
     */
    private BaseViewModel presenter;

    /**
     * Set together with presenter by showIllnessHome and showSearchFragment, so the two always
     * belong to the same screen.
     */
    private BaseFragment currentFragment;

    private int source; // entry source passed in the launching intent's extras

    private EditText searchEdit;

    private TextView searchText;

    /**
     * Assigned at the end of onCreate, after initViews has registered the listeners that read it.
     */
    private InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.illness_wiki_home_activity);
        if (getIntent() != null) {
            Bundle extra = getIntent().getExtras();
            if (extra != null) {
                // A missing key gives -1, which falls into the last branch. Source 0 uses the
                // default toolbar with a fixed title and never calls initViews, so the search
                // views stay unset.
                source = extra.getInt("extra_illness_wiki_source", -1);
                if (source == 0) {
                    addDefaultCustomView();
                    mToolBarTitle.setText(getResources().getString(R.string.illness_by_position));
                    showIllnessHome();
                } else if (source == 1) {
                    // Source 1 opens straight into search, with the editable field shown in place
                    // of the tappable hint text.
                    addCustomView(R.layout.tool_bar_with_wiki_home_layout);
                    initViews();
                    showSearchFragment();
                    searchText.setVisibility(View.GONE);
                    searchEdit.setVisibility(View.VISIBLE);
                } else {
                    addCustomView(R.layout.tool_bar_with_wiki_home_layout);
                    initViews();
                    showIllnessHome();
                }
            } else {
                addCustomView(R.layout.tool_bar_with_wiki_home_layout);
                initViews();
                showIllnessHome();
            }
        }
        getRefreshLayout().setEnableOverScrollBounce(false);
        inputMethodManager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        // Only source 1 leaves a search view model in presenter here, so only that path loads the
        // history at creation.
        if (presenter instanceof IllnessWikiSearchViewModel) {
            ((IllnessWikiSearchViewModel) presenter).loadSearchHistory();
        }
    }

    /**
     * The view IDs come from tool_bar_with_wiki_home_layout, so this must run after addCustomView
     * has inflated that layout. It wires the cancel, search-bar and clear clicks to onClick.
     */
    private void initViews() {
        findViewById(R.id.image_right).setVisibility(View.GONE);
        findViewById(R.id.wiki_cancel).setOnClickListener(this);
        searchText = findViewById(R.id.search_text);
        searchText.setHint(R.string.simple_descrip_illness);
        findViewById(R.id.wiki_search_view).setOnClickListener(this);
        // image_right was hidden just above, so the clear button starts out invisible.
        clearButton = findViewById(R.id.image_right);
        clearButton.setImageResource(R.mipmap.ic_delete_gray);
        clearButton.setOnClickListener(this);
        searchEdit = findViewById(R.id.search_edit);
        searchEdit.setHint(R.string.simple_descrip_illness);
        // A search is submitted when a KeyEvent accompanies the action, or the keyboard sends the
        // search action, and the field is not empty. Returning false leaves the default handling
        // in place.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!StringUtils.isEmpty(searchEdit.getText().toString())) {
                        // The check is needed because inputMethodManager is still null until
                        // onCreate finishes.
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                            // A submitted search passes true, while the text watcher passes false
                            // on every keystroke.
                            if (presenter instanceof IllnessWikiSearchViewModel) {
                                ((IllnessWikiSearchViewModel) presenter).searchIllnesses(searchEdit.getText().toString(), true);
                            }
                        }
                    }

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
                // This fires for every text change, including clear() from the cancel and clear
                // buttons and setText from getSearchIllnessDetail. An empty field reloads the
                // default lists and hides the clear button.
                if (presenter instanceof IllnessWikiSearchViewModel) {
                    if (StringUtils.isEmpty(s.toString())) {
                        ((IllnessWikiSearchViewModel) presenter).reloadLists();
                        clearButton.setVisibility(View.GONE);
                    } else {
                        ((IllnessWikiSearchViewModel) presenter).searchIllnesses(searchEdit.getText().toString(), false);
                        clearButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws when the same subscriber registers twice, so the check keeps repeated
        // onStart calls safe.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // the search box only exists when the wiki tool bar was set up
        if (searchEdit != null) {
            // Touches that no child view consumed reach here and dismiss the keyboard before the
            // default handling runs.
            inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with onStart, so no events are delivered while the activity is stopped.
        EventBus.getDefault().unregister(this);
    }

    private IllnessWikiHomeFragment getHomeFragment() {
        // An existing home fragment in contentFrame is reused. Otherwise a new one is added when
        // contentFrame is empty, or replaces the current fragment on the back stack.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment != null && fragment instanceof IllnessWikiHomeFragment) {
            return (IllnessWikiHomeFragment) fragment;
        }
        IllnessWikiHomeFragment homeFragment = IllnessWikiHomeFragment.newInstance();
        // Adding to an empty frame keeps the first screen off the back stack. Replacing puts the
        // previous fragment on the back stack, so Back returns to it.
        if (fragment == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.contentFrame, homeFragment).commit();
        } else {
            FragmentUtils.replaceFragmentWithBackStack(getSupportFragmentManager(), homeFragment, R.id.contentFrame);
        }
        return homeFragment;
    }

    /**
     * Same reuse, add or replace logic as getHomeFragment, but for the search fragment.
     */
    private IllnessWikiSearchFragment getSearchFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment != null && fragment instanceof IllnessWikiSearchFragment) {
            return (IllnessWikiSearchFragment) fragment;
        }
        IllnessWikiSearchFragment searchFragment = IllnessWikiSearchFragment.newInstance();
        if (fragment == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.contentFrame, searchFragment).commit();
        } else {
            FragmentUtils.replaceFragmentWithBackStack(getSupportFragmentManager(), searchFragment, R.id.contentFrame);
        }
        return searchFragment;
    }

    /**
     * Reuses the view model stored in the holder fragment with this tag. A new model and holder
     * are created and added only when no holder exists or the holder's model is null.
     */
    private IllnessWikiHomeViewModel getHomeViewModel() {
        String tag = "illness_wiki_home_view_model_tag";
        ViewModelHolder holder = (ViewModelHolder) getSupportFragmentManager().findFragmentByTag(tag);
        if (holder == null || holder.getViewModel() == null) {
            IllnessWikiHomeViewModel viewModel = new IllnessWikiHomeViewModel(this, IllnessRepository.getInstance());
            holder = ViewModelHolder.create(viewModel);
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(), holder, tag);
        }
        return (IllnessWikiHomeViewModel) holder.getViewModel();
    }

    /**
     * Same lookup as getHomeViewModel under its own tag, so the browse and search models live side
     * by side.
     */
    private IllnessWikiSearchViewModel getSearchViewModel() {
        String tag = "illness_wiki_search_view_model_tag";
        ViewModelHolder holder = (ViewModelHolder) getSupportFragmentManager().findFragmentByTag(tag);
        if (holder == null || holder.getViewModel() == null) {
            IllnessWikiSearchViewModel viewModel = new IllnessWikiSearchViewModel(this, IllnessRepository.getInstance());
            holder = ViewModelHolder.create(viewModel);
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(), holder, tag);
        }
        return (IllnessWikiSearchViewModel) holder.getViewModel();
    }

    /**
     * Fetches or creates the model, attaches this activity as its navigator and hands it to the
     * fragment, then records both as current.
     */
    public void showIllnessHome() {
        IllnessWikiHomeViewModel viewModel = getHomeViewModel();
        viewModel.attachNavigator(this);
        IllnessWikiHomeFragment homeFragment = getHomeFragment();
        homeFragment.setHomeViewModel(viewModel);
        currentFragment = homeFragment;
        presenter = viewModel;
    }

    /**
     * Mirrors showIllnessHome for search. Here the fragment is fetched before the model, and both
     * are then recorded as current.
     */
    public void showSearchFragment() {
        IllnessWikiSearchFragment searchFragment = getSearchFragment();
        IllnessWikiSearchViewModel searchViewModel = getSearchViewModel();
        searchViewModel.attachNavigator(this);
        searchFragment.setSearchViewModel(searchViewModel);
        currentFragment = searchFragment;
        presenter = searchViewModel;
    }

    @Override
    public void onCategoryClicked(IllnessCategoryModel category) {
        // Category taps load that category's illnesses, but only while the browse model is
        // current.
        if (presenter instanceof IllnessWikiHomeViewModel) {
            ((IllnessWikiHomeViewModel) presenter).loadIllnesses(category.getCategoryId());
        }
    }

    @Override
    public void onItemClicked(IllnessModel illnessModel) {
        EventTracker.getInstance().onEvent(this, "click_guide_listView", "导诊-列表栏");
        if (illnessModel != null) {
            IllnessApp.getInstance().startIllnessQuestionPage(this, illnessModel);
        }
    }

    @Override
    public void onCategorySelectionChanged(int oldIndex, int newIndex) {
        // Both indexes are passed on so the fragment can redraw the item losing the selection and
        // the item gaining it.
        if (currentFragment instanceof IllnessWikiHomeFragment) {
            ((IllnessWikiHomeFragment) currentFragment).refreshCategories(oldIndex, newIndex);
        }
    }

    @Override
    public void onSearchItemClicked(IllnessModel illnessModel) {
        if (illnessModel != null) {
            IllnessApp.getInstance().startIllnessQuestionPage(this, illnessModel);
        }
    }

    /**
     * Cancel clears the field and hides the keyboard. Then, with search current, source 2 returns
     * to browse; otherwise the activity finishes when browseActive is set, or setModes(false,
     * true) runs when it is not. Without search current, cancel finishes. Tapping the search bar
     * switches to search unless search is already shown.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wiki_cancel) {
            // Clearing fires the text watcher, which reloads the default lists before the mode
            // change below.
            searchEdit.getText().clear();
            // Calls the subscriber method directly, so the keyboard hides 200 ms later just as it
            // would for a posted event.
            getShowInputEvent(new EnabledFlag(false));
            if (presenter instanceof IllnessWikiSearchViewModel) {
                // Example: launched with source 2, cancel restores the static hint text and swaps
                // the frame back to the browse fragment instead of closing.
                if (source == 2) {
                    hideSearchEdit();
                    showIllnessHome();
                } else {
                    if (((IllnessWikiSearchViewModel) presenter).browseActive.get()) {
                        finish();
                    } else {
                        ((IllnessWikiSearchViewModel) presenter).setModes(false, true);
                    }
                }
            } else {
                finish();
            }
        } else if (v.getId() == R.id.wiki_search_view) {
            if (currentFragment != null && currentFragment instanceof IllnessWikiSearchFragment) {
                EventTracker.getInstance().onEvent(this, "click_guide_searchBar", "导诊-搜索栏");
                clearButton.setImageResource(R.mipmap.ic_delete_gray);
            } else {
                showSearchEdit();
                showSearchFragment();
            }
        } else if (v.getId() == R.id.image_right) {
            if (currentFragment != null && currentFragment instanceof IllnessWikiSearchFragment) {
                // Clearing fires onTextChanged with empty text, which reloads the lists and hides
                // this button again.
                searchEdit.getText().clear();
            } else {
                if (currentFragment != null && currentFragment instanceof IllnessWikiHomeFragment) {

                }
            }
        } else if (v.getId() == R.id.left_iv) {
            finish();
        }
    }

    /**
     * The clear fires the text watcher before the field is hidden.
     */
    public void hideSearchEdit() {
        searchEdit.getText().clear();
        searchText.setVisibility(View.VISIBLE);
        searchEdit.setVisibility(View.GONE);
    }

    /**
     * The field is made focusable before requestFocus, because a view that cannot take focus
     * ignores the request.
     */
    public void showSearchEdit() {
        searchText.setVisibility(View.GONE);
        searchEdit.setVisibility(View.VISIBLE);
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
    }

    /**
     * Runs on the main thread whether it is posted or called directly. The show or hide itself
     * runs 200 ms later through searchEdit's postDelayed; true shows the keyboard for the field
     * and false hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShowInputEvent(final EnabledFlag flag) {
        // 显示或者隐藏输入法
        searchEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (flag.flag) {
                    inputMethodManager.showSoftInput(searchEdit, 0);
                } else {
                    inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                }
            }
        }, 200);
    }

    /**
     * Received when a search result tag is tapped. The keyboard is shown, and setText triggers the
     * text watcher, which searches for that name with false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchIllnessDetail(IllnessSearchEvent event) {
        getShowInputEvent(new EnabledFlag(true));
        searchEdit.setText(event.illnessModel.getIllnessName());
        // The cursor goes to the end of the name; for a 5-character name the selection is 5.
        searchEdit.setSelection(event.illnessModel.getIllnessName().length());
    }

}
