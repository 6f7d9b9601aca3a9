/*
 * Drives the recording screen from the permission check to an AR capture view. onDelayedStart
 * checks the four runtime permissions and either shows a consent dialog or goes on. Once they are
 * granted, checkCreatorStatus asks the server whether the user is a creator, and either outcome
 * leads to prepareRecording. Setup of the streaming context, record controller and AR module runs
 * right away if the license file is cached, or after its download succeeds. The AR module's
 * completion listener then adds ArFragment, and a PublishState event with status 1 closes the
 * screen.
 */
package com.yixia.know.video.record.activity;

import androidx.annotation.NonNull;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yixia.know.library.bean.AskBean;
import com.yixia.know.video.record.R;
import com.yixia.know.video.record.capture.activity.BaseRecordActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.http.FileDownloadRequest;
import app.http.HttpTool;
import app.http.ProgressListener;
import app.http.Result;
import app.http.SimpleResultCallback;
import app.net.request.BaseHttpTask;
import app.model.ApiResponse;
import app.util.ToastUtils;
import app.manager.Managers;
import app.studio.core.feature.record.AppContextHolder;
import app.studio.core.feature.record.RecordInitializer;
import app.studio.core.feature.record.RecordSettings;
import lib.module.video.record.core.fragment.ArFragment;
import app.upload.model.CreatorInfo;
import app.upload.model.PublishState;
import com.app.feature.creation.record.request.UserCreatorInfoRequest;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/publish/record",name = "拍摄")
public class CaptureActivity extends BaseRecordActivity {
    /**
     * Created in prepareRecording or onDownloadComplete; its completion listener is what triggers
     * showCaptureFragment.
     */
    private RecordInitializer recorder;
    /**
     * Null until the AR module finishes loading; handleBack forwards exit requests only once it
     * exists.
     */
    private ArFragment arFragment;
    /**
     * All four must be granted before any setup starts; the same array is checked at start, on
     * back and in the permission result, and requested with code 101.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Null until showPermissionDialog runs; dismissed when permissions are granted or back is
     * pressed without them.
     */
    private Dialog permissionDialog;
    /**
     * Stays false when the creator request fails or returns any creator value other than 1; read
     * only when the fragment arguments are built.
     */
    private boolean isCreator = false;

    // Returns true when the license file is already cached; otherwise starts its download.
    private boolean ensureLicenseFile() {
        String filePath = Managers.getRemoteConfigManager().getConfig().getLicense().getUrl();
        // Without a license URL the screen can't record, so it shows a close button and returns
        // false, leaving the recorder uninitialized.
        if (TextUtils.isEmpty(filePath)) {
            View close = findViewById(R.id.btn_close_activity);
            close.setOnClickListener(this::onCloseClicked);
            close.setVisibility(View.VISIBLE);
            ToastUtils.show(CaptureActivity.this, "授权文件异常");
            return false;
        }
        // Keeps the text after the last slash as the cache file name, e.g. "a/b/lic.bin" gives
        // "lic.bin"; with no slash, lastIndexOf gives -1 and the whole string is kept.
        String name = filePath.substring(filePath.lastIndexOf('/') + 1);
        File file = new File(AppContextHolder.getAppContext().getExternalCacheDir() + "/license/", name);
        if (file.exists()) {
            Log.i("License", "license is exist：" + file);
            return true;
        }
        // Downloads to the same path the exists check looked at, so later launches find the cached
        // copy; progress updates are ignored.
        FileDownloadRequest requestBuilder = new FileDownloadRequest(filePath, file);
        HttpTool.requestFile(Schedulers.io(), requestBuilder,
                (ProgressListener) (progress, total) -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onDownloadComplete(file, result),
                        Throwable::printStackTrace);
        // Returning false makes prepareRecording skip setup; onDownloadComplete runs it on the
        // main thread once the file arrives.
        return false;
    }


    /**
     * Stops at the first permission that is not granted; an empty array yields true.
     */
    private boolean hasPermissions(Context mContext, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    private void prepareRecording() {
        // The streaming context and record controller are initialized before the AR module, and
        // the fragment is shown only when the module reports completion.
        if (ensureLicenseFile()) {
            initStreamingContext();
            initRecordController();
            recorder = new RecordInitializer();
            recorder.initArModule();
            recorder.setCompleteListener(this::showCaptureFragment);
        }
    }


    @Override
    public int getLayoutId() {
        return getContentLayoutId();
    }


    @Override
    public void initListener() {
        // Stores the preset recording parameters through RecordSettings; no listeners are attached
        // in this hook.
        new RecordSettings().savePresetParameters();
    }

    /**
     * Passes the launching intent's "bean" and "isFromIssueDetail" extras to ArFragment along with
     * the creator flag, replacing whatever is in layout_container.
     */
    private void showCaptureFragment() {
        arFragment = new ArFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("initArScene", true);
        bundle.putBoolean("isCreator", isCreator);
        Intent intent = getIntent();
        AskBean bean = intent.getParcelableExtra("bean");
        boolean bool = intent.getBooleanExtra("isFromIssueDetail", false);
        bundle.putParcelable("bean", bean);
        bundle.putBoolean("isFromIssueDetail", bool);
        arFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_container, arFragment).commit();
    }

