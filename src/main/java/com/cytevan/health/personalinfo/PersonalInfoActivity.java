/*
 * Hosts the personal-info screen: it builds or reuses a PersonalInfoPresenter, sets itself as that
 * presenter's navigator and hands the presenter to the PersonalInfoFragment in the content frame.
 * It then carries out the presenter's navigation requests: the phone-update screen, a birthday
 * date picker, a gender popup at the screen bottom, and a single-image picker whose result goes
 * back to the presenter as an avatar path. The title bar's right text saves the user info, and the
 * presenter's onDestroy is tied to this activity's onDestroy.
 */
package com.cytevan.health.personalinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.cytevan.health.DatePickerHelper;
import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.ViewAnimator;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.library.imagepicker.ImagePicker;
import com.cytevan.health.library.imagepicker.bean.ImageItem;
import com.cytevan.health.library.imagepicker.ui.ImageGridActivity;
import com.cytevan.health.updatephone.UpdatePhoneActivity;
import com.cytevan.health.userlibrary.data.auth.UserRepository;
import com.cytevan.health.widget.GenderPickerPopup;

import java.util.ArrayList;
import java.util.Map;

public class PersonalInfoActivity extends BaseLinearActivity implements PersonalInfoView {

    private PersonalInfoPresenter presenter;
    private TextView rightTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_info_activity);
        initTitleBar();
        // The right title text is made visible and routed to onClick, where a tap saves the user
        // info.
        rightTextView = findViewById(R.id.right_tv);
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setOnClickListener(this);

        // The presenter is obtained before the fragment so it can be passed in, and the navigator
        // is set so that the presenter's requests reach this activity.
        presenter = obtainPresenter();
        presenter.setNavigator(this);
        obtainFragment().setPresenter(presenter);
    }

    private PersonalInfoFragment obtainFragment() {
        PersonalInfoFragment fragment = (PersonalInfoFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = PersonalInfoFragment.newInstance();
            FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;
    }

    /**
     * Looks up a holder fragment by tag and reuses its view model when one is present. A missing
     * holder, or a holder whose view model is null, leads to a new presenter in a new holder added
     * under the same tag, so that later lookups find it.
     */
    private PersonalInfoPresenter obtainPresenter() {
        ViewModelHolder holder = (ViewModelHolder) getSupportFragmentManager()
                .findFragmentByTag("personal_info_view_model_tag");
        if (holder == null || holder.getViewModel() == null) {
            PersonalInfoPresenter viewModel = new PersonalInfoPresenter(this,
                    UserRepository.getInstance());
            holder = ViewModelHolder.create(viewModel);
            FragmentUtils.addFragmentByTag(getSupportFragmentManager(), holder, "personal_info_view_model_tag");
        }
        return (PersonalInfoPresenter) holder.getViewModel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.right_tv:
                presenter.saveUserInfo(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void navigateToUpdatePhone(String phone) {
        UpdatePhoneActivity.start(this, phone);
    }

    @Override
    public void showBirthdayPicker(String birthday) {
        // StringUtils.parseDate splits the stored birthday into year, month and day entries that
        // seed the picker. The picked values are joined with dashes and no zero padding, so year
        // 1990, month 5, day 3 becomes "1990-5-3".
        Map<String, Integer> time = StringUtils.parseDate(birthday);
        DatePickerHelper.showDatePicker(this,
                time.get("year"),
                time.get("month"),
                time.get("day"),
                (year, month, day) -> presenter.updateBirthday(year + "-" + month + "-" +
                        day));
    }

    @Override
    public void finishIfConfirmed(boolean confirmed) {
        if (confirmed) {
            finish();
        }
    }

    @Override
    public void openImagePicker() {
        // Single mode with a limit of one means the result list should carry one image; request
        // code 100 is matched again in onActivityResult.
        ImagePicker.getInstance().setMultiMode(false);
        ImagePicker.getInstance().setSelectLimit(1);
        startActivityForResult(new Intent(this, ImageGridActivity.class), 100);
    }

    @Override
    public void showGenderPopup(boolean isMale) {
        GenderPickerPopup genderPopup = new GenderPickerPopup(this);
        genderPopup.setMale(isMale);
        genderPopup.setOnGenderSelectListener(male -> {
            if (presenter != null) {
                presenter.updateGender(male);
            }
        });
        genderPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void hideKeyboard() {
        // Without a focused view there is no window token to hide the keyboard from, so the method
        // returns early.
        View focus = getCurrentFocus();
        if (focus == null) {
            return;
        }
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with code 1004 for request 100 and a non-null intent is read; the first
        // item of the returned list is passed to the presenter as the avatar path.
        if (resultCode == 1004 && data != null && requestCode == 100) {
            ArrayList<ImageItem> images =
                    (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && presenter != null) {
                presenter.uploadAvatar(images.get(0).path);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch-down that reaches the activity unconsumed by its views hides the soft keyboard
        // for the focused view, and the event still goes on to the superclass.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                ViewAnimator.hideSoftInput(this, getCurrentFocus());
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setFinishOnTouchOutside(boolean finish) {
        super.setFinishOnTouchOutside(finish);
    }
}
