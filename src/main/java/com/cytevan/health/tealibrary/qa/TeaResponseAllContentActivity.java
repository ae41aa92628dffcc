/*
 * Shows the full text of a response label, passed to start() in the "extra_content" extra. The
 * page finishes on a tap on the text, or on a touch on the scroll container that moves less than 5
 * pixels. A long press on the text makes it selectable.
 */
package com.cytevan.health.tealibrary.qa;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cytevan.health.base.activity.BaseActivity;
import com.cytevan.health.tealibrary.R;

public class TeaResponseAllContentActivity extends BaseActivity implements View.OnTouchListener {

    /**
     * Written on ACTION_DOWN and compared with the coordinates taken on ACTION_UP to tell a tap
     * from a scroll.
     */
    private float downX = 0.0f;
    private float downY = 0.0f;
    private float upX = 0.0f;
    private float upY = 0.0f;
    private String content;

    public static void start(Context context, String content) {
        Intent starter = new Intent(context, TeaResponseAllContentActivity.class);
        starter.putExtra("extra_content", content);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tea_response_all_content_activity);

        // Without the extra, content stays null and the text view gets null text.
        if (getIntent() != null) {
            content = getIntent().getStringExtra("extra_content");
        }

        initViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        ScrollView container = findViewById(R.id.tea_response_all_container);
        container.setOnTouchListener(this);
        TextView responseAllContent = findViewById(R.id.tea_response_whole_content);
        // The long press only switches on text selection. Returning false leaves the event
        // unconsumed so the default long-press handling can still run.
        responseAllContent.setOnLongClickListener(v -> {
            responseAllContent.setTextIsSelectable(true);
            return false;
        });
        responseAllContent.setOnClickListener(v -> this.finish());
        responseAllContent.setText(content);
    }

    /**
     * A tap on the container (moving less than 5 pixels) closes this page.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.tea_response_all_container) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = motionEvent.getX();
                    downY = motionEvent.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // performClick is called on every release, as the ClickableViewAccessibility
                    // suppression above expects from a custom touch listener.
                    view.performClick();
                    upX = motionEvent.getX();
                    upY = motionEvent.getY();
                    // Both axes must move less than 5 pixels. For example, a touch down at (100,
                    // 200) and release at (103, 202) moves by 3 and 2, so the page finishes. A
                    // 20-pixel drag falls through and returns false, which lets the ScrollView
                    // scroll.
                    if (Math.abs(upX - downX) < 5f && Math.abs(downY - upY) < 5f) {
                        this.finish();
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }

        return false;
    }

}
