/*
 * Lets a user fill in a nickname and an avatar and submit them as a profile update. Tapping the
 * avatar opens a dialog offering album or camera; either path first checks camera and storage
 * permissions. The picked or captured image then goes through a square crop, and the cropped file
 * is uploaded, which leaves the returned URL in avatarUrl. The submit button is switched on and
 * off by the input helper as the nickname becomes valid or invalid. Submitting sends the nickname,
 * plus avatarUrl once one exists; on success it updates the stored user, posts a logged-in state
 * and closes the page.
 */
package app.mine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;
import com.yixia.module.common.bean.UserBean;
import com.yixia.module.common.ui.view.SubmitButton;
import com.yixia.module.common.ui.widgets.LoadingWidget;
import com.zhihu.matisse.MimeType;

import app.base.BaseFragment;
import app.helper.AppContext;
import app.http.CallbackDispatcher;
import app.http.HttpTool;
import app.http.ProgressListener;
import app.http.ProgressNotifier;
import app.http.Result;
import app.http.ResultCallback;
import app.manager.Managers;
import app.model.ApiResponse;
import app.model2.LoginState;
import app.net.request.UploadApplyTask;
import app.share.dialog.CenterDialog;
import app.share.links.PhoneInputHelper;
import app.user.api.UpdateUserRequest;
import com.base.lib.ui.ClickListener;
import app.util.ToastUtils;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class PerfectUserInfoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request codes for the permission prompt and for the camera and album screens; the crop
     * result arrives separately as 69, which is uCrop's request code.
     */
    private static final int REQUEST_PERMISSIONS = 0x123;
    private static final int REQUEST_CAMERA = 0x124;
    private static final int REQUEST_ALBUM = 0x125;

    private SubmitButton submitButton;
    private EditText nickInput;
    private SimpleDraweeView avatarView;
    private MediaStoreCompat photoPicker;
    private CenterDialog photoDialog;
    /**
     * 0 means album and 1 means camera; this remembers which path to resume after the permission
     * prompt.
     */
    private int photoSource;
    /**
     * URL returned by the avatar upload; it stays empty until an upload yields one, and
     * submitProfile leaves the avatar field out while it is empty.
     */
    private String avatarUrl;
    private LoadingWidget loadingWidget;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_perfect_user_info;
    }

    @Override
    public void initViews(@NonNull View view) {
        avatarView = view.findViewById(R.id.image_user_head);
        nickInput = view.findViewById(R.id.edit_input_nick);
        submitButton = view.findViewById(R.id.bt_submit_info);
        loadingWidget = view.findViewById(com.yixia.knowvideos.R.id.widget_loading);
    }

    @Override
    public void onViewReady(@NonNull View view) {
        photoPicker = new MediaStoreCompat(requireActivity(), this);
        // The authority is the package name plus ".file.provider"; openAlbum builds the same
        // string for the picker's own capture option.
        photoPicker.setCaptureStrategy(new CaptureStrategy(false, requireActivity().getApplicationContext().getPackageName() + ".file.provider"));
    }

    @Override
    public void loadData() {

    }

    @Override
    public void bindData(@NonNull View view) {
        // The helper's validity callbacks for the nickname field are the only place where submit
        // is enabled or disabled.
        new PhoneInputHelper().bind(nickInput, new PhoneInputHelper.InputRule())
                .onValid(this::enableSubmit).onInvalid(this::disableSubmit);

        submitButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the first picked URI is used. It is cropped 1:1 into a new file in the app's
        // external files directory, named by the current time, and the crop reports back through
        // request code 69.
        if (requestCode == REQUEST_ALBUM && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            List<Uri> uriList = com.zhihu.matisse.Matisse.obtainResult(data);
            if (uriList != null && uriList.size() > 0) {
                File newFile = new File(requireActivity().getExternalFilesDir(""), System.currentTimeMillis() + ".jpg");
                Uri destinationUri = Uri.fromFile(newFile); //裁剪后图片的Uri路径
                com.yalantis.ucrop.UCrop.of(uriList.get(0), destinationUri)
                        .withAspectRatio(1.0F, 1.0F).start(requireContext(), this);
            }
        } else if (requestCode == 69) {
            if (data == null) {
                return;
            }
            Uri resultUri = com.yalantis.ucrop.UCrop.getOutput(data);
            if (resultUri != null) {
                avatarView.setImageURI(resultUri);
                uploadAvatar(resultUri.getPath());
            }
        } else if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // This is the file the capture intent wrote to; it goes through the same square crop,
            // into a new time-named file, as album picks.
            Uri gotoUri = photoPicker.getCurrentPhotoUri();
            if (gotoUri != null) {
                com.yalantis.ucrop.UCrop.of(gotoUri, Uri.fromFile(new File(requireActivity().getExternalFilesDir(""), System.currentTimeMillis() + ".jpg")))
                        .withAspectRatio(1.0F, 1.0F).start(requireContext(), this);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The flow resumes only when both requested permissions come back as 0 (granted); any
        // denial does nothing. photoSource decides which path is retried.
        if (REQUEST_PERMISSIONS == requestCode && grantResults.length >= 2
                && grantResults[0] == 0 && grantResults[1] == 0) {
            if (photoSource == 0) {
                openAlbum();
            } else {
                openCamera();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_submit_info) {
            submitProfile();
        } else if (v.getId() == R.id.image_user_head) {
            // A new dialog is built on each avatar tap and kept in photoDialog, so each option's
            // handler can dismiss it after starting its path.
            photoDialog = new CenterDialog.Builder(requireContext()).createWithLayout(R.layout.dialog_select_photo);
            photoDialog.findViewById(R.id.txt_select_photo_album).setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    startAlbum(PerfectUserInfoFragment.this);
                    getPhotoDialog(PerfectUserInfoFragment.this).dismiss();
                }
            });
            photoDialog.findViewById(R.id.txt_select_photo).setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    startCamera(PerfectUserInfoFragment.this);
                    getPhotoDialog(PerfectUserInfoFragment.this).dismiss();
                }
            });
            photoDialog.findViewById(R.id.txt_close).setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    getPhotoDialog(PerfectUserInfoFragment.this).dismiss();
                }
            });
            photoDialog.show();
        }
    }

    private void openCamera() {
        // Set before the permission check so onRequestPermissionsResult can resume the camera
        // once the permissions are granted.
        photoSource = 1;
        if (requestCameraPermissions()) {
            return;
        }
        // The camera result comes back to onActivityResult as REQUEST_CAMERA.
        photoPicker.dispatchCaptureIntent(requireContext(), REQUEST_CAMERA);
    }

    private void openAlbum() {
        // Set before the permission check so onRequestPermissionsResult can resume the album
        // once the permissions are granted.
        photoSource = 0;
        if (requestCameraPermissions()) {
            return;
        }
        // Single-selection JPEG/PNG picker whose chosen URIs come back as REQUEST_ALBUM.
        com.zhihu.matisse.Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .showSingleMediaType(true)
                .countable(false)
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(new CaptureStrategy(false, requireActivity().getApplicationContext().getPackageName() + ".file.provider"))
                .restrictOrientation(1).thumbnailScale(0.85f)
                .theme(R.style.Matisse_Dracula)
                .forResult(REQUEST_ALBUM);
    }

    /**
     * Returns true when a permission request was launched; the caller must then stop and wait for
     * onRequestPermissionsResult. Below API 23 no request is made and it returns false. The album
     * path asks for both permissions as well.
     */
    private boolean requestCameraPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requireActivity().checkSelfPermission(Manifest.permission.CAMERA) != 0
                    || requireActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != 0) {
                // Both permissions are requested together even when only one is missing;
                // onRequestPermissionsResult expects them in this order at indexes 0 and 1.
                requireActivity().requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS);
                return true;
            }
        }
        return false;
    }

    private void enableSubmit() {
        submitButton.setEnabled(true);
    }

    private void disableSubmit() {
        submitButton.setEnabled(false);
    }

    private void submitProfile() {
        // The nickname is sent exactly as typed, and the avatar is added only after an upload has
        // produced a URL.
        HashMap<String, String> map = new HashMap<>();
        map.put("nickName", nickInput.getText().toString());
        if (!TextUtils.isEmpty(avatarUrl)) {
            map.put("avatar", String.valueOf(avatarUrl));
        }
        // The button stays in its confirm state until onComplete calls onCancel.
        submitButton.onConfirm();
        UpdateUserRequest request = new UpdateUserRequest();
        request.putUserFields(map);
        disposables.add(HttpTool.requestSimple(request, new ResultCallback<UserBean>() {

            @Override
            public void onSuccess(UserBean data) {
                // Keeps the stored user's stats on the user that is stored.
                data.setStats(Managers.getMemberManager().getUser().getStats());
                // The server's user object, carrying the stats copied above, replaces the stored
                // one; the LoginState(true) event then notifies subscribers before the page
                // closes.
                Managers.getMemberManager().updateUser(data);
                EventBus.getDefault().post(new LoginState(true));
                finishPage(PerfectUserInfoFragment.this);
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Only the server's message is shown; the button is restored in onComplete.
                ToastUtils.show(requireContext(), errorMsg);
            }

            @Override
            public void onComplete(int type) {
                // The static accessor reaches the fragment's button through an explicit instance
                // from inside the anonymous callback.
                SubmitButton submitButton = getSubmitButton(PerfectUserInfoFragment.this);
                submitButton.onCancel();
            }

            @Override
            public void onTypeChanged(int type) {
                CallbackDispatcher.dispatchType(this, type);
            }
        }));
    }


    private void uploadAvatar(String imagePath) {
        // The loading view stays up until either the success handler or the error handler hides
        // it.
        loadingWidget.show();
        UploadApplyTask request = new UploadApplyTask("3", new File(imagePath));
        ProgressListener listener = new ProgressListener() {
            @Override
            public void onProgress(long done, long total) {
                ProgressNotifier.notifyProgress(this, done, total);
            }
        };
        // The upload runs on the app's executor and is observed on the main thread, because both
        // handlers touch views; the subscription is added to disposables.
        disposables.add(HttpTool.requestString(
                io.reactivex.rxjava3.schedulers.Schedulers.from(AppContext.getExecutor()), request, listener)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onAvatarUploaded, this::onAvatarUploadError));
    }

    private void onAvatarUploaded(Result response) throws Throwable {
        loadingWidget.hide();
        // The upload's data is an ApiResponse whose own data is cast to the URL string; an empty
        // value shows a failure toast and leaves avatarUrl empty, so submit omits it.
        avatarUrl = (String) ((ApiResponse) response.getData()).getData();
        if (TextUtils.isEmpty(avatarUrl)) {
            ToastUtils.show(requireContext(), "上传头像失败");
        }
    }

    private void onAvatarUploadError(Throwable e) throws Throwable {
        loadingWidget.hide();
        // The throwable's toString text is used as the toast message.
        ToastUtils.show(requireContext(), e.toString());
    }

    /**
     * Static accessors let the anonymous dialog and request callbacks reach the fragment's members
     * and private methods through an explicit instance.
     */
    public static SubmitButton getSubmitButton(PerfectUserInfoFragment userInfoFragment) {
        return userInfoFragment.submitButton;
    }

    /**
     * 结束当前页面
     */
    public static void finishPage(PerfectUserInfoFragment userInfoFragment) {
        userInfoFragment.finishActivity();
    }

    public static CenterDialog getPhotoDialog(PerfectUserInfoFragment userInfoFragment) {
        return userInfoFragment.photoDialog;
    }

    public static void startCamera(PerfectUserInfoFragment userInfoFragment) {
        userInfoFragment.openCamera();
    }

    public static void startAlbum(PerfectUserInfoFragment userInfoFragment) {
        userInfoFragment.openAlbum();
    }

}
