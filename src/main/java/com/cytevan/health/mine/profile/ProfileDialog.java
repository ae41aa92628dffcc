/*
 * Dialog that shows the perfect_dialog_layout view and closes when its close icon is tapped. The
 * view is inflated in onCreate, and bindCloseButton runs after the inflation, since it needs that
 * view.
 */
package com.cytevan.health.mine.profile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.cytevan.health.R;
import com.cytevan.health.base.dialog.BaseDialog;

public class ProfileDialog extends BaseDialog {

    private Context context;
    private View dialogView;

    @Override
    @SuppressLint("InflateParams")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // Inflated with no parent, which the InflateParams suppression covers; setContentView then
        // supplies the parent.
        dialogView= LayoutInflater.from(context).inflate(R.layout.perfect_dialog_layout,null,false);
        setContentView(dialogView);
        bindCloseButton();
    }

    private void bindCloseButton() {
        ImageView dialogClose= dialogView.findViewById(R.id.dialog_close);
        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    protected ProfileDialog() {
        super(null);
    }
}
