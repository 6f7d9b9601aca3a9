/*
 * Downloads a license file named in the remote config into a license folder of the app's external
 * cache. withContext reads the config from the same manager accessor that ConfigLoader saves to,
 * and it returns early when the license URL is empty. Otherwise it starts a file download whose
 * progress is ignored and whose finished status is only logged. The ResultCallback methods forward
 * errors, type and completion to CallbackDispatcher, and isGranted reports true.
 */
package app.setup;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.studio.core.feature.record.AppContextHolder;
import app.feed.model.RemoteConfigBean;
import app.http.CallbackDispatcher;
import app.http.FileDownloadRequest;
import app.http.HttpTool;
import app.http.ProgressListener;
import app.http.ResultCallback;
import app.lifecycle.PermissionRequest;
import app.manager.Managers;
import app.share.links.RequestUtils;

import java.io.File;

public class LicenseDownloader implements PermissionRequest, ResultCallback<String> {

    @Override
    public PermissionRequest withContext(Context context) {
        RemoteConfigBean config = Managers.getRemoteConfigManager().getConfig();
        final String url=config.getLicense().getUrl();
        if (RequestUtils.isEmptyOrNullString(url)){
            return this;
        }
        // The file name is the text after the last '/', e.g. ".../lic/app.key" gives "app.key"; a
        // URL without '/' makes lastIndexOf return -1, so the whole URL becomes the name.
        final String filename = url.substring(url.lastIndexOf('/') + 1);
        final File file = new File(AppContextHolder.getAppContext().getExternalCacheDir()+"/license/", filename);
        HttpTool.requestFile(
                io.reactivex.rxjava3.schedulers.Schedulers.j(),
                new FileDownloadRequest(url,file),
                new ProgressListener() {
                    @Override
                    public void onProgress(long current, long total) {
                    }
                })
                .t4(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.d())
                .f6(fileDownloadProgressTaskObserverResult -> {

                    // Only a task status of 1 logs the saved file path; other statuses and errors,
                    // which go to printStackTrace, change nothing.
                    if (fileDownloadProgressTaskObserverResult.getTask().getStatus() == 1) {
                        Log.i("License","done task："+file);
                    }
                }, Throwable::printStackTrace);
        return this;
    }

    @Override
    public void onSuccess(String data) {
    }

    @Override
    public void onError(int code, String message) {
        CallbackDispatcher.dispatchError(this, code, message);
    }

    @Override
    public PermissionRequest withActivity(Activity activity) {
        return this;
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
        CallbackDispatcher.dispatchComplete(this,totalCount);
    }

}
