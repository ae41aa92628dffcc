/*
 * A bottom-sheet dialog that collects feedback on a fitness plan by swapping pages inside one
 * container. The start page leads either to a tag page, loaded through FitnessDataRepository, or
 * straight to submission. Submitting sends the plan id and the chosen tag record ids. For tag
 * submissions, the returned progress model decides whether a completed page or an improved-result
 * page is shown. One onClick handles every page's buttons by view id. Closing stores a dated
 * record of the plan in preferences, and actions such as starting a new plan or sharing a report
 * are passed out through OnFeedbackListener.
 */
package com.cytevan.health.library.fitness.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytevan.health.base.dialog.BaseBottomDialog;
import com.cytevan.health.base.util.DateUtils;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessDetailModel;
import com.cytevan.health.library.fitness.data.FitnessProgressModel;
import com.cytevan.health.library.fitness.data.FitnessRecordRequest;
import com.cytevan.health.library.fitness.data.FitnessTagModel;
import com.cytevan.health.library.fitness.data.source.FitnessDataRepository;
import com.cytevan.health.library.fitness.data.source.FitnessDataSource;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

@PageTitle(title = "plan_feedback")
public class FitnessFeedbackPopup extends BaseBottomDialog {

    /**
     * Each page is inflated into this container after the previous page's views are removed.
     */
    private LinearLayout contentLayout;
    private FitnessDetailModel detailModel;
    /**
     * Assigned by showTagsPage; bindTags fills it when the tags arrive.
     */
    private FlexboxLayout tagsLayout;
    /**
     * Record ids of the currently selected tags, in click order. The list is cleared whenever a
     * new tag list is bound.
     */
    private List<Integer> selectedTagIds = new ArrayList<>();
    /**
     * Stays null until a tag submission returns a model. onClick reads it on close to decide
     * whether to show the report popup.
     */
    private FitnessProgressModel feedbackResult = null;
    private FitnessDataRepository repository;
    private FitnessFeedbackPopup.OnFeedbackListener feedbackListener;

    /**
     * Used only when building the share report popup.
     */
    private int width;
    private int height;

    public FitnessFeedbackPopup(Context context, FitnessDetailModel detailModel, int width, int height,
                                FitnessFeedbackPopup.OnFeedbackListener feedbackListener) {
        super(context);
        this.detailModel = detailModel;
        repository = FitnessDataRepository.getInstance();
        this.width = width;
        this.height = height;
        this.feedbackListener = feedbackListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached to the base dialog's rootView; every page goes into fitness_feedback_container
        // inside it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fitness_feedback_popup, rootView, true);
        contentLayout = view.findViewById(R.id.fitness_feedback_container);
        titleView.setText(getContext().getResources().getString(R.string.fitness_feedback));
        showStartPage();
    }

    /**
     * The improved button opens the tag page, while the ignore button submits without showing the
     * tag page.
     */
    private void showStartPage() {
        contentLayout.removeAllViews();
        View view = getLayoutInflater()
                .inflate(R.layout.fitness_feedback_popup_start, contentLayout, true);
        View improvedBtn = view.findViewById(R.id.fitness_improved_btn);
        improvedBtn.setOnClickListener(this);
        View ignoreBtn = view.findViewById(R.id.fitness_ignore_btn);
        ignoreBtn.setOnClickListener(this);
        TextView daysText = view.findViewById(R.id.fitness_feedback_plan_goes_days);
        // Formats the plan's day count into the string resource.
        daysText.setText(getContext().getString(R.string.fitness_feedback_plan_goes_days, detailModel.getPlanDays()));
    }

    private void showTagsPage() {
        contentLayout.removeAllViews();
        View tagsLayoutView = getLayoutInflater()
                .inflate(R.layout.fitness_feedback_tags_popup, contentLayout, true);
        View submitBtn = tagsLayoutView.findViewById(R.id.fitness_improved_tags_btn);
        submitBtn.setOnClickListener(this);
        tagsLayout = tagsLayoutView.findViewById(R.id.symptom_tags_flex_box);
        // Loads tags asynchronously. On an error the message is shown and the start page returns.
        loadTags(detailModel.getUserPlanId());
    }

