/*
 * Caches the remote config in a static field, loading it lazily from UserStore and replacing it on
 * save. Each successful load or save also copies the base config value into BaseConfig.EMPTY,
 * using an empty string when that value is null or empty.
 */
package app.manager;

import android.text.TextUtils;

import app.config4.BaseConfig;
import app.feed.model.RemoteConfigBean;
import app.json.adapter.GsonFactory;
import app.storage.UserStore;

public class RemoteConfigManager {
    private static RemoteConfigBean config;

    public synchronized RemoteConfigBean getConfig() {
        if (config == null) {
            String jsonString = UserStore.getInstance().getString("remote/config", "{}");
            try {
                config = GsonFactory.createGson().fromJson(jsonString, RemoteConfigBean.class);
                // Any exception here, including from reading the base config, resets the stored
                // JSON to an empty object and falls back to a default bean, leaving
                // BaseConfig.EMPTY unchanged.
                BaseConfig.EMPTY = TextUtils.isEmpty(config.getBaseConfig().getValue()) ? "" : config
                        .getBaseConfig()
                        .getValue();
            } catch (Exception exception) {
                // 清空错误数据
                UserStore.getInstance().putString("remote/config", "{}");
                config = new RemoteConfigBean();
                exception.printStackTrace();
            }
        }
        return config;
    }

    public void saveConfig(RemoteConfigBean config) {
        if (config == null) {
            return;
        }
        RemoteConfigManager.config = config;
        // getBaseConfig must return non-null, or this throws after the field is replaced but
        // before the config is saved.
        BaseConfig.EMPTY = TextUtils.isEmpty(config.getBaseConfig().getValue()) ? "" : config
                .getBaseConfig()
                .getValue();
        UserStore.getInstance().putString("remote/config", GsonFactory.createGson().toJson(config));
    }
}
