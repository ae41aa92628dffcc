/*
 * A centered dialog that offers to open a plan's result. The close icon only dismisses it, while
 * tapping the result text first notifies OnReportListener with this class's name and then
 * dismisses. Touching outside also cancels it. onContentSet narrows the content to the screen
 * width minus the value UiUtils.dpToPx returns for 80.
 */
package com.cytevan.health.library.fitness.popup;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.base.dialog.BaseDialog;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.library.fitness.R;

@PageTitle(title = "plan_report")
public class FitnessReportPopup extends BaseDialog {

    public FitnessReportPopup(Context context, int planId, FitnessReportPopup.OnReportListener listener) {
        super(context, R.layout.fitness_result_popup, true);
        ImageView closeBtn = contentView.findViewById(R.id.close_iv);
        // Dismisses without notifying the listener.
        closeBtn.setOnClickListener(view -> FitnessReportPopup.this.dismiss());
        TextView textView = contentView.findViewById(R.id.see_fitness_result_text);
        textView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onResultClick(FitnessReportPopup.this.getClass().getName());
            }
            FitnessReportPopup.this.dismiss();
        });
        setCanceledOnTouchOutside(true);
    }

    /**
     * The width is set before the base implementation is called, so it is already in place when
     * the base receives the view.
     */
    @Override
    public void onContentSet(View contentView) {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        LinearLayout contentLayout = contentView.findViewById(R.id.content_layout);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        params.width = dm.widthPixels - UiUtils.dpToPx(getContext(), 80.0F);
        contentView.setLayoutParams(params);
        super.onContentSet(contentView);
    }

    public interface OnReportListener {

        void onResultClick(String className);

    }

}
