/*
 * Builds a full-width bottom popup from one layout and fills its list with one text row per
 * brewing tip. Each row is inflated from a separate item layout and added in list order. A close
 * view inside the layout dismisses the popup.
 */
package com.cytevan.health.tealibrary.detail.brewing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.TeaDetailBrewModel;

import java.util.List;

/**
 * Bottom popup listing the brewing tips, one line each.
 */
public class BrewingTipPopup extends PopupWindow {

    @SuppressLint("InflateParams")
    public BrewingTipPopup(Context context, List<TeaDetailBrewModel.TeaBrewTipModel> tipList) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.tea_detail_brew_tips_popup, null);
        LinearLayout tipsLayout = view.findViewById(R.id.brew_tips_layout);
        // A null list, like an empty one, leaves the tip list with no rows.
        if (tipList != null) {
            for (TeaDetailBrewModel.TeaBrewTipModel tip : tipList) {
                // Passing tipsLayout with attachToRoot false gives the row the parent's layout
                // params without adding it yet; addView then attaches it exactly once.
                TextView tipView = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.tea_detail_brew_tip_item, tipsLayout, false);
                tipView.setText(tip.content);
                tipsLayout.addView(tipView);
            }
        }
        view.findViewById(R.id.brew_tips_close).setOnClickListener(v -> dismiss());
        setContentView(view);
        // Being focusable, accepting outside touches and having a non-null background together let
        // a touch outside the popup or the back key dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
    }
}
