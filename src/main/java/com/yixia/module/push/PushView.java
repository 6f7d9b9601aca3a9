/*
 * Adapts the push library's DefaultPushView callbacks to this app. Initializer.initialize
 * configures the shared PushClient with a channel id, a device id, icons and per-vendor keys, then
 * hands it new PushView instances as the display handler. When a message arrives, showMsg parses
 * its JSON body into a PushMessage and logs an event. It then either opens the message's scheme
 * URI at once or posts a status-bar notification whose click goes to StatusBarClickReceiver. On
 * registration, the token and push type are broadcast to TokenUploadReceiver, and that broadcast
 * relies on the static App context that initialize sets.
 */
package com.yixia.module.push;

import androidx.annotation.NonNull;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Keep;

import com.lanveto.push.DefaultPushView;
import com.lanveto.push.IMessage;
import com.lanveto.push.IMsgParser;
import com.lanveto.push.PushClient;
import com.lanveto.util.SystemUitl;

import app.base.AppConstants;
import app.helper.ChannelReader;
import app.helper.DeviceUtils;
import app.json.adapter.GsonFactory;
import app.log.LogDispatcher;
import push.message.PushMessage;
import common.support.push.setup.PushSetup;

import java.io.Serializable;

public class PushView extends DefaultPushView {

    /**
     * Set by Initializer.initialize and read by onRegisterSuccess to send the token broadcast, so
     * initialize must run before any registration callback arrives.
     */
    private static Context App;

    public static final int SHOW_COMMON_SCHEME_MSG = 7;

    /**
     * Serializable flat copy of an IMessage; convertFrom copies each getter into the matching
     * field.
     */
    public static @Keep class VideoPushMsg implements Serializable {
        private static final long serialVersionUID = 5468335797443850679L;

        public String title;

        public String content;

        public String contentId;

        public String vid;

        public String id;

        public String customId;

        public String abId;

        public String taskId;

        public int pushClientType;

        public int contentType = 0;

        public int showType;

        public String jumpUrl;

        public String informType;

        public int soundType = 0;

        public int isGoldTask = 0;

        public int goldNum;


        public static VideoPushMsg convertFrom(@NonNull IMessage message) {
            final VideoPushMsg msg = new VideoPushMsg();
            msg.title = message.getTitle();
            msg.content = message.getConetnt();
            msg.id = message.getMsgId();
            msg.vid = message.getVId();
            msg.customId = message.getId();
            msg.abId = message.getABId();
            msg.taskId = message.getTaskId();

            msg.pushClientType = message.getType();

            msg.contentType = message.getContentType();
            msg.showType = message.getShowType();
            // The jump target is taken from the message's CM id, not from a separate URL getter.
            msg.jumpUrl = message.getCMId();
            msg.informType = message.getInformType();

            msg.soundType = message.getSoundType();
            msg.isGoldTask = message.getIsGoldTask();
            msg.goldNum = message.getGoldNum();
            return msg;
        }
    }

    @Deprecated
    @Override
    public Notification getCustomNotification(Context context, IMessage msg) {
        return null;
    }

    @Override
    public Intent getIntent(Context context, IMessage iMessage) {
        return null;
    }

    @Override
    public IMsgParser<IMessage> getMsgParser() {
        return null;
    }

    /**
     * 项目是否需要push都做  return true
     */
    @Override
    public boolean enablePush(int pushType) {
        return true;
    }

