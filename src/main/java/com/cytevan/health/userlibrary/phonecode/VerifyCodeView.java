/*
 * A four-slot verification-code input. A hidden-cursor EditText receives the typing, and each
 * change is copied one character per TextView slot, with a blinking cursor line and a highlighted
 * underline on the first empty slot. The text watcher tells the InputCompleteListener whether
 * exactly CODE_LENGTH characters are present. getEditContent returns the text seen at the last
 * change.
 */
package com.cytevan.health.userlibrary.phonecode;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytevan.health.userlibrary.R;

/**
 * 验证码输入框，每位数字单独显示并带闪烁光标
 */
public class VerifyCodeView extends RelativeLayout {

    private TextView codeViews[];
    private View cursorLines[];
    private View underlines[];
    private EditText editText;
    /**
     * One AnimationDrawable per slot, each loaded by its own getDrawable call and started
     * separately.
     */
    private AnimationDrawable cursorAnimation0;
    private AnimationDrawable cursorAnimation1;
    private AnimationDrawable cursorAnimation2;
    private AnimationDrawable cursorAnimation3;
    /**
     * Index of the first empty slot, where the cursor and the highlight go. Stays 0 until the text
     * changes.
     */
    private int cursorIndex = 0;
    private Context context;
    /**
     * Sizes the three view arrays, while initViews fills four entries by id, so the length and the
     * ids must change together.
     */
    private static int CODE_LENGTH = 4;
    /**
     * Scratch flag for the watcher loop. It is set false before the loop and true at the first
     * empty slot, so later empty slots do not move cursorIndex.
     */
    private boolean cursorPending = true;
    /**
     * Null until the first text change, so getEditContent returns null before any input.
     */
    private String content;
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
        this.context = context;
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs , 0);
        this.context = context;
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, com.cytevan.health.userlibrary.R.layout.view_verify_code, this);
        initViews();
        startCursorAnimations();
        // The system cursor is hidden because the per-slot cursor lines take its place.
        editText.setCursorVisible(false);
        bindTextWatcher();
    }

    private void initViews() {
        codeViews = new TextView[CODE_LENGTH];
        codeViews[0] = findViewById(R.id.item_code_iv0);
        codeViews[1] = findViewById(R.id.item_code_iv1);
        codeViews[2] = findViewById(R.id.item_code_iv2);
        codeViews[3] = findViewById(R.id.item_code_iv3);
        editText = findViewById(R.id.item_edittext);

        cursorLines = new View[CODE_LENGTH];
        cursorLines[0] = findViewById(R.id.item_code_cursor_line0);
        cursorLines[1] = findViewById(R.id.item_code_cursor_line1);
        cursorLines[2] = findViewById(R.id.item_code_cursor_line2);
        cursorLines[3] = findViewById(R.id.item_code_cursor_line3);
        // Before any input, slot 0 shows the cursor and, below, the primary-colored underline.
        cursorLines[0].setVisibility(VISIBLE);

        underlines = new View[CODE_LENGTH];
        underlines[0] = findViewById(R.id.item_code_line0);
        underlines[1] = findViewById(R.id.item_code_line1);
        underlines[2] = findViewById(R.id.item_code_line2);
        underlines[3] = findViewById(R.id.item_code_line3);

        underlines[0].setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        underlines[1].setBackgroundColor(context.getResources().getColor(R.color.color_e5e5e5));
        underlines[2].setBackgroundColor(context.getResources().getColor(R.color.color_e5e5e5));
        underlines[3].setBackgroundColor(context.getResources().getColor(R.color.color_e5e5e5));
    }

    private void startCursorAnimations(){
        cursorAnimation0 = (AnimationDrawable) getResources().getDrawable(R.drawable.cursor_view);
        cursorLines[0].setBackground(cursorAnimation0);
        cursorAnimation0.start();

        cursorAnimation1 = (AnimationDrawable) getResources().getDrawable(R.drawable.cursor_view);
        cursorLines[1].setBackground(cursorAnimation1);
        cursorAnimation1.start();

        cursorAnimation2 = (AnimationDrawable) getResources().getDrawable(R.drawable.cursor_view);
        cursorLines[2].setBackground(cursorAnimation2);
        cursorAnimation2.start();

        cursorAnimation3 = (AnimationDrawable) getResources().getDrawable(R.drawable.cursor_view);
        cursorLines[3].setBackground(cursorAnimation3);
        cursorAnimation3.start();
    }

    private void bindTextWatcher() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                content = editText.getText().toString();

                if (null != inputCompleteListener) {
                    // Exactly four characters means complete. Any other length, including more
                    // than four, is reported as incomplete.
                    if (content.length() == CODE_LENGTH) {
                        inputCompleteListener.onInputComplete();
                    } else {
                        inputCompleteListener.onInputIncomplete();
                    }
                }

                cursorPending = false;
                // Every slot is reset first (cursor hidden, grey underline), then filled from
                // content. For example, "12" fills slots 0 and 1, and slot 2 becomes cursorIndex.
                for (int i=0; i<CODE_LENGTH; i++) {
                    cursorLines[i].setVisibility(GONE);
                    underlines[i].setBackgroundColor(context.getResources().getColor(R.color.color_e5e5e5));
                    if (i < content.length()) {
                        codeViews[i].setText(String.valueOf(content.charAt(i)));
                    } else {
                        codeViews[i].setText("");
                        if (!cursorPending) {
                            cursorIndex = i;
                            cursorPending = true;
                        }
                    }
                }

                // With all slots filled, every cursor stays hidden
                // and no underline is highlighted.
                if (content.length() >= CODE_LENGTH) {
                    return;
                }
                // For empty content the loop's first slot gives cursorIndex 0, so the cursor
                // returns to the start.
                cursorLines[cursorIndex].setVisibility(VISIBLE);
                underlines[cursorIndex].setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            }
        });
    }

    public interface InputCompleteListener {
        void onInputComplete();
        void onInputIncomplete();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public String getEditContent() {
        return content;
    }
}
