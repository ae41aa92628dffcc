/*
 * A centered dialog shown for a successful fitness sign, with the total from
 * FitnessSignResultModel.getTotalSign formatted into its description. The share button notifies
 * OnSignShareListener with the same result model, when a listener is set, and then dismisses. The
 * close icon and outside touches dismiss without notifying. onContentSet sizes the dialog the same
 * way as FitnessReportPopup, to the screen width minus the value UiUtils.dpToPx returns for 80.
 */
package com.cytevan.health.library.fitness.popup;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.base.dialog.BaseDialog;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.source.FitnessSignResultModel;

public class FitnessSignSuccessDialog extends BaseDialog {

    /**
     * result must be non-null: it is read straight away for the description and kept by the share
     * lambda for the listener.
     */
    public FitnessSignSuccessDialog(Context context, FitnessSignResultModel result, FitnessSignSuccessDialog.OnSignShareListener listener) {
        super(context, R.layout.fitness_sign_success_dialog, true);
        ImageView closeBtn = contentView.findViewById(R.id.close_iv);
        closeBtn.setOnClickListener(view -> FitnessSignSuccessDialog.this.dismiss());
        TextView descView = contentView.findViewById(R.id.fitness_sign_success_dialog_desc);
        descView.setText(context.getString(R.string.text_fitness_sign_success_dialog_desc, result.getTotalSign()));
        TextView shareBtn = contentView.findViewById(R.id.to_share_text);
        shareBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.onShareClick(result);
            }
            FitnessSignSuccessDialog.this.dismiss();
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

    public interface OnSignShareListener {

        void onShareClick(FitnessSignResultModel result);

    }

}
