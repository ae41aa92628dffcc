/*
 * Bottom-sheet dialog that lists the installed Baidu and Amap apps, plus a cancel row, for opening
 * one location. Installation is checked once when the popup is built, and the rows are built in
 * onCreate from that result. Tapping a row reports its option to the listener, asks MapNavigator
 * to open that map, then closes. showOrWarn covers the case where neither app is installed by
 * showing a toast instead of an empty sheet.
 */
package com.cytevan.health.tealibrary.home.map;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.tealibrary.R;

import java.util.Objects;

/**
 * 地图
 *
 */

public class MapShowPopup extends Dialog {
  /**
   * Set once in the constructor; an app installed while this popup exists is not picked up.
   */
  private boolean baiduInstalled = false;
  private boolean gaodeInstalled = false;
  private Context context;
  private double longitude;
  private double latitude;
  private String address;
  private LinearLayout contentLayout;
  private OnSelectListener listener;

  public MapShowPopup(Context context, double longitude, double latitude, String address) {
    super(context, R.style.bottomDialogStyle);
    MapNavigator mapNavigator = MapNavigator.getInstance(getContext());
    this.baiduInstalled = mapNavigator.isAppInstalled("com.baidu.BaiduMap");
    this.gaodeInstalled = mapNavigator.isAppInstalled("com.autonavi.minimap");
    this.context = context;
    this.longitude = longitude;
    this.latitude = latitude;
    this.address = address;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // contentLayout must be found before addOptions, which adds every row to it.
    View contentView = LayoutInflater.from(context).inflate(R.layout.map_show_popup, null, false);
    contentLayout = contentView.findViewById(R.id.content_layout);
    addOptions();
    setContentView(contentView);
  }

  private void addOption(String text, final int option, boolean withDivider) {
    TextView textView = new TextView(getContext());
    textView.setText(text);
    // 15dp is converted to pixels and then to sp, because setTextSize reads its argument as sp.
    textView.setTextSize(UiUtils.pxToSp(getContext(), UiUtils.dpToPx(context, 15.0F)));
    textView.setTextColor(context.getResources().getColor(R.color.color_999999));
    textView.setGravity(Gravity.CENTER);
    textView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener hears the choice before the map opens and the dialog is dismissed.
        if (listener != null) {
          listener.onMapSelected(option);
        }
        MapNavigator.getInstance(getContext()).openMap(longitude, latitude, address, option);
        dismiss();
      }
    });
    contentLayout.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(context, 50.0F)));
    // Only the Baidu row asks for a divider, so a thin line separates Baidu from Amap when both
    // are listed.
    if (withDivider) {
      View line = new View(context);
      line.setBackgroundColor(context.getResources().getColor(R.color.color_e5e5e5));
      contentLayout.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelOffset(R.dimen.divider_line_height_0_5)));
    }
  }

  /**
   * A taller light band separates the app rows from the 50dp cancel row.
   */
  private void addCancelOption() {
    View divider = new View(getContext());
    divider.setBackgroundColor(context.getResources().getColor(R.color.color_f8f8f8));
    contentLayout.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelOffset(R.dimen.divider_line_height_9)));

    TextView textView = new TextView(getContext());
    textView.setText(context.getResources().getString(R.string.cancel));
    textView.setTextSize(UiUtils.pxToSp(getContext(), UiUtils.dpToPx(context, 15.0F)));
    textView.setTextColor(context.getResources().getColor(R.color.color_999999));
    textView.setGravity(Gravity.CENTER);
    textView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    contentLayout.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(context, 50.0F)));
  }

  private void addOptions() {
    if (baiduInstalled) {
      // Codes 1 and 2 match MapNavigator.openMap; option 3, Tencent, is never offered here.
      addOption(context.getResources().getString(R.string.baidu_text_string), 1, true);
    }
    if (gaodeInstalled) {
      addOption(context.getResources().getString(R.string.gaode_text_string), 2, false);
    }
    // With no app installed there are no rows, and showOrWarn does not show the dialog at all.
    if (gaodeInstalled || baiduInstalled) {
      addCancelOption();
    }
  }

  @Override
  public void show() {
    super.show();
    // Once shown, the window is pinned to the bottom at full width and content height, and decor
    // padding is removed so rows reach the screen edges.
    WindowManager.LayoutParams layoutParams = Objects.requireNonNull(getWindow()).getAttributes();
    layoutParams.gravity = Gravity.BOTTOM;
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    getWindow().getDecorView().setPadding(0, 0, 0, 0);
    getWindow().setAttributes(layoutParams);
  }

  /**
   * Shows the dialog, or reports option 0 and a toast when no supported map app is installed.
   */
  public void showOrWarn() {
    if (gaodeInstalled || baiduInstalled) {
      show();
    } else {
      if (listener != null) {
        // Option 0 tells the listener that no map could be offered.
        listener.onMapSelected(0);
      }
      Toast.makeText(context, context.getResources().getString(R.string.no_install_map), Toast.LENGTH_SHORT).show();
    }
  }

  public void setOnSelectListener(OnSelectListener listener) {
    this.listener = listener;
  }

  public interface OnSelectListener {
    void onMapSelected(int option);
  }
}
