/*
 * Exercises the JS bridge of the app's WebView with a signed-in user. The loaded page gets the
 * token in its user agent and a mixed content mode, the sign-in call answers with the token, an
 * Alipay call without parameters is not answered while one with an order is, and the bind-phone
 * call opens the binding screen.
 */
package com.cytevan.health.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebSettings;

import com.cytevan.health.userlibrary.phonebind.PhoneBindActivity;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;

import org.junit.Test;

/** J42: native features called from H5 pages through the JS bridge. */
public class WebBridgeTest extends AccountTestCase {

    @Test
    public void pageGetsTheSignInAndAnAlipayAnswer() throws Exception {
        String token = signIn(PHONE).getToken();
        String url = server() + "/article/#/active/index";
        WebViewActivity page = openPage(url);
        assertEquals(url, loadedUrl(page));
        // The session token travels to the page inside the user agent string.
        assertTrue(page.getWebView().getSettings().getUserAgentString().contains(token));
        // a secure page runs no script fetched over plain http
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, page.getWebView().getSettings().getMixedContentMode());

        pageCalls(page, "cb1", "{\"action\":\"callOutLoginView\"}");
        assertTrue(lastScript(page).contains("cb1"));
        // The sign-in callback answers with the current token.
        assertTrue(lastScript(page).contains(token));

        // an order without its parameters is not paid
        pageCalls(page, "cb2", "{\"action\":\"alipay\"}");
        // No script answers the callback when params are missing.
        assertFalse(lastScript(page).contains("cb2"));

        pageCalls(page, "cb3", "{\"action\":\"alipay\",\"params\":\"{\\\"orderInfo\\\":\\\"app_id=1&biz_content=tea\\\"}\"}");
        waitFor(() -> lastScript(page).contains("cb3"));
        // The callback carries the Alipay result code 6001 that the test expects here.
        assertTrue(lastScript(page).contains("6001"));

        pageCalls(page, "cb4", "{\"action\":\"callOutBindPhoneView\"}");
        // The bridge call opens the phone binding screen from the page.
        assertEquals(PhoneBindActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }
}
