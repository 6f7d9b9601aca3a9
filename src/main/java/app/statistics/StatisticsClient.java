/*
 * Binds to a local bound service and forwards log events to it through the IPostOffice binder
 * interface, turning each payload into JSON with Gson. Events logged before the connection arrives
 * are queued in pendingEvents and sent in order once onServiceConnected runs, which also applies
 * the stored log level. The service field is the shared state: it is set on connect, cleared on
 * disconnect and checked before every remote call. The static apiPath and deviceGroup are read by
 * EventUploader when it builds request URLs and headers.
 */
package app.statistics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ixrorel.statistics.wrap.PostOffice;

import app.json.adapter.GsonFactory;
import app.statistics.event.PendingEvent;
import app.statistics.net.IPostOffice;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StatisticsClient {

    // 服务连接
    private IPostOffice service;
    // 待处理事件
    private final List<PendingEvent> pendingEvents = new ArrayList<>();
    // JSON工具库
    private final Gson gson = GsonFactory.createGson();
    // 日志类型
    private int logLevel;
    //  Api
    public static String apiPath;
    // 设备组
    public static String deviceGroup;

    /**
     * BIND_AUTO_CREATE starts the service if it is not running, but the connection arrives
     * asynchronously, so service is still null when the constructor returns and early log calls
     * get queued.
     */
    public StatisticsClient(Context context) {
        Intent intent = new Intent(context, PostOffice.class);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                StatisticsClient.this.service = IPostOffice.Stub.asInterface(service);
                try {
                    // Applies a level set before the connection existed, because setLogLevel only
                    // forwards the level while connected.
                    StatisticsClient.this.service.setDebug(logLevel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs only after service is assigned, so each queued event has a target to be
                // sent to.
                drainPendingEvents();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // With service null again, later log calls go back to queuing instead of calling
                // the service.
                StatisticsClient.this.service = null;
            }
        };
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 发送单条事件
     *
     * @param type    消息类型
     * @param message 消息
     */
    private void sendEvent(int type, String message) {
        try {
            // Requires service to be non-null; any failure, remote or otherwise, is printed and
            // the event is dropped.
            service.writeEvent(type, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理挂起的事件
     */
    private void drainPendingEvents() {
        try {
            // Takes the same lock as the queuing branch of log, so no event can be added to the
            // list while it is being drained.
            synchronized (this) {
                Iterator<PendingEvent> iterable = pendingEvents.iterator();
                while (iterable.hasNext()) {
                    PendingEvent pendingEvent = iterable.next();
                    sendEvent(pendingEvent.getLevel(), pendingEvent.getMessage());
                    // Each event is removed after its send attempt whether or not it succeeded, so
                    // failed sends are not retried.
                    iterable.remove();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 刷新数据
     */
    public void flushRemote() {
        if (service != null) {
            try {
                service.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 服务是否已经连接
     *
     * @return true/false
     */
    public boolean isConnected() {
        return service != null;
    }

    /**
     * 记录事件
     *
     * @param type      事件类型
     * @param eventData 事件数据
     */
    public <T> void log(int type, T eventData) {
        // Unlocked fast path for the connected case; the check is repeated under the lock below.
        if (service != null) {
            sendEvent(type, gson.toJson(eventData));
        } else {
            // 服务还未连接，保存挂起的事件
            synchronized (this) {
                try {
                    // Re-checks inside the lock because the connection may have landed between the
                    // first check and acquiring the lock, which would leave a queued event behind
                    // after the drain.
                    if (service != null) {
                        sendEvent(type, gson.toJson(eventData));
                    } else {
                        pendingEvents.add(new PendingEvent(type, gson.toJson(eventData)));
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 调试模式
     */
    public void setLogLevel(int logLevel) {
        // Stored even when disconnected so onServiceConnected can apply it later.
        this.logLevel = logLevel;
        try {
            if (service != null)
                service.setDebug(this.logLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
