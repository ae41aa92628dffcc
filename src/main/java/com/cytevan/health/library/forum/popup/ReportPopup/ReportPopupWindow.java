/*
 * Shows a bottom popup listing five fixed report reasons; picking one reports a question or answer
 * and, on success, tells the caller. The constructor builds the view, fills the list, then dims
 * the host window, and dismissal restores it. The popup is its own ReportNavigator: the shared row
 * view model calls confirmReportClick. That method goes to ForumRepository.reportTarget and, on
 * success, shows a toast, hands a labelled reason to ReportCallback and closes.
 */
package com.cytevan.health.library.forum.popup.ReportPopup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cytevan.health.base.ContentTypeEnum;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.library.forum.R;
import com.cytevan.health.library.forum.data.source.ForumDataSource;
import com.cytevan.health.library.forum.data.source.ForumRepository;
import com.cytevan.health.library.forum.databinding.ReportPopupBinding;

import java.util.ArrayList;
import java.util.List;

public class ReportPopupWindow extends PopupWindow implements ReportNavigator{

    private Context context;
    private Activity activity;
    /**
     * Id of the reported item. Together with isAnswer it decides whether a question or an answer
     * is reported.
     */
    private int questionId;
    private boolean isAnswer;
    private RecyclerView recyclerView;
    private ReportCallback callback;

    public ReportPopupWindow(Activity activity, boolean isAnswer, int questionId, ReportCallback callback) {
        super(activity);
        this.isAnswer = isAnswer;
        this.questionId = questionId;
        this.activity = activity;
        this.context = activity;
        this.callback = callback;
        // initView must run first because it assigns recyclerView, which loadReportReasons
        // dereferences.
        initView();
        loadReportReasons();
        dimBackground(activity.getWindow());
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // This uses the constructor parameter, not the field, so restoreBackground
                // clearing the field does not break the window lookup.
                restoreBackground(activity.getWindow());
            }
        });
    }

    private void loadReportReasons() {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        ReportIemViewModel reportIemViewModel = new ReportIemViewModel(context);
        ReportAdapter adapter = new ReportAdapter(reportIemViewModel , this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The order here is the display order. The adapter shows nothing until updateData receives
        // this list.
        List<String> reasons = new ArrayList<String>();
        reasons.add("内容侵权");
        reasons.add("广告信息");
        reasons.add("色情话题");
        reasons.add("人身攻击");
        reasons.add("其他理由");
        adapter.updateData(reasons);
    }

    @SuppressLint("InflateParams")
    private void initView() {
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.PopupBottomAnimation);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.report_popup, null);
        ReportPopupBinding reportPopupBinding = ReportPopupBinding.bind(view);
        recyclerView = reportPopupBinding.reportRecycler;
        // The popup itself is exposed to the layout as its view variable, next to a
        // ReportViewModel as viewModel.
        reportPopupBinding.setView(this);
        ReportViewModel model = new ReportViewModel(context);
        model.setNavigator(this);
        reportPopupBinding.setViewModel(model);
        // Cancel closes the popup, which runs the dismiss listener that undims the host window.
        TextView cancelText = view.findViewById(R.id.cancel_text);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        // Taps outside do not close the popup. Being focusable lets it take key input such as the
        // back key.
        setOutsideTouchable(false);
        setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * 背景调暗
     */
    private void dimBackground(final Window window) {
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        // The activity window is drawn at 40% opacity behind the popup until restoreBackground
        // sets it back to 1.0.
        windowLayoutParams.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(windowLayoutParams);
    }

    private void restoreBackground(final Window window) {
        // Drops the held activity reference so the dismissed popup no longer keeps it.
        if (activity != null) {
            activity = null;
        }
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.alpha = 1.0f;
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(windowLayoutParams);
    }

    @Override
    public void confirmReportClick(final String reason) {
        // Example: with isAnswer true the item is reported as the FORUM_ANSWER type, otherwise as
        // FORUM_QUESTION; the same questionId is sent either way.
        String forumType = isAnswer ? ContentTypeEnum.FORUM_ANSWER.getTypeName() : ContentTypeEnum.FORUM_QUESTION.getTypeName();
        ForumRepository.getInstance().reportTarget(context, forumType, questionId, reason, new ForumDataSource.ReportCallback() {
            @Override
            public void onSucceed() {
                Toast.makeText(context, "感谢您的反馈", Toast.LENGTH_SHORT).show();
                // callback is used without a null check, so the constructor must receive a
                // non-null one. It gets the reason behind a fixed prefix, not the bare reason.
                callback.onReported("举报-" + reason);
                dismiss();
            }

            @Override
            public void onFailed(int code, String description) {

            }
        });

    }

    /**
     * Implemented by the caller to learn which reason was reported once the repository call
     * succeeded.
     */
    public interface ReportCallback {
        void onReported(String report);
    }

}
