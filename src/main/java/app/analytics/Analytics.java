/*
 * Collects tracking events and sends each one as a ReportRequest through a StatisticsClient.
 * Before ReportBuilder.start has run, log only queues entries in pendingEvents. initDeviceInfo
 * then builds the shared DeviceInfo once, creates the sender and replays the queue on AppContext's
 * executor. Each ReportTask refreshes the changing fields of that shared DeviceInfo, turns its
 * params into a JSON event tagged with eventId, and passes it to sender.log. EventBus posts
 * trigger a flush on an ActivityState with status 2 and change the sender's log level on a
 * DebugConfig. The ReportBuilder setters must be called before start, because start reads url at
 * that moment.
 */
package app.analytics;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yixia.module.common.core.interfaces.IdsService;

import app.AppConstants;
import app.helper.AppContext;
import app.helper.ChannelReader;
import app.helper.DeviceIdUtil;
import app.helper.DeviceUtils;
import app.json.adapter.GsonFactory;
import app.lifecycle.AppState;
import app.model.activity.ActivityState;
import app.log.LogSink;
import app.feed.model.DebugConfig;
import app.manager.Managers;
import app.report.model.DeviceInfo;
import app.report.model.LogEntry;
import app.report.model.ReportRequest;
import app.statistics.StatisticsClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 埋点日志的收集与上报
 */
public class Analytics implements LogSink {

    /**
     * Events logged before the sender exists; guarded by this object's lock and emptied by the
     * replay in initDeviceInfo.
     */
    private final List<LogEntry> pendingEvents = new ArrayList<>();
    private final Gson gson = GsonFactory.createGson();
    private final IdsService idsService;
    /**
     * 自增值标志每条数据的顺序
     */
    private int sequence = 0;
    /**
     * Built once by initDeviceInfo; every ReportTask overwrites its per-event fields in place
     * before sending, so it must be set before any task runs.
     */
    private DeviceInfo reportInfo;
    private static Analytics instance;
    /**
     * Null until initDeviceInfo; its null check decides between queueing and submitting in log,
     * and makes a second start return early.
     */
    private StatisticsClient sender;

    private Analytics() {
        idsService = ARouter.getInstance().navigation(IdsService.class);
        // Registers this instance so both onEvent methods receive EventBus posts.
        EventBus.getDefault().register(this);
    }

    /**
     * Creates the single instance lazily; the second null check inside the class lock stops two
     * threads that both passed the first check from each constructing one.
     */
    public static Analytics getInstance() {
        if (instance == null) {
            synchronized (Analytics.class) {
                if (instance == null) {
                    instance = new Analytics();
                }
            }
        }
        return instance;
    }

    private void initDeviceInfo(Context context, String appName) {
        DeviceInfoUtil deviceInfoUtil = new DeviceInfoUtil();
        DeviceInfo info = new DeviceInfo();

        info.setPlatform("android");
        info.setOsName(Build.VERSION.RELEASE);
        info.setOsVersionCode(String.valueOf(Build.VERSION.SDK_INT));
        info.setInitialChannel(new ChannelReader().getChannel(context));
        info.setChannel(new ChannelReader().readAssetChannel(context));
        info.setVersionName(AppConstants.versionName);
        info.setVersionCode(AppConstants.versionCode);
        info.setAppName(appName);
        info.setPackageName(context.getPackageName());

        info.setMac(DeviceIdUtil.getMacAddress(context));
        info.setImei(DeviceUtils.getImei(context));
        info.setImei2(deviceInfoUtil.getImei(context, 1));
        // Spaces become underscores, so a value "A B C" is reported as "A_B_C"; the same applies
        // to brand and model.
        info.setVendor(Build.MANUFACTURER.trim().replace(" ", "_"));
        info.setBrand(Build.BRAND.trim().replace(" ", "_"));
        info.setModel(Build.MODEL.trim().replace(" ", "_"));
        DisplayMetrics displayMetrics = DeviceUtils.getDisplayMetrics(context);
        // Width and height are joined by "x", e.g. 1080 by 2340 pixels gives "1080x2340"; the
        // fixed locale keeps the digit format the same on every device.
        info.setDisplayMetrics(String.format(Locale.CHINA, "%dx%d", displayMetrics.widthPixels, displayMetrics.heightPixels));
        info.setDensity(String.valueOf(displayMetrics.density));
        info.setDensityDpi(String.valueOf(displayMetrics.densityDpi));
        info.setCarrier(deviceInfoUtil.getOperatorName(context));
        info.setLac("-1");
        info.setIsVirtualApp(new VirtualEnvChecker().isVirtual(context) ? "1" : "0");
        info.setCpu(Build.CPU_ABI);
        // Gives the text after the colon of each /proc/cpuinfo line that contains "Hardware",
        // joined together, or null if the file can't be read.
        info.setCpuId(deviceInfoUtil.readCpuInfo("Hardware"));
        info.setUserDeviceId(DeviceUtils.getFinalSystemId(context));
        info.setDeviceId(idsService.getUserId());
        info.setAndroidId(DeviceUtils.getAndroidId(context));
        info.setUmengId(idsService.getChannelId());
        // Set before the sender below, so replayed tasks find device info ready.
        reportInfo = info;
        StatisticsClient client = new StatisticsClient(context);
        // Initial log level from the local config; onEvent(DebugConfig) can replace it later.
        client.setLogLevel(Managers.getLocalConfigManager().getConfig().getBigDate().getPrintFlags());
        try {
            // Uses the same lock as log, so no entry can be queued between setting sender and
            // draining; from then on log submits directly. Entries replay in the order they were
            // logged, and each is removed once submitted.
            synchronized (this) {
                sender = client;
                Iterator<LogEntry> iterator = pendingEvents.iterator();
                while (iterator.hasNext()) {
                    LogEntry event = iterator.next();
                    AppContext.getExecutor().submit(new ReportTask(event.getLevel(), event.getAction(), event.getMsg()));
                    iterator.remove();
                }
            }
        } catch (Throwable ignored) {
        }
    }


