/*
 * Web result activity that adds three hooks to the JS-bridge WebViewActivity. When the page saves
 * a physique, the physicalId from the message's params is also written into the cached user model.
 * When the page opens an external URL, this activity finishes. When the activity is destroyed, it
 * posts a PhysiqueResultClosedEvent on the default EventBus.
 */
package com.cytevan.health.library.questionnaire.result;

import android.os.Bundle;

import com.cytevan.health.base.event.PhysiqueResultClosedEvent;
import com.cytevan.health.library.questionnaire.QuestionnaireManager;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问卷调查结果页面
 */

public class QuestionnaireResultWebActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void savePhysique(JSONObject jsonObject) {
        // 保存结果中的体质ID到用户信息
        super.savePhysique(jsonObject);
        // getJSONObject and getInt throw JSONException for a missing or mistyped key, so such a
        // message is only logged and the user stays unchanged. Only ids above zero are stored.
        try {
            JSONObject params = jsonObject.getJSONObject("params");
            if (params != null) {
                int physicalId = params.getInt("physicalId");
                if (physicalId > 0) {
                    UserModel userModel = QuestionnaireManager.getInstance().loadUserModel(this);
                    if (userModel != null) {
                        userModel.setPhysiqueId(physicalId);
                        QuestionnaireManager.getInstance().saveUserModel(this, userModel);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openExternalUrl(JSONObject jsonObject) {
        super.openExternalUrl(jsonObject);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new PhysiqueResultClosedEvent());
    }
}
