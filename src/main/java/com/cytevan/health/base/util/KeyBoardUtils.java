/*
 * Registers itself as a global layout listener on the window's decor view. On each layout pass it
 * compares the decor height with the bottom of the visible frame to detect the soft keyboard.
 * keyboardHeight holds the last reported height, or 0 when the keyboard is closed, so the listener
 * hears of each change once. register and unregister must be paired on the same instance.
 */
package com.cytevan.health.base.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the activity's visible area and reports when the soft keyboard opens or closes.
 */
public class KeyBoardUtils implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View rootView;
    private OnKeyBoardListener listener;
    private int keyboardHeight;

    public KeyBoardUtils(Activity activity) {
        rootView = activity.getWindow().getDecorView();
    }

    public void setOnKeyBoardListener(OnKeyBoardListener listener) {
        this.listener = listener;
    }

    public void register() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void unregister() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public void startListening() {
        register();
    }

    public void stopListening() {
        unregister();
    }

    /**
     * A hidden part taller than a fifth of the screen is taken as the keyboard.
     */
    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getHeight();
        // For example, a 2000 px decor view with a visible bottom of 1200 hides 800 px, which is
        // more than 400, so the keyboard is reported open with height 800.
        int hidden = screenHeight - visible.bottom;
        if (hidden > screenHeight / 5) {
            if (keyboardHeight != hidden) {
                keyboardHeight = hidden;
                if (listener != null) {
                    listener.OnKeyBoardPop(hidden);
                }
            }
        } else if (keyboardHeight != 0) {
            // The close callback gets the height last reported as open, because keyboardHeight is
            // reset before it runs.
            int oldHeight = keyboardHeight;
            keyboardHeight = 0;
            if (listener != null) {
                listener.OnKeyBoardClose(oldHeight);
            }
        }
    }

    public interface OnKeyBoardListener {

        void OnKeyBoardPop(int keyboardHeight);

        void OnKeyBoardClose(int oldKeyboardHeight);
    }
}
