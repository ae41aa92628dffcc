/*
 * Process-wide push entry point, created lazily by getInstance. Construction initializes Umeng,
 * registers for a device token, routes incoming messages to UMengNotificationService, registers
 * the vendor channels and installs a handler for custom messages. bindUser and unbindUser tie the
 * device to a user through an alias built from the user id and the stored token, so bindUser does
 * nothing until a token has been saved. handlePush turns an ATTACHED JSON payload into navigation
 * chosen by its type.
 */
package com.cytevan.health.base.session;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.badoo.mobile.util.WeakHandler;
import com.cytevan.health.base.data.InformationModel;
import com.cytevan.health.base.event.NamedId;
import com.cytevan.health.base.push.PushContentModel;
import com.cytevan.health.base.push.UMengNotificationService;
import com.cytevan.health.base.route.RouteNavigator;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.base.util.IPreference.PreferenceFactory;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.UrlRouter;
import com.google.gson.Gson;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PushProxy {
    private final static String TAG = "PushProxy";
    /**
     * Created on the first getInstance call and reused for the rest of the process.
     */
    private static PushProxy instance;
    /**
     * The context from the first getInstance call; contexts passed to later calls are ignored.
     */
    private Context appContext;
    private IPreference preference;

    private PushProxy(Context context) {
        appContext = context;
        // 注册推送
        registerPush();
        registerMessageHandler();

        // Assigned only after both registrations, so code run during them cannot use this field.
        preference = PreferenceFactory.create(context);
    }

    public static PushProxy getInstance(Context context) {
        if (instance == null) {
            instance = new PushProxy(context);
        }
        return instance;
    }

    /**
     * 注册
     */
    private void registerPush() {
        PushAgent pushAgent = PushAgent.getInstance(appContext);

        // Umeng is initialized before register() is called below.
        UMConfigure.init(appContext, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        pushAgent.setDisplayNotificationNumber(9);

        //注册推送服务
        pushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                LogUtil.log(TAG, "umeng push device token onSuccess: " + deviceToken);
                // An empty token is not saved, so bindUser keeps returning early.
                if (!StringUtils.isEmpty(deviceToken)) {
                    // Builds its own IPreference because the field is still unset while the
                    // constructor is inside registerPush.
                    IPreference pref = PreferenceFactory.create(appContext);
                    pref.put("key_umeng_push_token", deviceToken);
                }
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                LogUtil.log(TAG, "onFailure: " + errCode);
            }
        });

        //设置自定义接收消息服务
        pushAgent.setPushIntentServiceClass(UMengNotificationService.class);

        //华为
        HuaWeiRegister.register(appContext);

        //小米
        MiPushRegistar.register(appContext, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");

    }

    /**
     * 注册信息接收处理Handler
     */
    private void registerMessageHandler() {

        UmengMessageHandler messageHandler = new UmengMessageHandler(){
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                super.dealWithNotificationMessage(context, msg);
            }

            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                // Posted to the main looper, so the EventBus post and the tracking below run on
                // the main thread.
                new WeakHandler(context.getMainLooper()).post(() -> {
                    LogUtil.log(TAG, "dealWithCustomMessage: 推送消息：" + msg.toString());

                    int msgCode = getMsgCode(msg);
                    // 11009 is the code the log below labels a login from elsewhere; only it is
                    // broadcast, as a NamedId with the message ticker.
                    if (msgCode == 11009) {
                        LogUtil.log(TAG, "dealWithCustomMessage: 异地登录推送消息：msgcode = " + msgCode + ", msg.ticker=" + msg.ticker);
                        EventBus.getDefault().post(new NamedId(msgCode, msg.ticker));
                    }

                    // Every custom message is tracked as clicked, whatever its code.
                    UTrack.getInstance(context).trackMsgClick(msg);
                });
            }
        };

        //设置消息接收处理Handler
        PushAgent.getInstance(appContext).setMessageHandler(messageHandler);
    }

    /**
     * ATTACHED is itself a JSON string; for example, ATTACHED holding {"msgCode":11009} yields
     * 11009, while a missing key or bad JSON yields -1.
     */
    private int getMsgCode(UMessage msg) {
        try {
            JSONObject extra = msg.getRaw().getJSONObject("extra");
            String attached = extra.getString("ATTACHED");
            JSONObject json = new JSONObject(attached);
            return json.getInt("msgCode");
        }catch (JSONException e){
            e.printStackTrace();
            return -1;
        }
    }

    public void unbindUser() {
        // The id saved by a successful bindUser.
        int userId = preference.getInt("key_user_id");
        PushAgent.getInstance(appContext.getApplicationContext())
                .removeAlias(getAliasName(userId), "teaDoctor", (success, message) -> {
                    if(success) {
                        // The stored id is removed only when Umeng reports success.
                        preference.remove("key_user_id");
                    }
                });
    }

    /**
     * 绑定用户id，这里使用别名功能
     */
    public PushProxy bindUser(int userId) {
        // Example: userId 42 with token t binds alias userPush_42_t; an id of -1 or an empty token
        // returns without binding.
        String pushToken = preference.getString("key_umeng_push_token");
        if(userId == -1 || StringUtils.isEmpty(pushToken)) {
            return this;
        }

        // The id is saved only in the success callback, which may run after this method returns.
        PushAgent.getInstance(appContext).addAlias(getAliasName(userId), "teaDoctor", (isSuccess, message) -> {
            if(isSuccess) {
                preference.put("key_user_id", userId);
            }
        });

        // Returns this so calls can be chained.
        return this;
    }

    private String getAliasName(int userId) {
        String pushToken = preference.getString("key_umeng_push_token");
        LogUtil.log(TAG, "getAliasName: userPush_" + userId + "_" + pushToken);
        return "userPush_" + userId + "_" + pushToken;
    }

    /**
     * msg is the ATTACHED JSON. Type 1 opens title as a URL, 2 opens an information detail, 4
     * opens a fitness detail, and any other type does nothing.
     */
    public void handlePush(Context context, String msg) {
        PushContentModel pushContentModel = new Gson().fromJson(msg, PushContentModel.class);
        IPreference preference = PreferenceFactory.create(context);
        // When true, types 1 and 2 start main/SplashActivity with the content in the intent
        // instead of opening the target directly.
        boolean isExit = preference.getBoolean("app_is_exit");
        switch (pushContentModel.getType()){
            case 1://h5
                if(isExit) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("information_content", buildInformation(pushContentModel, 1));
                    intent.putExtras(bundle);
                    RouteNavigator.navigate(context, "main/SplashActivity", intent);
                } else {
                    UrlRouter.open(context, pushContentModel.getTitle());
                }
                break;
            case 2://资讯
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("information_content", buildInformation(pushContentModel, 2));
                intent.putExtras(bundle);
                if(isExit) {
                    RouteNavigator.navigate(context, "main/SplashActivity", intent);
                } else {
                    // NEW_TASK is needed because context may be a receiver or a service rather
                    // than an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    RouteNavigator.navigate(context, "main/InformationDetailActivity", intent);
                }
                break;
            case 4://运动切换
                Intent fitnessIntent = new Intent();
                Bundle fitnessBundle = new Bundle();
                fitnessBundle.putInt("extra_fitness_id", pushContentModel.getFitnessId());
                fitnessBundle.putBoolean("extra_from_notification", true);
                fitnessIntent.putExtras(fitnessBundle);
                // Type 4 ignores app_is_exit and always goes straight to the fitness detail,
                // marked as coming from a notification.
                RouteNavigator.navigate(context, "fitnessModule/FitnessDetailActivity", fitnessIntent);
                break;
        }

    }

    private InformationModel buildInformation(PushContentModel pushContentModel, int contentType) {
        InformationModel model = new InformationModel();
        // contentType repeats the push type, 1 or 2, so the receiving screen can tell them apart.
        model.setContentType(contentType);
        model.setContent(pushContentModel.getTitle());
        model.setTitle(pushContentModel.getContent());
        return model;
    }
}
