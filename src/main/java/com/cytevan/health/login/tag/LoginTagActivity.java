/*
 * Hosts the tag-selection step. It restores or creates the LoginTagFragment and a
 * LoginTagViewModel kept in a tagged ViewModelHolder, wires them together and serves as the view
 * model's navigator. Tag clicks arrive as TeaItemModel events on the main thread and are forwarded
 * to the view model. Once the tags are saved, it opens the body-shape screen and finishes itself.
 */
package com.cytevan.health.login.tag;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cytevan.health.Navigator;
import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.tealibrary.data.TeaItemModel;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * TAG选择界面
 */

public class LoginTagActivity extends BaseLinearActivity implements LoginTagNavigator {

    /**
     * Holds the same string as LoginTagViewModel.LOGIN_TAG_VIEW_MODEL_TAG, so the lookup here
     * finds the holder that was added under that constant.
     */
    private final String viewModelTag = "login_tag_view_model_tag";
    private LoginTagViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_tag_activity);
        // Both are attached before the fragment's onActivityCreated calls start on the view model.
        LoginTagFragment fragment = obtainFragment();
        viewModel = obtainViewModel();
        viewModel.attachNavigator(this);
        fragment.attachViewModel(viewModel);
    }

    private LoginTagFragment obtainFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment instanceof LoginTagFragment) {
            return (LoginTagFragment) fragment;
        }
        LoginTagFragment loginTagFragment = LoginTagFragment.newInstance();
        FragmentUtils.replaceFragmentWithBackStack(getSupportFragmentManager(),
                loginTagFragment, R.id.contentFrame);
        return loginTagFragment;
    }

    private LoginTagViewModel obtainViewModel() {
        ViewModelHolder holder = (ViewModelHolder) getSupportFragmentManager()
                .findFragmentByTag(viewModelTag);
        if (holder == null || holder.getViewModel() == null) {
            holder = ViewModelHolder.create(new LoginTagViewModel(this, TeaRepository.getInstance()));
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(),
                    holder, LoginTagViewModel.LOGIN_TAG_VIEW_MODEL_TAG);
        }
        return (LoginTagViewModel) holder.getViewModel();
    }

    @Override
    public void onTagsSaved() {
        // The activity's class name is passed to the body-shape screen, and finish takes this
        // activity off the stack so Back does not return to tag selection.
        Navigator.getInstance().openChooseHabitus(this, LoginTagActivity.class.getName());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagClick(TeaItemModel itemModel){
        viewModel.toggleTag(itemModel);
    }
}
