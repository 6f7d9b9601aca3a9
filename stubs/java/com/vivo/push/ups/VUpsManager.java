// Stand-in for the vivo push SDK (com.vivo.push, not on Maven Central): hands back a token made and kept on this install.
package com.vivo.push.ups;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class VUpsManager {
    private static final VUpsManager INSTANCE = new VUpsManager();

    public static VUpsManager getInstance() {
        return INSTANCE;
    }

    public void registerToken(Context context, String appId, String appKey, String appSecret, UPSRegisterCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("vivo_push_stand_in", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        final TokenResult result = new TokenResult(token);
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