    @Override
    public void initAfterReady() {
    }

    @Override
    public boolean isReady() {
        return true;
    }


    @Override
    public void onDelayedStart() {
        // Entry point of the flow: missing permissions open the dialog, and a granted result
        // resumes at checkCreatorStatus.
        if (!hasPermissions(this, REQUIRED_PERMISSIONS)) {
            showPermissionDialog();
        } else {
            checkCreatorStatus();

        }
    }


    private void checkCreatorStatus() {
        BaseHttpTask creatorInfoRequest = new UserCreatorInfoRequest();
        creatorInfoRequest.addParam("userId", Managers.getMemberManager().getUser().getUserId());

        // Both callbacks end in prepareRecording, so a failed creator lookup only leaves isCreator
        // false and never blocks recording; the request is added to stateHolder.
        stateHolder.add(HttpTool.requestSimple(creatorInfoRequest, new SimpleResultCallback<CreatorInfo>() {
            @Override
            public void onError(int code, String msg) {
                prepareRecording();
            }

            @Override
            public void onSuccess(CreatorInfo data) {
                if (data != null && data.creator == 1) {
                    isCreator = true;
                }
                prepareRecording();
            }
        }));
    }

    /**
     * Declared throws Throwable so it fits the RxJava subscribe consumer. Only a response code of
     * 1 continues, with the same setup steps as prepareRecording; any other code leaves the screen
     * without a recorder.
     */
    private void onDownloadComplete(final File filePath, final Result result) throws Throwable {
        ApiResponse response = (ApiResponse) result.getData();
        if (response.getCode() == 1) {
            Log.i("License", "done：" + filePath);
            initStreamingContext();
            initRecordController();
            recorder = new RecordInitializer();
            recorder.initArModule();
            recorder.setCompleteListener(this::showCaptureFragment);
        }
    }

    @Override
    public void onClick(View v) {
    }


    private void onCloseClicked(View v) {
        finish();
    }


    @Override
    public void loadData() {
    }


    private void onOpenPermissionClick(View v) {
        ActivityCompat.requestPermissions(CaptureActivity.this, REQUIRED_PERMISSIONS, 101);
    }

    private void onRefusePermissionClick(View v) {
        finish();
    }

    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) is handled; returning false lets the dialog
        // still process the key itself.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            handleBack();
        }
        return false;
    }

    private void handleBack() {
        // With permissions granted, back asks the AR fragment to exit recording instead of closing
        // directly; before the fragment exists it does nothing.
        if (hasPermissions(this, REQUIRED_PERMISSIONS)) {
            if (arFragment != null) {
                arFragment.exitRecording();
            }
        } else {
            // Without permissions there is nothing to record, so back dismisses the dialog and
            // closes the screen.
            if (permissionDialog != null) {
                permissionDialog.dismiss();
            }
            finish();
        }
    }

    private void showPermissionDialog() {
        permissionDialog = new Dialog(this);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_permission, null);
        v.findViewById(R.id.tv_open).setOnClickListener(this::onOpenPermissionClick);
        v.findViewById(R.id.tv_refuse).setOnClickListener(this::onRefusePermissionClick);
        permissionDialog.setContentView(v);
        Window dialogWindow = permissionDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            // Stretches the dialog to full width, centered horizontally, over a transparent
            // background.
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            p.y = 0;
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL);
            dialogWindow.setAttributes(p);
        }
        // Touching outside can't dismiss it, so the user must choose open or refuse.
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.create();
        permissionDialog.show();
        permissionDialog.setOnKeyListener(this::onDialogKey);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit transition with the module's own animations on every finish.
        overridePendingTransition(R.anim.activity_anim_all_empty, R.anim.activity_select_out);
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHappen(PublishState state) {
        if (null == state) {
            return;
        }
        // PublishActivity posts PublishState(1) when the user publishes, which closes this capture
        // screen behind it.
        if (state.getStatus() == 1) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission, or a result for a request code other than 101, closes the screen.
        if (hasPermissions(CaptureActivity.this, CaptureActivity.this.REQUIRED_PERMISSIONS) && requestCode == 101) {
            if (permissionDialog != null) {
                permissionDialog.dismiss();
            }
            checkCreatorStatus();

        } else {
            finish();
        }
    }
}