    /**
     * The slogan depends on the selection: no tags chosen picks slogan_2, and one or more picks
     * slogan_1.
     */
    private void showImprovedResultPage(FitnessProgressModel model) {
        contentLayout.removeAllViews();
        View layout = getLayoutInflater()
                .inflate(R.layout.fitness_feedback_improved_result_popup, contentLayout, true);
        View startNewBtn = layout.findViewById(R.id.start_new_fitness_btn);
        startNewBtn.setOnClickListener(this);
        View shareBtn = layout.findViewById(R.id.share_fitness_report_btn);
        shareBtn.setOnClickListener(this);
        TextView withBonus = layout.findViewById(R.id.fitness_feedback_success_with_bonus);
        withBonus.setText(getContext().getString(R.string.fitness_feedback_succeed_with_bonus,
                model.getPointNum()));

        TextView slogan = layout.findViewById(R.id.fitness_feedback_success_slogan);
        slogan.setText(selectedTagIds.isEmpty()
                ? R.string.fitness_feedback_success_slogan_2
                : R.string.fitness_feedback_success_slogan_1);
    }

    /**
     * Used for both finished and advanced results. An advanced result shows the forward texts;
     * anything else shows the plain title with getBeatNumberPercent formatted into the
     * description.
     */
    private void showCompletedPage(FitnessProgressModel model) {
        contentLayout.removeAllViews();
        View layout = getLayoutInflater()
                .inflate(R.layout.fitness_feedback_completed_popup, contentLayout, true);
        View shareBtn = layout.findViewById(R.id.share_fitness_report_btn);
        shareBtn.setOnClickListener(this);
        TextView title = layout.findViewById(R.id.fitness_feedback_completed_title);
        TextView desc = layout.findViewById(R.id.fitness_feedback_completed_desc);
        if (model.isAdvance()) {
            title.setText(R.string.fitness_feedback_completed_forward_title);
            desc.setText(R.string.fitness_feedback_completed_forward_desc);
        } else {
            title.setText(R.string.fitness_feedback_completed_title);
            desc.setText(getContext()
                    .getString(R.string.fitness_feedback_completed_desc, model.getBeatNumberPercent()));
        }
    }

    /**
     * On success the tags are bound. On error the message is shown as a toast and the start page
     * replaces the tag page.
     */
    private void loadTags(int planId) {
        repository.refreshTags(getContext(), planId, new FitnessDataSource.TagListCallback() {
            @Override
            public void onTagsLoaded(List<FitnessTagModel> models) {
                bindTags(models);
            }

            @Override
            public void onError(int errorCode, String msg) {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                showStartPage();
            }
        });
    }

    /**
     * Rebuilds the flex box from scratch, clearing the selection first so ids from an earlier load
     * cannot carry over. Each tag view is inflated without being attached and then added, and its
     * TextView carries the model as its view tag for the click handler.
     */
    private void bindTags(List<FitnessTagModel> models) {
        selectedTagIds.clear();
        tagsLayout.removeAllViews();
        for (FitnessTagModel model : models) {
            View layout = LayoutInflater.from(getContext()).inflate(R.layout.fitness_already_change_tag,
                    tagsLayout, false);
            TextView textView = layout.findViewById(R.id.fitness_tag_text);
            textView.setSelected(false);
            textView.setText(model.getTagName());
            textView.setTag(model);
            // Toggles the TextView's selected state together with the matching text color and
            // background, then mirrors the new state into selectedTagIds.
            textView.setOnClickListener(v -> {
                FitnessTagModel tag = (FitnessTagModel) v.getTag();
                if (v.isSelected()) {
                    v.setSelected(false);
                    ((TextView) v).setTextColor(v.getContext().getResources().getColor(R.color.color_666666));
                    v.setBackgroundResource(R.drawable.drawable_rectangle_solid_f8f8f8_radius_2);
                } else {
                    v.setSelected(true);
                    ((TextView) v).setTextColor(v.getContext().getResources().getColor(R.color.color_ffffff));
                    v.setBackgroundResource(R.drawable.drawable_rectangle_color_23b1b4_radius_2);
                }
                updateTagSelection(tag, v.isSelected());
            });
            tagsLayout.addView(layout);
        }
    }