    @Override
    public void showMsg(Context context, IMessage iMessage) {
        if (iMessage == null) return;
        Log.d("PushView", "onReceiverMsgshowMsg@@Err@");
        // nowJump picks the path: true starts the target screen at once, false only shows a
        // notification.
        if (iMessage.nowJump()) {
            try {
                Log.d("PushView", "我要的：" + iMessage.getMsgBody());
                // 跳转界面
                PushMessage msgTest = GsonFactory.createGson().fromJson(iMessage.getMsgBody(), new com.google.gson.reflect.TypeToken<PushMessage>() {
                }.getType());
                String vid = Uri.parse(msgTest.getExtras().scheme).getQueryParameter("aid");
                msgTest.setVideoId(vid);
                // from records the IMessage type as a decimal string; for example, type 3 becomes
                // "3".
                msgTest.setFrom("" + iMessage.getType());

                // The click event is logged before the activity starts, so it is recorded even
                // when startActivity then throws.
                LogDispatcher.log(10, "push_click_notify", msgTest);
                Uri uri = Uri.parse(msgTest.getExtras().scheme);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.putExtra("msgId", msgTest.getMsgId());
                intent.putExtra("taskId", msgTest.getTaskId());
                // Needed because context may not be an Activity, and starting an activity from a
                // non-Activity context without this flag fails.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {

                e.printStackTrace();
            }
        } else {
            try {
                System.out.println("我要的6666：" + iMessage.getMsgBody());
                PushMessage msgTest = GsonFactory.createGson().fromJson(iMessage.getMsgBody(), new com.google.gson.reflect.TypeToken<PushMessage>() {
                }.getType());
                String vid = Uri.parse(msgTest.getExtras().scheme).getQueryParameter("aid");
                msgTest.setVideoId(vid);
                msgTest.setFrom("" + iMessage.getType());

                // This path logs a show event, while the direct path above logs a click event.
                LogDispatcher.log(10, "push_show_notify", msgTest);

                // The notification's click intent targets StatusBarClickReceiver, and show
                // receives the parsed message along with it, at minimum priority.
                Intent intent = new Intent(context, StatusBarNotificationUtil.StatusBarClickReceiver.class);
                StatusBarNotificationUtil statusBarNotificationUtil = new StatusBarNotificationUtil(context);
                statusBarNotificationUtil.setPriority(StatusBarNotificationUtil.PriorityEnum.MIN);
                statusBarNotificationUtil.show(msgTest.getTitle(), msgTest.getContent(), msgTest.getImg(), R.mipmap.ic_launcher, intent, msgTest);
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    public static boolean isCheckSupportMsg(IMessage iMessage) {
        return true;
    }

    @Override
    public int getLoggoResId() {
        return R.mipmap.ic_launcher;
    }


    @Override
    public void onReceiverErrMsg(int errtype, String errMsg) {
        Log.d("PushView", "onReceiverMsgBefore@@Err@" + errMsg);
    }

    @Override
    public void onReceiverMsg(IMessage iMessage, boolean isSuccees) {
        Log.d("PushView", "onReceiverMsg@@Err@" + isSuccees);
    }

    @Override
    public void onReceiverMsgBefore(int type, String msg) {
        Log.d("PushView", "onReceiverMsgBefore@@Err@" + msg);
    }

    /**
     * -1 is passed as the supported push type to both initConfig and init.
     */
    public static final int getSupportPushType() {
        return -1;
    }

    public static class Initializer {

        public static void initialize(Context context,
                                      String mi_appId, String mi_appKey,
                                      String oppo_appKey, String oppo_appSecret,
                                      String vivo_appId, String vivo_appKey, String vivo_appSecret) {
            // Must be assigned before PushClient starts, because onRegisterSuccess reads App.
            App = context;

            ChannelReader channelReader = new ChannelReader();
            // The channel id read from the app's assets and the device id go to PushClient before
            // the vendor keys and initConfig.
            String channelId = channelReader.readAssetChannel(context);
            PushClient.shared().setChannelId(channelId);
            PushClient.shared().setUDID(DeviceUtils.getFinalSystemId(context));

            boolean trySmallIcon = true;

            PushClient.shared().setNotificationLargeIcon(R.mipmap.ic_launcher);

            // If this block throws, trySmallIcon becomes false and the small icon is set once more
            // without the OS check, which may itself be what threw.
            try {
                // 魅族 Flyme 上不设置小图标
                if (!SystemUitl.isMeizuFlymeOS()) {
                    PushClient.shared().setNotificationSmallIcon(R.mipmap.ic_launcher);
                }
            } catch (Throwable e) {
                trySmallIcon = false;
                e.printStackTrace();
            }

            // 设置失败时重试
            if (!trySmallIcon) {
                try {
                    PushClient.shared().setNotificationSmallIcon(R.mipmap.ic_launcher);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            PushClient.shared().setMiPushAppIdAndAppKey(mi_appId, mi_appKey);
            PushClient.shared().setOPushAppKey(oppo_appKey, oppo_appSecret);
            PushClient.shared().setVivoPushAppIdAndAppKey(vivo_appId, vivo_appKey, vivo_appSecret);
            // initConfig and init take the same arguments, each with its own new PushView, and the
            // last flag is true for debug or beta builds. initConfig sits outside the try, so its
            // failure reaches the caller, while a failure in init or PushSetup.init is only
            // printed.
            PushClient.shared().initConfig(context, getSupportPushType(), new PushView(), true, AppConstants.DEBUG || "beta".equals(AppConstants.BUILD_TYPE));
            try {
                PushClient.shared().init(context, getSupportPushType(), new PushView(), true, AppConstants.DEBUG || "beta".equals(AppConstants.BUILD_TYPE));
                PushSetup.init(context);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onRegisterSuccess(int type, String token) {

        // Forwards the token in an explicit broadcast to TokenUploadReceiver in this package. The
        // action must equal its ACTION_TOKEN_UPLOAD, and "token" and "type" are the extras it
        // reads.
        Log.e("PushView", type + "            " + token);
        Intent intent = new Intent("PROMISE_ACTION_TOKEN_UPLOAD");
        intent.setComponent(new ComponentName(App.getPackageName(), "com.yixia.module.push.TokenUploadReceiver"));
        intent.putExtra("token", token);
        intent.putExtra("type", type);
        App.sendBroadcast(intent);
    }
}
