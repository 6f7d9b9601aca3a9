/*
 * Screen for editing the logged-in member's nickname, summary, gender, birthday and avatar.
 * initAfterReady fills the views from the member manager's user, and from then on text watchers
 * and picker callbacks write each edit into userBean. Saving validates the nickname, then either
 * uploads a cropped avatar first and continues in onAvatarUploaded, or goes straight to
 * submitProfile. submitProfile sends the fields with UpdateUserRequest and, on success, stores the
 * returned user, posts an EmptyBean event and finishes with RESULT_OK. Avatar choice runs through
 * a permission check, the Matisse picker and a 1:1 UCrop before being previewed.
 */
package com.yixia.know.page.person;

import androidx.annotation.Nullable;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yalantis.ucrop.UCrop;
import com.yixia.know.R;
import com.yixia.module.common.bean.UserBean;
import com.yixia.module.common.core.BaseActivity;
import com.yixia.module.common.ui.view.SubmitButton;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.model.ApiResponse;
import app.http.CallbackDispatcher;
import app.http.HttpTool;
import app.http.ProgressListener;
import app.http.ProgressNotifier;
import app.http.Result;
import app.http.ResultCallback;
import app.net.request.UploadApplyTask;
import app.util.ToastUtils;
import app.helper.AppContext;
import app.helper.TimeFormatUtils;
import app.share.dialog.DatePickerDialog;
import app.manager.Managers;
import app.ui.dialog.ActionSheetDialog;
import app.ui.dialog.DialogText;
import app.ui.dialog.MessageDialog;
import teenager.bean.EmptyBean;
import teenager.bean.UserAccount;
import app.user.api.UpdateUserRequest;
import app.user.api.UserSpaceRequest;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 编辑用户信息
 */
