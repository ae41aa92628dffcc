/*
 * Shows one recommendation reason as a dialog along the bottom edge at full width. Depending on
 * type, the body is either the reason text or a row of tag chips built from the reason's tags. The
 * close area dismisses the dialog, and show resizes the window after it appears.
 */
package com.cytevan.health.tealibrary.home.effect;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.base.widget.TagAdapter;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.TeaRecommendReasonModel;
import com.cytevan.health.tealibrary.data.TeaTagModel;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class EffectReasonDialog extends Dialog {


    private TeaRecommendReasonModel reason;

    private TextView reasonText;

    /**
     * 1 shows the reason text and 2 fills the flex layout with tag names; any other value leaves
     * both empty.
     */
    private int type;

    private View rootView;

    private ImageView closeImage;
    private LinearLayout bottomLayout;
    private FlexboxLayout reasonFlex;

    public EffectReasonDialog(Context context, TeaRecommendReasonModel reason, int type) {
        super(context, R.style.bottomDialogStyle);
        this.reason = reason;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, and setContentView below attaches it once its
        // views are filled.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.effect_reason_dialog, null);
        bottomLayout = ((LinearLayout)rootView.findViewById(R.id.effect_bottom));
        reasonFlex = rootView.findViewById(R.id.reason_flex);
        Bitmap closeBitmap = BitmapUtils.tintBitmap(getContext(), R.mipmap.ic_close, R.color.color_999999);
        closeImage = rootView.findViewById(R.id.close_image_view);
        closeImage.setImageBitmap(closeBitmap);
        bindViews();
        setContentView(rootView);
    }

    private void bindViews() {
        TextView title = rootView.findViewById(R.id.title_text);
        reasonText = rootView.findViewById(R.id.reason_text);
        title.setText(reason.getTitle());
        bindReasons();
        RelativeLayout closeImage = rootView.findViewById(R.id.close_image);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void bindReasons() {
        if (type == 1) {
            reasonText.setText(reason.getReason());
        } else if (type == 2) {
            List<String> tagData = new ArrayList<>();
            // Each tag's name becomes one entry for TagAdapter, in the order of getTags.
            for(TeaTagModel model: reason.getTags()) {
                tagData.add(model.getName());
            }
            TagAdapter adapter = new TagAdapter(reasonFlex.getContext(), R.layout.effect_reason_item, tagData);
            adapter.bindTo(reasonFlex, null);
        }
    }

    @Override
    public void show() {
        super.show();
        // The window attributes are changed after super.show, so the dialog is placed at the
        // bottom with full width and wrapped height once it is visible.
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Removing the decor view padding lets the content reach the screen edges.
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setAttributes(attributes);
    }
}
