/*
 * Hosts the tea wiki screen and switches its content frame between a home fragment and a search
 * fragment, each paired with its own view model kept in a tagged holder fragment. The pair in use
 * is recorded in currentFragment and presenter. Toolbar clicks, text changes and navigator
 * callbacks all branch on the runtime types of those two fields, so showHomeFragment or
 * showSearchFragment must run before either is read. Typing in search mode drives SearchViewModel
 * searches. Tag clicks posted elsewhere reach the screen as EventBus events that fill the search
 * fields, but only between onStart and onStop, while the bus registration lasts.
 */
package com.cytevan.health.tealibrary.wiki;

import android.content.Context;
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
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.PermissionUtils;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.TeaManager;
import com.cytevan.health.tealibrary.data.ContentTypeModel;
import com.cytevan.health.tealibrary.data.TeaCategoryModel;
import com.cytevan.health.tealibrary.data.TeaEntity;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;
import com.cytevan.health.tealibrary.home.map.TeaLocationActivity;
import com.cytevan.health.tealibrary.params.NameHolder;
import com.cytevan.health.tealibrary.params.QueryParams;
import com.cytevan.health.tealibrary.wiki.home.TeaWikiHomeFragment;
import com.cytevan.health.tealibrary.wiki.home.TeaWikiHomeNavigator;
import com.cytevan.health.tealibrary.wiki.home.TeaWikiHomeViewModel;
import com.cytevan.health.tealibrary.wiki.search.SearchViewModel;
import com.cytevan.health.tealibrary.wiki.search.TeaWikiSearchFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@PageTitle(title = "tea_wiki")
public class TeaWikiHomeActivity extends BaseLinearActivity implements TeaWikiHomeNavigator {