@Route(path = "/home/profile")
public class EditUserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Result code for the Matisse picker; it must differ from UCrop.REQUEST_CROP because both are
     * case labels in onActivityResult.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 4;
    private static final int PERMISSION_REQUEST_CODE = 5;
    private static final int VERIFY_REQUEST_CODE = 6;
    private static final int LOGIN_REQUEST_CODE = 7;
    private SimpleDraweeView avatarView;
    private EditText nameEdit;
    private EditText signEdit;
    private TextView genderText;
    private TextView birthdayText;
    private SubmitButton saveButton;
    /**
     * Taken from the member manager in initAfterReady; watchers and pickers mutate it in place,
     * and submitProfile reads every field from it.
     */
    private UserBean userBean;
    /**
     * Output of the crop step; when non-null, saving uploads this file before submitting.
     */
    private Uri avatarUri;
    /**
     * URL returned by the avatar upload; it is sent as the avatar field only when non-empty.
     */
    private String avatarUrl;

    /**
     * Static accessors let the anonymous watchers and callbacks reach private state through the
     * activity passed in.
     */
    public static UserBean getUserBean(EditUserInfoActivity activity) {
        return activity.userBean;
    }

    public static void showChangePhoneDialogFor(EditUserInfoActivity activity, String phone) {
        activity.showChangePhoneDialog(phone);
    }

    public static SubmitButton getSaveButton(EditUserInfoActivity activity) {
        return activity.saveButton;
    }

    @Override
    public void initListener() {
        this.avatarView = findViewById(R.id.image_user_edit_profile_photo);
        this.nameEdit = findViewById(R.id.edit_name);
        this.signEdit = findViewById(R.id.edit_sign);
        this.genderText = findViewById(R.id.btn_gender);
        this.birthdayText = findViewById(R.id.btn_change_birthday);
        this.saveButton = ((SubmitButton) findViewById(R.id.btn_save));
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_sdk_activity_user_edit_info;
    }

    @Override
    public boolean isReady() {
        return Managers.getMemberManager().isLoggedIn();
    }

    @Override
    public void initAfterReady() {
        // The avatar may be null, so the image is set only when one is present.
        this.userBean = Managers.getMemberManager().getUser();
        if (userBean.getAvatar() != null) {
            avatarView.setImageURI(userBean.getAvatar().getUrl());
        }
        nameEdit.setText(userBean.getNickName());
        // Sex codes: 0 leaves the text empty and only shows an unknown hint, 1 and 2 show male and
        // female, and any other value shows the private label.
        switch (userBean.getSex()) {
            case 0:
                genderText.setHint("未知");
                break;
            case 1:
                genderText.setText("男");
                break;
            case 2:
                genderText.setText("女");
                break;
            default:
                genderText.setText("保密");
                break;
        }
        // Birthday is held as epoch milliseconds; zero or negative counts as unset and shows the
        // prompt hint.
        if (userBean.getBirthday() > 0) {
            birthdayText.setText(TimeFormatUtils.formatDate(userBean.getBirthday()));
        } else {
            birthdayText.setHint("请选择出生日期");
        }
        if (TextUtils.isEmpty(userBean.getSummary())) {
            signEdit.setHint("填写个人简介更容易获得关注哦～");
        } else {
            signEdit.setText(userBean.getSummary());
        }
    }

    @Override
    public void onDelayedStart() {

    }

    @Override
    public void loadData() {
        // Each change is copied into userBean immediately, so the bean holds edits even when save
        // is never pressed.
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                EditUserInfoActivity.getUserBean(EditUserInfoActivity.this).setNickName(s.toString());
            }
        });
        signEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                EditUserInfoActivity.getUserBean(EditUserInfoActivity.this).setSummary(s.toString());
            }
        });
    }

    /**
     * 获取用户数据
     */
    public void requestUserInfo(String userId) {
        // The dialog appears only for a non-null account with a non-empty phone; the other
        // callbacks are routed through CallbackDispatcher.
        UserSpaceRequest userInfoRequest = new UserSpaceRequest();
        userInfoRequest.putUserId(userId);
        this.disposables
                .add(HttpTool.requestSimple(userInfoRequest,
                        new ResultCallback<UserAccount>() {
                            @Override
                            public void onSuccess(UserAccount data) {
                                if (data != null && !TextUtils.isEmpty(data.getPhone())) {
                                    EditUserInfoActivity.showChangePhoneDialogFor(EditUserInfoActivity.this, data.getPhone());
                                }
                            }

                            @Override
                            public void onTypeChanged(int type) {
                                CallbackDispatcher.dispatchType(this, type);
                            }

                            @Override
                            public void onError(int code, String msg) {
                                CallbackDispatcher.dispatchError(this, code, msg);
                            }

                            @Override
                            public void onComplete(int type) {
                                CallbackDispatcher.dispatchComplete(this, type);
                            }
                        })
                );
    }

    /**
     * 显示选择性别的对话框
     */
    private void showGenderPicker() {
        ActionSheetDialog.Builder builder = new ActionSheetDialog.Builder(activity);
        builder.setCancelText(new DialogText("取消"));
        // Item indices map to sex codes through which + 1 in onGenderSelected: 0 gives 1, 1 gives
        // 2, and 2 gives 3, which shows the private label.
        builder.setItems(new DialogText[]{new DialogText("男"),
                new DialogText("女"),
                new DialogText("保密")});
        builder.setItemClickListener((dialog, which) -> onGenderSelected(dialog, which));
        builder.create().show();
    }

    /**
     * 显示选择出生日期的对话框
     */
    private void showBirthdayPicker() {
        // The picker spans a hundred years on either side of the current year, read from a
        // China-locale calendar.
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        int yearNow = cal.get(Calendar.YEAR);
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(activity);
        builder.setTitle("出生日期");
        //设置年份范围
        builder.setYearRange(yearNow - 100, yearNow + 100);
        // An unset birthday preselects January 1st eighteen years back. Otherwise the stored
        // millis are split into year, month and day, with the +1 undoing Calendar's 0-based
        // months.
        if (userBean.getBirthday() == 0) {
            builder.setSelectedDate(yearNow - 18, 1, 1);
        } else {
            cal.setTime(new Date(userBean.getBirthday()));
            builder.setSelectedDate(cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE));
        }
        builder.setCyclic(true);
        //设置日期回调
        builder.setOnDateSetListener((dialog, year, month, day) -> onBirthdaySet(dialog, year, month, day));
        DatePickerDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 验证昵称
     */
    private boolean validateInput() {

        String nickName = nameEdit.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.show(getApplicationContext(), "请填写昵称");
            return false;
        }
        // Length is counted in bytes of the default charset, UTF-8 on Android. A single ASCII
        // letter (1 byte) is rejected, while a single Chinese character (3 bytes) or "ab" passes.
        if (nickName.getBytes().length < 2) {
            ToastUtils.show(getApplicationContext(), "不少于2个字符");
            return false;
        }
        userBean.setNickName(nickName);
        return true;
    }

    /**
     * 生日选择回调
     */
    private void onBirthdaySet(DatePickerDialog dialog, int year, int month, int day) {
        dialog.dismiss();
        // Month and day are shown unpadded, so May 7 appears with parts 5 and 7, not 05 and 07.
        birthdayText.setText(String.format(Locale.CHINA,
                "%d-%d-%d", year, month, day));
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        // month - 1 converts back to Calendar's 0-based months. The hour, minute and second from
        // getInstance remain, so the stored millis carry the current time of day.
        cal.set(year, month - 1, day);
        userBean.setBirthday(cal.getTimeInMillis());
    }

    /**
     * 性别选择回调
     */
    private void onGenderSelected(DialogInterface dialog, int which) {
        // BUTTON_POSITIVE is -1 while item indices start at 0, so only item clicks change the sex,
        // as which + 1.
        if (which != DialogInterface.BUTTON_POSITIVE) {
            userBean.setSex(which + 1);
            switch (userBean.getSex()) {
                case 1:
                    genderText.setText("男");
                    break;
                case 2:
                    genderText.setText("女");
                    break;
                default:
                    genderText.setText("保密");
                    break;
            }
        }
    }

    /**
     * 验证手机号回调
     */
    private void onPhoneVerifyConfirmed(String phone, DialogInterface dialog, int which) {
        // The verify screen is opened for a result, with the old phone passed as an extra.
        dialog.dismiss();
        ARouter.getInstance().build("/user/verify")
                .withString("oldPhone", phone)
                .navigation(activity, VERIFY_REQUEST_CODE);
    }

    /**
     * 头像上传回调
     */
    private void onAvatarUploaded(Result result) throws Throwable {
        // The upload result's data is an ApiResponse whose data is the URL string. An empty URL
        // resets the save button and stops; a non-empty one continues to the profile submit.
        this.avatarUrl = (String) ((ApiResponse) result.getData()).getData();
        if (TextUtils.isEmpty(avatarUrl)) {
            saveButton.onCancel();
            ToastUtils.show(getApplicationContext(), "上传头像失败");
        } else {
            submitProfile();
        }
    }

    private void onUploadError(Throwable throwable) throws Throwable {
        ToastUtils.show(getApplicationContext(), throwable.toString());
    }

    /**
     * 修改资料
     */
    private void submitProfile() {
        // Field values are sent as strings: birthday as epoch millis, sex as its numeric code.
        HashMap<String, String> map = new HashMap<>();
        map.put("birthday", String.valueOf(userBean.getBirthday()));
        map.put("nickName", userBean.getNickName());
        map.put("sex", String.valueOf(userBean.getSex()));
        map.put("summary", userBean.getSummary());
        if (!TextUtils.isEmpty(avatarUrl)) {
            map.put("avatar", String.valueOf(avatarUrl));
        }
        if (!map.isEmpty()) {
            // onConfirm puts the button into its loading state, and onComplete resets it.
            saveButton.onConfirm();
            UpdateUserRequest updateUserRequest = new UpdateUserRequest();
            updateUserRequest.putUserFields(map);
            this.disposables.add(HttpTool.requestSimple(updateUserRequest,
                    new ResultCallback<UserBean>() {

                        @Override
                        public void onSuccess(UserBean data) {
                            // The returned user has its stats replaced with those of the stored
                            // user before it becomes the stored user.
                            data.setStats(Managers.getMemberManager().getUser().getStats());
                            Managers.getMemberManager().updateUser(data);
                            ToastUtils.show(getApplicationContext(), "修改成功");
                            // Subscribers to EmptyBean on the default EventBus are notified before
                            // the screen closes with RESULT_OK.
                            EventBus.getDefault().post(new EmptyBean());
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onTypeChanged(int type) {
                            CallbackDispatcher.dispatchType(this, type);
                        }

                        @Override
                        public void onError(int code, String msg) {
                            // Errors only toast the server message; the button is reset in
                            // onComplete.
                            ToastUtils.show(getApplicationContext(), msg);
                        }

                        @Override
                        public void onComplete(int type) {
                            EditUserInfoActivity.getSaveButton(EditUserInfoActivity.this).onCancel();
                        }
                    }));
        } else {
            if (saveButton.isLoading()) {
                saveButton.onCancel();
            }
            ToastUtils.show(getApplicationContext(), "您未修改任何信息");
        }
    }

    /**
     * 尝试打开图片选择
     *
     * 相机权限为高风险权限，需要动态申请权限
     */
    private void openImagePicker() {

        // Below Android M, permissions are granted at install, so the picker opens directly. From
        // M on, camera and storage must both be granted; otherwise this call only requests them
        // and does not open the picker. Photos captured in the picker go through a FileProvider
        // whose authority is the package name plus ".file.provider".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)) {

            //打开 Matisse 图片选择页
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .showSingleMediaType(true)
                    .countable(false)
                    .maxSelectable(1)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(false, getPackageName() + ".file.provider"))
                    .restrictOrientation(1)
                    .thumbnailScale(0.85f)
                    .theme(R.style.Matisse_White)
                    .forResult(REQUEST_CODE_PICK_IMAGE);
        } else {
            requestPermissions(new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * 显示通知用户已绑定手机对话框
     */
    private void showChangePhoneDialog(String phone) {
        MessageDialog.Builder builder = new MessageDialog.Builder(activity);
        builder.setTitle(new DialogText("更换已绑定的手机号？"));
        builder.setMessage(new DialogText(String.format("当前绑定的手机号为 %s", phone)));
        builder.setCancelText(new DialogText("取消"));
        builder.setOkText(new DialogText("更换"),
                (dialog, which) -> onPhoneVerifyConfirmed(phone, dialog, which));
        builder.create().show();
    }

    /**
     * 上传头像
     */
    private void uploadAvatar(Uri path) {
        final UploadApplyTask applyTask = new UploadApplyTask("3", new File(path.getPath()));
        // The upload runs on a scheduler over the app executor and delivers results on the main
        // thread. The subscription joins disposables, and upload progress goes to
        // ProgressNotifier.
        this.disposables.add(HttpTool.requestString(
                Schedulers.from(AppContext.getExecutor()),
                applyTask,
                new ProgressListener() {
                    @Override
                    public void onProgress(long total, long loaded) {
                        ProgressNotifier.notifyProgress(this, total, loaded);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onAvatarUploaded(result), throwable -> onUploadError(throwable))
        );
    }

    @Override
    public void onClick(View v) {
        // Any other clicked view closes the screen.
        switch (v.getId()) {
            case R.id.image_user_edit_profile_photo:
            case R.id.tv_user_edit_profile_picture_text:
                //选择图片
                openImagePicker();
                break;
            case R.id.btn_gender:
                //选择性别
                showGenderPicker();
                break;
            case R.id.btn_change_birthday:
                //显示生日选择器
                showBirthdayPicker();
                break;
            case R.id.btn_save:
                // Invalid input stops here with a toast. When an avatar was chosen,
                // onAvatarUploaded calls submitProfile after the upload succeeds.
                if (!validateInput()) {
                    return;
                }
                //保存用户资料
                if (avatarUri != null) {
                    uploadAvatar(avatarUri);
                } else {
                    submitProfile();
                }
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. A pick leads to a crop, and the crop result sets the
        // preview and avatarUri.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PICK_IMAGE:
                    if (data != null) {
                        List<Uri> path = Matisse.obtainResult(data);
                        // Only the first URI is used, matching maxSelectable(1). It is cropped to
                        // a square into an external-cache JPEG named by the current millisecond.
                        if (path != null && path.size() > 0) {
                            //将所选图片按 1:1 裁剪，输出到缓存目录
                            File titleImageFile = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                            UCrop.of(path.get(0),
                                    Uri.fromFile(titleImageFile)).withAspectRatio(1.0f, 1.0f).start(activity);
                        }
                    }
                    break;

                case UCrop.REQUEST_CROP:
                    if (data != null) {
                        avatarView.setImageURI(UCrop.getOutput(data));
                        // The preview and the later upload both use this same crop output.
                        avatarUri = UCrop.getOutput(data);
                    }
                    break;
            }
        }
    }
}
