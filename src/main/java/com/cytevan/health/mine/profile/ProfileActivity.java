/*
 * Hosts the editable profile: it obtains the EditProfileViewModel from a tagged holder fragment,
 * attaches itself as that view model's navigator, and passes it to the ProfileFragment in the
 * content frame. The view model calls back here to open pickers, dialogs and other screens, and
 * picker results flow back into the view model's update methods. Back navigation saves a pending
 * nickname first. A main-thread UpdatePhysicalEvent reloads the physique record, and destroying
 * the screen posts a ProfileClosedEvent.
 */
package com.cytevan.health.mine.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.cytevan.health.Navigator;
import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.dialog.BottomSexChooseDialog;
import com.cytevan.health.base.event.ProfileClosedEvent;
import com.cytevan.health.base.event.UpdatePhysicalEvent;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.DateUtils;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.library.imagepicker.ImagePicker;
import com.cytevan.health.library.imagepicker.bean.ImageItem;
import com.cytevan.health.library.imagepicker.ui.ImageGridActivity;
import com.cytevan.health.library.questionnaire.QuestionnaireManager;
import com.cytevan.health.mine.interest.prevent.ChoosePreventIllnessActivity;
import com.cytevan.health.mine.interest.taste.TeaTasteActivity;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@PageTitle(title = "user_info")
public class ProfileActivity extends BaseLinearActivity implements ProfileNavigator {

    private static final String PERFECT_PERSONAL_VIEW_MODEL_TAG = "perfect_personal_view_model_tag";

    /**
     * Kept for the picker callbacks and the event handler, each of which checks it for null.
     */
    private EditProfileViewModel viewModel;
    /**
     * Held in a field because the custom layout's buttons refer to the picker that is built around
     * them.
     */
    private TimePickerView datePicker;
    private ProfileFragment profileFragment;

