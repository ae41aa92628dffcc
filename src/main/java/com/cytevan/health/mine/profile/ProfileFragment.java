/*
 * Renders the profile edit form by binding its layout to itself and to an EditProfileViewModel
 * handed in by the activity. It turns focus changes on the nickname box into view-model calls.
 * Gaining focus shows the keyboard and marks the box focused. Losing focus clears the mark, hides
 * the keyboard and saves the nickname. Touching the form's container pulls focus off the box,
 * which runs that save path, and each resume restarts the view model.
 */
package com.cytevan.health.mine.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cytevan.health.R;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.databinding.ProfileFragmentBinding;

import java.util.Objects;

public class ProfileFragment extends BaseFragment {
    private ProfileFragmentBinding binding;
    private EditProfileViewModel editViewModel;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        // Only an EditProfileViewModel is accepted; any other type throws ClassCastException.
        setEditViewModel((EditProfileViewModel) viewModel);
    }

    public ProfileFragment() {}

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.profile_fragment, container, false);
        binding = ProfileFragmentBinding.bind(root);
        binding.setView(this);
        binding.setViewModel(editViewModel);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EditText profileNicknameView = binding.profileNicknameView;
        profileNicknameView.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (editViewModel != null) {
                    editViewModel.setNicknameFocused(false);
                }
                // requireNonNull throws if the fragment has no context at that moment.
                UiUtils.hideKeyboard(Objects.requireNonNull(getContext()), profileNicknameView);
                if (editViewModel != null) {
                    editViewModel.updateNickname();
                }
            } else {
                UiUtils.showKeyboard(profileNicknameView);
                if (editViewModel != null) {
                    editViewModel.setNicknameFocused(true);
                }
            }
        });
        LinearLayout profileContainer = binding.profileContainer;
        // Returning false leaves the touch unconsumed, so the container's own touch handling still
        // runs.
        profileContainer.setOnTouchListener((v, event) -> {
            v.performClick();
            profileContainer.setFocusable(true);
            profileContainer.setFocusableInTouchMode(true);
            //点击空白部分设置焦点
            profileContainer.requestFocus();
            return false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes all profile fields from the application user on every resume, so the view
        // model must already be set.
        editViewModel.start("");
    }

    public void setEditViewModel(EditProfileViewModel editViewModel) {
        this.editViewModel = editViewModel;
    }
}