    @Override
    public synchronized <T> void log(int level, String action, T msg) {
        if (sender == null) {
            try {
                pendingEvents.add(new LogEntry(level, action, msg));
            } catch (Exception ignore) {

            }
        } else {
            // Serialization and sending run on the executor, not on the caller's thread.
            AppContext.getExecutor().submit(new ReportTask(level, action, msg));
        }
    }

    public void flush() {
        // Needs start to have run first; onEvent(ActivityState) checks sender before calling it.
        sender.flushRemote();
    }

    /** The app went to the background (ActivityCounter): the batched events go out now. */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ActivityState state) {
        // Flushes only when the status is 2 and the sender exists; other statuses are ignored.
        if (state.getStatus() == 2 && sender != null) {
            flush();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(DebugConfig bean) {
        if (sender != null) {
            // Replaces the log level that was set from the local config at init.
            sender.setLogLevel(bean.getPrintFlags());
        }
    }

    /**
     * 埋点构造器
     */
    public static class ReportBuilder {
        /**
         * Read by start only; setTag instead writes StatisticsClient.deviceGroup at once.
         */
        private String url;
        private String appName;
        private final Context context;

        public ReportBuilder(Context context) {
            this.context = context;
        }

        public void start() {
            // Once a sender exists, later start calls change nothing.
            if (Analytics.getInstance().sender != null) {
                return;
            }
            // Must be set before initDeviceInfo constructs the StatisticsClient.
            StatisticsClient.apiPath = url;
            Analytics.getInstance().initDeviceInfo(context, appName);
        }

        public ReportBuilder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public ReportBuilder setTag(String tag) {
            StatisticsClient.deviceGroup = tag;
            return this;
        }

        public ReportBuilder setUrl(String url) {
            this.url = url;
            return this;
        }
    }

    /**
     * Sends a single event; created by log or by the replay in initDeviceInfo.
     */
    public class ReportTask<T> implements Runnable {

        private final int level;
        private final String action;
        private final T params;

        public ReportTask(int level, String action, T params) {
            this.level = level;
            this.action = action;
            this.params = params;
        }

        @Override
        public void run() {
            // These writes go into the shared reportInfo, so each request carries the values
            // current at the moment its task runs.
            reportInfo.setChargeType(BatteryMonitor.plugType);
            reportInfo.setBatteryLevel(BatteryMonitor.batteryLevel);
            reportInfo.setNet(String.valueOf(AppState.activityCount));
            reportInfo.setAbId(idsService.getAppId());
            reportInfo.setOaid(idsService.getDeviceId());
            reportInfo.setLongitude(String.valueOf(AppState.Coordinates.longitude));
            reportInfo.setLatitude(String.valueOf(AppState.Coordinates.latitude));
            // 1 when the kid-mode manager has a password, otherwise 0.
            reportInfo.setYoungModel(String.valueOf(Managers.getKidModeManager().hasPassword() ? 1 : 0));
            reportInfo.setTimeStamp(String.valueOf(System.currentTimeMillis()));

            // A logged-out send sets userId to null, so an earlier user's id does not stay on the
            // shared object.
            if (Managers.getMemberManager().isLoggedIn()) {
                reportInfo.setUserId(Managers.getMemberManager().getUser().getUserId());
            } else {
                reportInfo.setUserId(null);
            }

            JsonElement event;
            // Null params give an empty object, so the event holds only eventId; non-null params
            // must serialize to a JSON object, or getAsJsonObject below throws.
            if (params == null) {
                event = new JsonObject();
            } else {
                event = gson.toJsonTree(params);
            }
            event.getAsJsonObject().addProperty("eventId", action);
            ReportRequest request = new ReportRequest();
            // Only level 1 events get an order: the first gets 0, the next 1, and so on; other
            // levels leave the order unset.
            if (level == 1) {
                request.setOrder(sequence++);
            }
            request.setCommon(reportInfo);
            // Each request carries exactly one event.
            request.getParams().getEvents().add(event);

            if (sender != null) {
                sender.log(level, request);
            }
        }
    }

}