    /**
     * The fragment shown in contentFrame; onClick and the navigator callbacks use its type to
     * choose between home and search behaviour.
     */
    private BaseFragment currentFragment;
    private EditText searchEdit;
    private TextView searchText;
    /**
     * Set in onCreate after initViews; onTouchEvent and the EnabledFlag handler use it without a
     * null check, so they rely on onCreate having run.
     */
    private InputMethodManager inputMethodManager;
    private ImageView rightImage;
    /**
     * Passed unchanged to the search fragment's setKeyword each time search mode is entered.
     */
    private String searchTypeKey = "tea_search_type";
    /**
     * The view model of the current mode: a TeaWikiHomeViewModel on home, a SearchViewModel in
     * search mode; every cast of it is guarded by an instanceof check.
     */
    private BaseViewModel presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tea_wiki_home_activity);
        // The wiki toolbar is added on top of the base layout, and pull-to-refresh is switched off
        // for this screen.
        addCustomView(R.layout.tool_bar_with_wiki_home_layout);
        getRefreshLayout().setEnableRefresh(false);

        // initViews must come first because the next line takes its context from searchEdit.
        initViews();
        inputMethodManager = (InputMethodManager) searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Starts in home mode, which also sets presenter, so text changes are ignored until search
        // mode is entered.
        showHomeFragment();
        searchText.setHint(R.string.text_tea_search_tea);
        searchEdit.setHint(R.string.text_tea_search_tea);
    }

    private void initViews() {
        LinearLayout wikiCancel = findViewById(R.id.wiki_cancel);
        // The activity is the click listener for the cancel button, the search box and the right
        // icon; onClick tells them apart by view id.
        wikiCancel.setOnClickListener(this);
        LinearLayout wikiSearchView = findViewById(R.id.wiki_search_view);
        wikiSearchView.setOnClickListener(this);
        searchText = findViewById(R.id.search_text);
        rightImage = findViewById(R.id.image_right);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(this);
        searchEdit = findViewById(R.id.search_edit);
        // Submit only for a search action with non-empty input
        searchEdit.setOnEditorActionListener((textView, id, keyEvent) -> {
            if (id == EditorInfo.IME_ACTION_UNSPECIFIED || id == EditorInfo.IME_ACTION_SEARCH) {
                if (!StringUtils.isEmpty(searchEdit.getText().toString())) {
                    submitSearch();
                }
            }
            // Returning false leaves the action to the default editor handling as well.
            return false;
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only search mode reacts: clearing the box reloads the default search content
                // through refresh, and any other text runs search with false, unlike the true
                // passed when the user submits.
                if (presenter != null && presenter instanceof SearchViewModel) {
                    if (StringUtils.isEmpty(charSequence.toString())) {
                        ((SearchViewModel) presenter).refresh();
                    } else {
                        ((SearchViewModel) presenter).search(searchEdit.getText().toString(), false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Hides the keyboard, then in search mode runs a submitted search with the current text;
     * nothing happens while inputMethodManager is still null.
     */
    private void submitSearch() {
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
            if (presenter instanceof SearchViewModel) {
                String keyword = searchEdit.getText().toString();
                ((SearchViewModel) presenter).search(keyword, true);
            }
        }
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
        // Any touch that the views below do not consume closes the keyboard.
        inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregisters on every stop; onStart registers again when the screen returns.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reuses the fragment already in contentFrame if it is the home one. Otherwise it replaces the
     * content without a back stack entry.
     */
    private TeaWikiHomeFragment obtainHomeFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment != null && fragment instanceof TeaWikiHomeFragment) {
            return (TeaWikiHomeFragment) fragment;
        } else {
            TeaWikiHomeFragment wikiFragment = TeaWikiHomeFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, wikiFragment).commit();
            return wikiFragment;
        }
    }

    /**
     * Same lookup-or-replace rule as obtainHomeFragment, for the search fragment.
     */
    private TeaWikiSearchFragment obtainSearchFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment != null && fragment instanceof TeaWikiSearchFragment) {
            return (TeaWikiSearchFragment) fragment;
        } else {
            TeaWikiSearchFragment searchFragment = TeaWikiSearchFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, searchFragment).commit();
            return searchFragment;
        }
    }

    /**
     * Reuses the holder fragment found by tag together with its model; a new TeaWikiHomeViewModel
     * over the TeaRepository instance is created and added only when the holder or its model is
     * missing.
     */
    private TeaWikiHomeViewModel obtainHomeViewModel() {
        ViewModelHolder viewModelHolder = (ViewModelHolder) getSupportFragmentManager().findFragmentByTag("tea_wiki_home_view_model_tag");
        if (viewModelHolder == null || viewModelHolder.getViewModel() == null) {
            viewModelHolder = ViewModelHolder.create(new TeaWikiHomeViewModel(this, TeaRepository.getInstance()));
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(), viewModelHolder, "tea_wiki_home_view_model_tag");
        }
        return (TeaWikiHomeViewModel) viewModelHolder.getViewModel();
    }

    /**
     * Same as obtainHomeViewModel under a separate tag, so each mode keeps its own model.
     */
    private SearchViewModel obtainSearchViewModel() {
        ViewModelHolder viewModelHolder = (ViewModelHolder) getSupportFragmentManager().findFragmentByTag("tea_wiki_view_model_tag");
        if (viewModelHolder == null || viewModelHolder.getViewModel() == null) {
            viewModelHolder = ViewModelHolder.create(new SearchViewModel(this, TeaRepository.getInstance()));
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(), viewModelHolder, "tea_wiki_view_model_tag");
        }
        return (SearchViewModel) viewModelHolder.getViewModel();
    }

    /**
     * Attaches this screen as navigator, hands the model to the home fragment and records both as
     * the current pair that later clicks and text changes test.
     */
    public void showHomeFragment() {
        TeaWikiHomeViewModel homeViewModel = obtainHomeViewModel();
        homeViewModel.attachNavigator(this);
        TeaWikiHomeFragment homeFragment = obtainHomeFragment();
        homeFragment.setHomeViewModel(homeViewModel);
        currentFragment = homeFragment;
        presenter = homeViewModel;
    }

    /**
     * Mirror of showHomeFragment for search mode, except that the fragment is obtained before its
     * view model and receives searchTypeKey as its keyword.
     */
    public void showSearchFragment() {
        TeaWikiSearchFragment searchFragment = obtainSearchFragment();
        searchFragment.setKeyword(searchTypeKey);

        SearchViewModel searchViewModel = obtainSearchViewModel();
        searchViewModel.bindNavigator(this);
        searchFragment.setSearchViewModel(searchViewModel);
        currentFragment = searchFragment;
        presenter = searchViewModel;
    }

    @Override
    public void onCategorySelected(TeaCategoryModel model) {
        // Taps inside the fast-click window are dropped, and the category's id loads items only
        // while home is shown.
        if (UiUtils.isFastClick()) return;
        if (presenter instanceof TeaWikiHomeViewModel) {
            ((TeaWikiHomeViewModel) presenter).loadItems(model.getId());
        }
    }

    @Override
    public void onItemSelected(TeaEntity teaEntity) {
        if (UiUtils.isFastClick()) return;
        // Stops here when there is no network; the check also shows a toast.
        if (!DeviceUtils.checkNetworkAndToast(this)) return;

        EventTracker.getInstance().track(this, "click_tea_detail", "茶详情:（每种茶（包含花草茶）" + teaEntity.name);

        // Entities of type 4 get a second tracking event, and the type is also passed on to
        // openTeaDetail.
        if (teaEntity.getType() == 4) {
            EventTracker.getInstance().track(this, "c_app_sc_refreshments_detail_click", "茶百科茶点详情" + teaEntity.name);
        }
        TeaManager.getInstance().openTeaDetail(this, teaEntity.teaId, teaEntity.getType());
    }

    @Override
    public void onCategorySelectionChanged(int offset, int selectedIndex) {
        // Forwards the new category offset and selection to the home fragment; ignored in search
        // mode.
        if (currentFragment instanceof TeaWikiHomeFragment) {
            ((TeaWikiHomeFragment) currentFragment).refreshCategories(offset, selectedIndex);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel leaves search mode when in it, and otherwise closes the screen.
        if (id == R.id.wiki_cancel) {
            if (currentFragment != null && currentFragment instanceof TeaWikiSearchFragment) {
                // Clearing searchEdit while presenter is still the SearchViewModel fires
                // onTextChanged with empty text, so refresh runs before the switch back home.
                searchEdit.setText("");
                searchText.setText("");
                clearSearchInput();
                UiUtils.hideKeyboard(this, searchEdit);
                // Restores the location icon that entering search mode replaced with the delete
                // icon.
                rightImage.setImageResource(R.mipmap.ic_location);
                showHomeFragment();
            } else {
                finish();
            }
        } else if (id == R.id.wiki_search_view) {
            // Search opens only from home; the delete icon, the edit box and the search fragment
            // are set up together.
            if (currentFragment != null && currentFragment instanceof TeaWikiHomeFragment) {
                rightImage.setImageResource(R.mipmap.ic_delete_gray);
                showSearchInput();
                showSearchFragment();
                EventTracker.getInstance().track(this, "c_app_sc_teacyclopedia_search_click", "首页");
            }
        } else if (id == R.id.image_right) {
            // In search mode the right icon clears the query, which refreshes the search content
            // through onTextChanged; on home it requests location and storage permissions instead.
            if (currentFragment != null && currentFragment instanceof TeaWikiSearchFragment) {
                searchEdit.getText().clear();
            } else if (currentFragment != null && currentFragment instanceof TeaWikiHomeFragment) {
                PermissionUtils.requestPermissions(TeaWikiHomeActivity.this, DeviceUtils.getLocationStoragePermissions(),
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted(List<String> list) {

                                // The location screen opens only after the permissions are
                                // granted. A denial does nothing. Started from this screen: the
                                // application context cannot start a screen without a new task.
                                TeaLocationActivity.start(TeaWikiHomeActivity.this);
                            }

                            @Override
                            public void onDenied(List<String> list) {

                            }
                        });
            }
        }
    }

    /**
     * Returns to the read-only label: the edit box is emptied and hidden, and searchText is shown
     * in its place.
     */
    public void clearSearchInput() {
        searchEdit.getText().clear();
        searchText.setVisibility(View.VISIBLE);
        searchEdit.setVisibility(View.GONE);
    }

    /**
     * Shows the edit box in place of the label and gives it focus; this method does not open the
     * keyboard itself.
     */
    public void showSearchInput() {
        searchText.setVisibility(View.GONE);
        searchEdit.setVisibility(View.VISIBLE);
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
    }

    /**
     * The runnable runs 200 ms after the event on the edit box's message queue; a true flag then
     * shows the keyboard for searchEdit, and a false flag hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShowInputEvent(final EnabledFlag enabledFlag) {
        searchEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (enabledFlag.flag) {
                    inputMethodManager.showSoftInput(searchEdit, 0);
                } else {
                    inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                }
            }
        }, 200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchTeaDetail(QueryParams queryParams) {
        // Setting searchEdit fires onTextChanged, which runs a live search in search mode. The tea
        // name must be non-null for the cursor move to the end.
        searchText.setText(queryParams.name);
        searchEdit.setText(queryParams.name);
        searchEdit.setSelection(queryParams.name.length());
    }

    /**
     * Receives history tag clicks from WikiBindingAdapter and fills both fields as
     * getSearchTeaDetail does; getName must not return null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTeaSearchHistory(NameHolder nameHolder) {
        searchText.setText(nameHolder.getName());
        searchEdit.setText(nameHolder.getName());
        searchEdit.setSelection(nameHolder.getName().length());
    }

    /**
     * Records go only to the search fragment; records that arrive in home mode are dropped.
     */
    @Override
    public void onRecordsLoaded(List<ContentTypeModel> models) {
        if (currentFragment != null && currentFragment instanceof TeaWikiSearchFragment) {
            ((TeaWikiSearchFragment) currentFragment).showRecords(models);
        }
    }

}
