package com.cytevan.health.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cytevan.health.R;
import com.cytevan.health.testing.AppTestCase;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;

import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the account tests: the code screen, the app's own toasts, list rows, H5 pages. */
public abstract class AccountTestCase extends AppTestCase {

    protected void typeCode(Activity codeScreen, String code) {
        ((EditText) codeScreen.findViewById(R.id.item_edittext)).setText(code);
        settle();
    }

    /** The text of the last toast, plain or with the app's own toast view. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            TextView view = find(toast.getView(), TextView.class);
            return view == null ? null : view.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The list row that shows this text. */
    static View row(Activity activity, String label) {
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), label) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + label);
    }

    /** Opens an H5 page in the app's WebView, lets it finish loading and the app ask the page for its share settings. */
    protected WebViewActivity openPage(String url) {
        WebViewActivity page = launch(WebViewActivity.class, new Intent().putExtra("extra_load_url", url));
        pageLoaded(page);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        return page;
    }
}
