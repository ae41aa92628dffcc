/*
 * Receives the Weibo app's reply to a share request, forwards it to the shared WeiboShareHandler,
 * then finishes. Fetching the handler here swaps the handler's stored context for this activity.
 */
package com.cytevan.health.userlibrary.sina;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

public class WBShareCallBackActivity extends Activity implements IWeiboHandler.Response {

    private WeiboShareHandler shareHandler;
    private Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        if (shareHandler == null) {
            shareHandler = WeiboShareHandler.getInstance(this, this.savedInstanceState);
        }
        // handleResponse does nothing if the handler has not created its share API yet, as happens
        // with a newly built instance.
        shareHandler.handleResponse(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (shareHandler == null) {
            shareHandler = WeiboShareHandler.getInstance(this, savedInstanceState);
        }
        shareHandler.handleResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        if (shareHandler == null) {
            shareHandler = WeiboShareHandler.getInstance(this, savedInstanceState);
        }
        shareHandler.onResponse(baseResponse);
        // The activity exists only to relay this one reply, so it closes after forwarding it.
        finish();
    }
}
