/*
 * Regroups the typed text after every edit. A TextWatcher attached in the constructor strips all
 * spaces, then puts one space before the fourth character and one before the eighth. It writes the
 * text back only when the result differs, so the field always holds the grouped form.
 */
package com.cytevan.health.base.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Phone number input that shows the number in groups, "138 0013 8000"; readers strip the spaces.
 */
public class TelEditText extends AppCompatEditText {

    /**
     * Delegates so that the watcher is attached in only one place, the three-argument constructor.
     */
    public TelEditText(Context context) {
        this(context, null);
    }

    /**
     * Passing editTextStyle as the default style keeps the normal edit-text look when the XML
     * gives no style attribute.
     */
    public TelEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public TelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character other than a space is kept, so the grouping counts characters, not
                // just digits.
                String digits = s.toString().replace(" ", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // Spaces go before indexes 3 and 7, so "13800138000" becomes "138 0013 8000".
                    // Characters after the eleventh get no further spaces.
                    if (i == 3 || i == 7) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                // s.replace fires afterTextChanged again. The second pass finds the text already
                // grouped and leaves it alone, which ends the recursion.
                if (!grouped.toString().equals(s.toString())) {
                    s.replace(0, s.length(), grouped);
                }
            }
        });
    }
}
