/*
 * Lazily loads the local server config from JSON in AppStore and caches it in a static field
 * shared by all instances.
 */
package app.manager;

import app.feed.model.DebugConfig;
import app.feed.model.ServerConfig;
import app.json.adapter.GsonFactory;
import app.storage.AppStore;

public class LocalConfigManager {

    private static ServerConfig config;

    public synchronized ServerConfig getConfig() {
        // On any parse failure the stored JSON is reset to an empty object and a default config is
        // used; on both paths getBigDate is non-null afterwards.
        if (config == null) {
            String jsonString = AppStore.getInstance().getString("local/config", "{}");
            try {
                config = GsonFactory.createGson().fromJson(jsonString, ServerConfig.class);
                if (config.getBigDate() == null) {
                    config.setBigDate(new DebugConfig());
                }
            } catch (Exception e) {
                // 清空错误数据
                AppStore.getInstance().putString("local/config", "{}");
                config = new ServerConfig();
                if (config.getBigDate() == null) {
                    config.setBigDate(new DebugConfig());
                }
                e.printStackTrace();
            }
        }
        return config;
    }


    public void saveConfig() {
        // Only fields marked with Expose are written; config stays null until getConfig has run,
        // so call that first.
        AppStore.getInstance().putString("local/config", GsonFactory
                .createBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create()
                .toJson(config));
    }
}
