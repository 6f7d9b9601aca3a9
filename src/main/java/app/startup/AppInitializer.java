/*
 * Initializes third-party services at app start, split by process. initApp runs for the main
 * process only: it records screen density, configures push and analytics, then on a background
 * executor warms the video player and clears the video cache index. initAnalytics, initLogging and
 * initStats run the same three steps: crash reporting and UMConfigure only in the main process,
 * and log mode 2 in every process.
 */
package app.startup;

import android.content.Context;

import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.yixia.know.R;
import com.yixia.module.common.core.controller.LogController;
import com.yixia.module.push.PushView;
import com.yixia.module.video.core.dao.VideoDatabase;

import app.analytics.Analytics;
import app.config2.AppConfig;
import app.helper.AppContext;
import app.helper.ChannelReader;
import app.lifecycle.AppState;
import app.log.LogConfig;
import app.player.ExoVideoPlayer;
import app.upload.http.HttpConstants;

public class AppInitializer {
    /**
     * Builds a strategy with an empty app version, the package name and the asset channel, then
     * calls CrashReport.initCrashReport with the given app ID and false.
     */
    private void initCrashReport(Context context, String crashReportAppId){
        // 初始化日志收集
        BuglyStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppVersion("");
        strategy.setAppPackageName(context.getPackageName());
        strategy.setAppChannel(new ChannelReader().readAssetChannel(context));
        CrashReport.initCrashReport(context, crashReportAppId,false);
    }

    // 初始化App
    public void initApp(Context context, boolean isMainProcess){
        if (isMainProcess){
            // Density lookup is wrapped so a failure there is only printed, and push and analytics
            // setup still run.
            try {
                AppState.deviceInfo.setDpi(
                        context.getResources().getDisplayMetrics().densityDpi
                );

            } catch (Exception e) {
                e.printStackTrace();
            }
            // 推送配置
            PushView.Initializer.initialize(
                    // 上下文对象
                    context,
                    // 推送 App ID
                    AppConfig.pushAppId,
                    // AppKey
                    AppConfig.pushAppKey,
                    // 推送 Secret
                    AppConfig.pushAppSecret,
                    // 渠道
                    AppConfig.pushChannel,
                    // 推送服务器地址
                    AppConfig.pushServer,
                    AppConfig.pushRegion,
                    // 推送 Tag 前缀
                    AppConfig.pushTag
            );
            // 统计配置
            LogConfig.setSink(Analytics.getInstance());
            // Analytics becomes the log sink before the report builder starts. The task submitted
            // after it runs on AppContext's executor, so initApp can return before the player and
            // cache clearing finish.
            new Analytics.ReportBuilder(context)
                    // App Name
                    .setAppName(context.getString(R.string.app_name))
                    // 统计地址: the API host, as the API requests have it
                    .setUrl(HttpConstants.secondValue)
                    // 构建
                    .start();
            // 异步任务
            AppContext.getExecutor().submit(() -> {
                // 初始化视频播放器
                ExoVideoPlayer.getInstance(context);
                // 清除缓存相关的内容
                try (
                    // 实例化数据库
                    VideoDatabase videoDatabase = VideoDatabase.Companion.getDatabase(context)
                ) {
                    // 清空缓存记录
                    videoDatabase.getCacheIndexDao().clear();
                } catch (Exception e) {
                    // The database is opened in try-with-resources, so it is closed after the
                    // cache index is cleared; any failure is printed and the task ends.
                    e.printStackTrace();
                }
            });
        }
    }

    // 初始化统计
    public void initAnalytics(Context context, boolean isMainProcess){
        // Crash reporting and UMConfigure depend on isMainProcess, while the log mode between them
        // is set in every process.
        if (isMainProcess){
            // 初始化日志收集
            initCrashReport(context, "");
        }
        // 设置日志模式
        LogController.getInstance(context).setLogMode(2);

        if (isMainProcess){
            // The channel comes from the same ChannelReader asset read that initCrashReport uses.
            UMConfigure.init(
                    context, // App 上下文
                    "", // App Key
                    new ChannelReader().readAssetChannel(context), // App Channel
                    UMConfigure.DEVICE_TYPE_PHONE, // 应用使用的设备类型
                    null // 消息推送秘钥
            );
        }
    }

    // 初始化日志
    public void initLogging(Context context, boolean isMainProcess){
        // Same steps and arguments as initAnalytics.
        if (isMainProcess){
            // 初始化日志收集
            initCrashReport(context, "");
        }
        // 设置日志模式
        LogController.getInstance(context).setLogMode(2);

        if (isMainProcess){
            UMConfigure.init(
                    context, // App 上下文
                    "", // App Key
                    new ChannelReader().readAssetChannel(context), // App Channel
                    UMConfigure.DEVICE_TYPE_PHONE, // 应用使用的设备类型
                    null // 消息推送秘钥
            );
        }
    }

    public void initStats(Context context, boolean isMainProcess){
        // Same steps and arguments as initAnalytics and initLogging.
        if (isMainProcess){
            // 初始化日志收集
            initCrashReport(context, "");
        }
        // 设置日志模式
        LogController.getInstance(context).setLogMode(2);

        if (isMainProcess){
            UMConfigure.init(
                context, // App 上下文
                "", // App Key
                new ChannelReader().readAssetChannel(context), // App Channel
                UMConfigure.DEVICE_TYPE_PHONE, // 应用使用的设备类型
                null // 消息推送秘钥
            );
        }
    }
}