    private void updateTagSelection(FitnessTagModel model, boolean selected) {
        if (selected) {
            selectedTagIds.add(model.getRecordId());
        } else {
            // Boxing forces List.remove(Object), which removes the id by value; a plain int would
            // call remove(int) and drop an element by position. With duplicate ids, only the first
            // match is removed.
            selectedTagIds.remove(Integer.valueOf(model.getRecordId()));
        }
    }

    /**
     * Sends the plan id and the current selectedTagIds. On the ignore path (hasTags false), any
     * successful reply dismisses the dialog. For tag submissions, a null model changes nothing;
     * otherwise the result is stored, and a finished or advanced model shows the completed page
     * while any other shows the improved-result page. Errors are ignored, leaving the current page
     * in place.
     */
    private void submitFeedback(boolean hasTags) {
        repository.loadProgress(getContext(), detailModel.getUserPlanId(), selectedTagIds, new FitnessDataSource.ProgressCallback() {
            @Override
            public void onProgressLoaded(FitnessProgressModel model) {
                if (hasTags) {
                    if (model != null) {
                        feedbackResult = model;
                        if (model.isFinished()) {
                            showCompletedPage(model);
                        } else if (model.isAdvance()) {
                            showCompletedPage(model);
                        } else {
                            showImprovedResultPage(model);
                        }
                    }
                } else {
                    dismiss();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
            }
        });
    }

    /**
     * Dispatches by view id across all pages and the close view.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close_image_view) {
            // Only a finished result offers the report popup. Its result click is forwarded as
            // onFeedbackFinished, carrying the report popup's class name.
            if (feedbackResult != null && feedbackResult.isFinished()) {
                FitnessReportPopup reportPopup = new FitnessReportPopup(getContext(), detailModel.getUserPlanId(), className -> {
                    if (feedbackListener != null) {
                        feedbackListener.onFeedbackFinished(className);
                    }
                });
                reportPopup.show();
            }

            // Every close stores a record of this plan dated today as yyyy-MM-dd, saved as JSON
            // under key_fitness_feedback_record, whether or not feedback was sent.
            FitnessRecordRequest record = new FitnessRecordRequest(detailModel.getUserPlanId(), DateUtils.getCurrentDate("yyyy-MM-dd"));
            IPreference preference = IPreference.PreferenceFactory.create(getContext());
            preference.put("key_fitness_feedback_record", record.toJson());
            dismiss();
        } else if (id == R.id.fitness_improved_btn) {
            showTagsPage();
        } else if (id == R.id.fitness_ignore_btn) {
            submitFeedback(false);
        } else if (id == R.id.fitness_improved_tags_btn) {
            submitFeedback(true);
        } else if (id == R.id.start_new_fitness_btn) {
            // Passes this popup's class name before dismissing.
            if (feedbackListener != null) {
                feedbackListener.onStartNewFitness(getClass().getName());
            }
            dismiss();
        } else if (id == R.id.share_fitness_report_btn) {
            // The report callbacks control dismissal: onReady and onFailed dismiss, while onShare
            // forwards the bitmap with the share tips text and does not use the source and desc it
            // receives.
            new FitnessReportPopup2(getContext(), detailModel.getUserPlanId(),
                    width, height, new FitnessReportPopup2.ReportCallback() {
                @Override
                public void onShare(String source, String desc, Bitmap bitmap) {
                    if (feedbackListener != null) {
                        feedbackListener.onShareReport(FitnessFeedbackPopup.this.getClass().getName(), getContext().getString(R.string.text_fitness_report_share_tips), bitmap);
                    }
                }

                @Override
                public void onReady() {
                    dismiss();
                }

                @Override
                public void onFailed() {
                    dismiss();
                }
            });
        }
    }

    /**
     * Each callback receives the class name of the popup it comes from.
     */
    public interface OnFeedbackListener {

        void onStartNewFitness(String className);

        void onShareReport(String className, String shareText, Bitmap bitmap);

        void onFeedbackFinished(String className);

    }

}