    public ProfileActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_activity);
        addDefaultCustomView();
        viewModel = getOrCreateViewModel();
        viewModel.attachNavigator(this);
        // The fragment calls start on the view model each time it resumes, so the view model must
        // be passed in here during onCreate.
        getProfileFragment().setEditViewModel(viewModel);

    }

    private EditProfileViewModel getOrCreateViewModel() {
        ViewModelHolder<EditProfileViewModel> viewModelHolder = (ViewModelHolder<EditProfileViewModel>)
                getSupportFragmentManager().findFragmentByTag(PERFECT_PERSONAL_VIEW_MODEL_TAG);
        // A missing holder, or one without a view model, is replaced by a new holder around a
        // fresh view model registered under the same tag.
        if (viewModelHolder == null || viewModelHolder.getViewModel() == null) {
            viewModelHolder = ViewModelHolder
                    .create(new EditProfileViewModel(this, UserRepository.getInstance()));
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(), viewModelHolder,
                    PERFECT_PERSONAL_VIEW_MODEL_TAG);
        }
        return viewModelHolder.getViewModel();
    }
    public ProfileFragment getProfileFragment() {
        // Each call also refreshes the profileFragment field.
        profileFragment = (ProfileFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (profileFragment == null) {
            profileFragment = ProfileFragment.newInstance();
            FragmentUtils.replaceFragmentWithBackStack(getSupportFragmentManager(), profileFragment, R.id.contentFrame);
        }
        return profileFragment;
    }

    @Override
    public void openImagePicker() {
        // Rapid repeated taps are dropped, so only one picker opens.
        if (UiUtils.isFastClick()) {
            return;
        }
        // The picker is a shared singleton, so single mode and the limit of one image are set
        // before every launch.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setSelectLimit(1);
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Request code 100 is matched in onActivityResult.
        startActivityForResult(intent, 100);
    }

    @Override
    public void openTeaTaste() {
        EventTracker.getInstance().onEvent(ProfileActivity.this, "c_app_sc_step_teapreference_click", "偏好设置");
        startActivity(TeaTasteActivity.class);
    }

    @Override
    public void openPreventIllness() {
        startActivity(ChoosePreventIllnessActivity.class);
    }

    @Override
    public void openHabitus() {
        Navigator.getInstance().openHabitus(this);
    }

    @Override
    public void openInterestTea() {
        Navigator.getInstance().openInterestTea(this);
    }

    @Override
    public void openQuestionnaire() {
        QuestionnaireManager.getInstance().startQuestionnaire(this);
    }

    @Override
    public void onPhysiqueResult(int examId, int paperId) {
        QuestionnaireManager.getInstance().openPhysiqueResult(this, examId, paperId);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subscribers are told the profile screen has closed; the activity then stops receiving
        // events such as UpdatePhysicalEvent.
        EventBus.getDefault().post(new ProfileClosedEvent());
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 with request code 100 and non-null data counts as a picked image;
        // other results are ignored.
        if (resultCode == 1004 && data != null && requestCode == 100) {
            // Only the first item's path is used, matching the single-image limit set before
            // launch.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(
                    "extra_result_items");
            if (images != null && !images.isEmpty() && viewModel != null) {
                viewModel.updateAvatar(images.get(0).path);
            }
        }
    }

    @Override
    protected void handleBack() {
        // The nickname is saved before leaving, because the box may still hold focus, in which
        // case its lose-focus save has not run.
        if (viewModel != null) {
            viewModel.updateNickname();
        }
        super.handleBack();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePhysicalEvent(UpdatePhysicalEvent event) {
        if (viewModel != null) {
            viewModel.loadPhysique();
        }
    }

    @Override
    public void openBirthdayPicker(UserModel user) {
        showBirthdayPicker(user);
    }

    /**
     * Builds a picker limited to 1 Jan 1950 through now and opens it on the user's birthday,
     * falling back to 1 Jan 1970 when the birthday cannot be read. Calendar months are zero-based,
     * so a birthday of 1988-07-15 becomes set(1988, 6, 15).
     */
    public void showBirthdayPicker(UserModel user) {
        Calendar startdate = Calendar.getInstance();
        startdate.set(1950, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        date.set(getBirthYear(user), getBirthMonth(user) - 1, getBirthDay(user));
        //时间选择器
        datePicker = new TimePickerView.Builder(this, (pickedDate, view) -> {
            if (viewModel != null) {
                viewModel.updateBirthday(pickedDate);
            }
        }).setLayoutRes(R.layout.pickerview_time_layout, v -> {
            final Button btnCancel = v.findViewById(R.id.btnCancel);
            final Button btnSubmit = v.findViewById(R.id.btnSubmit);
            btnCancel.setOnClickListener(unused -> datePicker.dismiss());
            btnSubmit.setOnClickListener(unused -> {
                datePicker.returnData();
                datePicker.dismiss();
            });
        }).setType(new boolean[]{true, true, true, false, false, false}).setRangeDate(startdate, endDate).setDate(date)
                .setDecorView((ViewGroup) null).setDividerType(WheelView.DividerType.FILL).isCenterLabel(false).setContentSize(15).
                        setBgColor(getResources().getColor(R.color.color_ffffff)).setLineSpacingMultiplier(1.8f).isCyclic(false).build();
        datePicker.show();
    }

    /**
     * Falls back to 1970 when the stored birthday cannot be converted; e.g. 1988-07-15 gives 1988.
     */
    private int getBirthYear(UserModel user) {
        String year = DateUtils.convertDateFormat("yyyy-MM-dd", "yyyy", user.getBirthday());
        if (StringUtils.isEmpty(year)) {
            return 1970;
        }
        return Integer.parseInt(year);
    }

    /**
     * Returns the month as 1 to 12, or 1 when the birthday cannot be converted.
     */
    private int getBirthMonth(UserModel user) {
        String month = DateUtils.convertDateFormat("yyyy-MM-dd", "MM", user.getBirthday());
        if (StringUtils.isEmpty(month)) {
            return 1;
        }
        // parseInt drops the leading zero, so "07" becomes 7.
        return Integer.parseInt(month);
    }

    /**
     * Returns the day of the month from the stored date, or 1 when it cannot be converted.
     */
    private int getBirthDay(UserModel user) {
        String day = DateUtils.convertDateFormat("yyyy-MM-dd", "dd", user.getBirthday());
        if (StringUtils.isEmpty(day)) {
            return 1;
        }
        return Integer.parseInt(day);
    }

    @Override
    public void showSexChooser() {
        // Each choice updates the view model when one is present and then closes the dialog;
        // cancel only closes it.
        BottomSexChooseDialog dialog = new BottomSexChooseDialog(this);
        dialog.setSexChooseListener(new BottomSexChooseDialog.SexChooseListener() {
            @Override
            public void onMaleChosen() {
                if (viewModel != null) {
                    viewModel.updateSex(true);
                }
                dialog.dismiss();
            }

            @Override
            public void onFemaleChosen() {
                if (viewModel != null) {
                    viewModel.updateSex(false);
                }
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
