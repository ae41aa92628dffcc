// Stand-in for the ZXing Android scanner screen (com.google.zxing.activity.CaptureActivity), an
// unpublished scanner module that no registry serves: only what this app uses.
package com.google.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The scan screen. There is no camera scanner here, so it closes at once and returns
 * RESULT_CANCELED with no "result" extra: the caller sees that no code was scanned.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
