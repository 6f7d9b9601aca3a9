/*
 * Uploads push tokens to the server and keeps a local history of the ones that uploaded. onReceive
 * acts only on the token-upload action: it binds the token from the broadcast and, when the
 * upToken extra is true, re-sends every token stored in AppStore. Each successful upload rewrites
 * the stored JSON list, dropping the record that equals the new one and appending the new record
 * with the current time.
 */
package com.yixia.module.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import app.http.CallbackDispatcher;
import app.http.HttpTool;
import app.http.ResultCallback;
import app.json.adapter.GsonFactory;
import app.storage.AppStore;
import push.BindDeviceRequest;
import push.message.TokenBean;

import java.util.ArrayList;
import java.util.List;

public class TokenUploadReceiver extends BroadcastReceiver {
    private static final String ACTION_TOKEN_UPLOAD = "PROMISE_ACTION_TOKEN_UPLOAD";

    /**
     * AppStore key holding a JSON array of TokenBean records; when the key is missing, reads
     * default to "[]".
     */
    private static final String LOCAL_TOKEN_KEY = "LOCAL_TOKEN_666";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("PushView", "TokenUploadReceiver---->");
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (ACTION_TOKEN_UPLOAD.equals(action)) {
            // 获取到token
            String token = intent.getStringExtra("token");
            int type = intent.getIntExtra("type", -1);
            boolean isUpTokenHistoryList = intent.getBooleanExtra("upToken", false);

            // Skipped when the token is null or empty, or when the type extra is missing, since -1
            // is the default for an absent type.
            if (!TextUtils.isEmpty(token) && type != -1) {
                uploadToken(token, type, context.getApplicationContext());
            }

            // This runs independently of the check above, so a broadcast carrying only
            // upToken=true still re-sends the saved history.
            if (isUpTokenHistoryList) {
                try {
                    String locaTokenJsonString = AppStore.getInstance().getString(LOCAL_TOKEN_KEY, "[]");
                    List<TokenBean> tokenBeanList = GsonFactory.createGson().fromJson(locaTokenJsonString, new com.google.gson.reflect.TypeToken<List<TokenBean>>() {
                    }.getType());
                    if (tokenBeanList != null && tokenBeanList.size() > 0) {
                        for (TokenBean tokenBean : tokenBeanList) {
                            // Each re-upload that succeeds rewrites the same stored list and
                            // refreshes that entry's timestamp.
                            uploadToken(tokenBean.getToken(), tokenBean.getType(), context);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }


    private void uploadToken(final String token, final int type, Context context) {
        // The type is sent as a string; for example, 5 becomes "5".
        BindDeviceRequest bindDeviceRequest = new BindDeviceRequest(type + "", token, context);
        HttpTool.requestSimple(bindDeviceRequest, new ResultCallback<Object>() {

            @Override
            public void onTypeChanged(int prevType) {
                CallbackDispatcher.dispatchType(this, prevType);
            }

            @Override
            public void onComplete(int type) {
                CallbackDispatcher.dispatchComplete(this, type);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // Failed uploads are not saved, so they do not appear in the history for a later
                // re-send.
                System.out.println("up--- " + errMsg);

            }

            @Override
            public void onSuccess(Object result) {

                try {
                    // Read-modify-write of the stored list; a null parse result starts a fresh
                    // list.
                    String locaTokenJsonString = AppStore.getInstance().getString(LOCAL_TOKEN_KEY, "[]");
                    List<TokenBean> tokenBeanList = GsonFactory.createGson().fromJson(locaTokenJsonString, new com.google.gson.reflect.TypeToken<List<TokenBean>>() {
                    }.getType());
                    if (tokenBeanList == null) {
                        tokenBeanList = new ArrayList<>();
                    }
                    TokenBean tokenBean = new TokenBean(token, type, System.currentTimeMillis());
                    // 用新记录替换相同的旧记录
                    tokenBeanList.remove(tokenBean);
                    tokenBeanList.add(tokenBean);
                    locaTokenJsonString = GsonFactory.createGson().toJson(tokenBeanList);
                    AppStore.getInstance().putString(LOCAL_TOKEN_KEY, locaTokenJsonString);

                } catch (Exception e) {

                    e.printStackTrace();
                }


            }
        });
    }
}
