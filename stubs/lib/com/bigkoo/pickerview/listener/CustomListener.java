// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), not served by Maven Central: only the
// members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Gets the picker's custom layout once it is inflated, so the caller can wire its buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
