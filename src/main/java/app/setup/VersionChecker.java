/*
 * Checks the server for a newer app version, downloads its APK and opens the update screen.
 * withContext runs only when getNetworkType returns 3; it stores the APK directory and sends a
 * VersionRequest with this object as callback. onSuccess keeps the result in the static
 * latestVersion, first downloading and MD5-checking the APK when the server version is newer.
 * withActivity and promptUpdate read latestVersion, so they act only on a result onSuccess has
 * already stored.
 */
package app.setup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixrorel.basic.utils.MD5;
import com.yixia.know.R;
import com.yixia.know.bean.response.VersionBean;
import com.yixia.know.page.set.NewVersionActivity;

import app.helper.DeviceIdUtil;
import app.util.ToastUtils;
import app.helper.VersionUtil;
import app.http.CallbackDispatcher;
import app.http.FileDownloadRequest;
import app.http.HttpTool;
import app.http.ResultCallback;
import app.lifecycle.PermissionRequest;
import app.log.Log2;
import app.net.request.HttpActuator;
import app.net.request.ResultConsumer;
import app.storage.AppStore;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;

public class VersionChecker implements PermissionRequest, ResultCallback<VersionBean> {
    /**
     * Static, so shared by every instance; null until onSuccess stores a version.
     */
    private static VersionBean latestVersion;
    /**
     * Set in withContext before the request is sent; onSuccess places the download here.
     */
    private File apkDir;

    @Override
    public PermissionRequest withContext(Context context) {
        if (DeviceIdUtil.getNetworkType(context) != 3) {
         return this;
        }
        apkDir = context.getExternalFilesDir("apk");
        Observable.just(new VersionRequest())
                .map(new HttpActuator<>())
                .subscribe(new ResultConsumer<>(this), throwable -> Log2.warnThrowable("HttpTool", throwable));
        return this;
    }

    @Override
    public PermissionRequest withActivity(Activity activity) {
        // Versions are compared with dots removed, "1.0.3" becoming "103"; only a compareVersion
        // result of 1 goes on. Mode 2 opens the screen every time.
        if (latestVersion != null && VersionUtil.compareVersion( latestVersion.getVersion().replace(".", ""), "1.0.3".replace(".", ""))==1 ) {
            if (latestVersion.getMode() == 2) {
                openVersionActivity(activity);
            } else {
                // 72 * 60 * 60 * 1000 is 259,200,000 ms, so other modes open the screen at most
                // once per 72 hours; a missing timestamp reads as 0, so the first check passes.
                if (System.currentTimeMillis() - AppStore.getInstance().getLong("mp/setting/version/showtime", 0L) >= 72 * 60 * 60 * 1000) {
                    AppStore.getInstance().putLong("mp/setting/version/showtime", System.currentTimeMillis());
                    openVersionActivity(activity);
                }
            }
        }
        return this;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onSuccess(VersionBean data) {
        if (data != null && !TextUtils.isEmpty(data.getDownloadUrl())) {
            // E.g. server "1.1.0" gives 110 against current 103, so the APK is downloaded; server
            // "1.0.3" gives 103 and is stored at once with its remote URL, which promptUpdate
            // treats as already latest.
            int currentVerInt = Integer.parseInt("1.0.3".replace(".", ""));
            int serverVerInt = Integer.parseInt(data.getVersion().replace(".", ""));
            Log2.error("CheckVersion", "version:" + currentVerInt + " serverVersion:" + serverVerInt);
            if( serverVerInt <= currentVerInt) {
                latestVersion = data;
                return;
            }
                String filename = data.getDownloadUrl().substring(data.getDownloadUrl().lastIndexOf('/') + 1);
            File file = new File(apkDir, filename);
            HttpTool.requestFile(io.reactivex.rxjava3.schedulers.Schedulers.io(), new FileDownloadRequest(data.getDownloadUrl(), file), null)
                    .subscribe(fileDownloadProgressTaskObserverResult -> {
                        // Only a result code of 1 is handled; on an empty or mismatched MD5 the
                        // file gets deleteOnExit and latestVersion stays unchanged.
                        if (fileDownloadProgressTaskObserverResult.getData().getCode() == 1) {
                            // 校验 MD5
                            String md5 = MD5.file(file.getAbsoluteFile().getAbsolutePath());
                            if (TextUtils.isEmpty(md5) || !md5.equals(data.getMd5Sum())) {
                                // 删除文件
                                file.deleteOnExit();
                                return;
                            }
                            latestVersion = data;
                            // The URL is swapped for the path from the download result before the
                            // bean reaches NewVersionActivity; the saved version and
                            // installed=false mark a pending install.
                            data.setDownloadUrl(fileDownloadProgressTaskObserverResult.getData().getData().getPath());
                            AppStore.getInstance().putString("mp/setting/version/download", data.getVersion());
                            AppStore.getInstance().putBoolean("mp/setting/version/installed", false);
                            Log2.error("CheckVersion", "down complete installed:" + AppStore.getInstance().getBoolean("mp/setting/version/installed", false));
                        }
                    }, Throwable::printStackTrace);
        }
    }

    private void openVersionActivity(Activity activity) {
        Intent mIntent = new Intent(activity, NewVersionActivity.class);
        mIntent.putExtra("bean", latestVersion);
        activity.startActivity(mIntent);
        activity.overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
    }

    /**
     * A newer server version opens the update screen, and an equal one shows the already-latest
     * toast. No result, an empty URL or an older version shows an empty toast.
     */
    public void promptUpdate(Activity activity) {
        if (latestVersion == null || TextUtils.isEmpty(latestVersion.getDownloadUrl())) {
            ToastUtils.show(activity, "");
        } else {
            int currentVerInt = Integer.parseInt( "1.0.3".replace(".", ""));
            int serverVerInt = Integer.parseInt(latestVersion.getVersion().replace(".", ""));
            if (serverVerInt > currentVerInt) {
                openVersionActivity(activity);
            } else if (serverVerInt == currentVerInt ) {
                ToastUtils.show(activity, "已是最新版本");
            } else {
                ToastUtils.show(activity, "");
            }
        }
    }

    @Override
    public void onError(int code, String message) {
        CallbackDispatcher.dispatchError(this, code, message);
    }

    @Override
    public boolean isGranted() {
        return true;
    }

    @Override
    public void onTypeChanged(int type) {
        CallbackDispatcher.dispatchType(this, type);
    }

    @Override
    public void onComplete(int totalCount) {
        CallbackDispatcher.dispatchComplete(this, totalCount);
    }
}
