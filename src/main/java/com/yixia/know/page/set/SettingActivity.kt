/*
 * Settings screen that shows the app version and the external cache size with a clear action. It
 * also holds a push-notification switch, sign-out and account-cancellation actions, and a
 * developer entry shown only in debug builds or when a stored flag is set. initAfterReady applies
 * the current login state and binds the switch; onDelayedStart then sums the cache and fetches
 * push status, whose callback writes to that switch. The cacheSize field is shared:
 * calculateCacheSize adds file lengths to it and clearCache subtracts deleted lengths, and both
 * re-render the same label. Rx subscriptions and HTTP calls go into disposables, and LoginState
 * events from EventBus toggle the logged-in section.
 */
package com.yixia.know.page.set

import android.content.pm.PackageManager
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrorel.basic.http.dao.RequestDatabase
import com.yixia.know.R
import com.yixia.module.common.core.BaseNightActivity
import com.yixia.module.common.ui.view.Button

import app.base.AppConstants
import app.collect.FileTreeIterable
import app.collect.NullableHolder
import app.storage.AppStore
import app.http.HttpTool
import app.http.ResultCallback
import app.net.request.BaseHttpTask
import app.log.LogDispatcher
import app.helper.AppContext
import app.util.ToastUtils
import app.manager.Managers
import app.model2.LoginState
import app.share.dialog.CenterDialog
import verifycode.VerifyCodeClickListener
import lib.module.common.model.push.PushStatus
import app.user.api.LogoutRequest
import lib.module.common.setup.PushNoticeRequest
import lib.module.common.setup.PushStatusRequest
import lib.module.common.setup.RecordStorage
import app.setup.VersionChecker
import app.share.links.AgreementPages
import app.files.FileTree
import app.files.SizeFormatter.format as formatFileSize

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with ARouter under the path /home/setting, so other modules can open this screen by
 * path instead of by class.
 */
@Route(name = "设置页面", path = "/home/setting")
class SettingActivity :BaseNightActivity(){

    /**
     * Bound in initAfterReady. onClick reads it to build the push request, and the push-status and
     * push-notice callbacks write to it, so it must be bound before either response arrives.
     */
    private lateinit var mPushSwith: SwitchCompat

    override fun initListener() {

    }


    override fun initAfterReady() {

        // Calls the EventBus handler directly so the login section matches the member manager's
        // state on first show, before any LoginState event is posted.
        onEventHappen(LoginState(Managers.getMemberManager().isLoggedIn()))
        val packageManager = activity.packageManager
        // getPackageInfo throws NameNotFoundException when the package is not found; the catch
        // only prints the trace, so the version label keeps its layout text.
        try {
            val packageInfo =
                packageManager.getPackageInfo(activity.packageName, 0)
            val labelRes = packageInfo.applicationInfo!!.labelRes
            findViewById<TextView>(R.id.tv_current_verson)!!
                .setText(String.format("当前版本 %s", packageInfo.versionName))
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // The developer entry becomes visible if either the build is DEBUG or the stored flag
        // local_config_develop is true; otherwise it keeps the visibility set by the layout.
        if (AppConstants.DEBUG
            || AppStore.getInstance().getBoolean("local_config_develop", false)
        ) {
            findViewById<TextView>(R.id.tv_develop)!!
                .visibility = View.VISIBLE
        }

        mPushSwith = findViewById(R.id.bt_notification)!!



    }

    override fun onDelayedStart() {
        calculateCacheSize()
        loadPushStatus()
    }

    override fun loadData() {
        // 点击版本号
        findViewById<TextView>(R.id.tv_current_verson)!!
            .setOnClickListener(VerifyCodeClickListener())
    }

    /**
     * Dispatches on view id, and view is asserted non-null. Clearing the cache, signing out and
     * cancelling the account each open a CenterDialog and run only when its OK button is tapped;
     * that button is looked up with a safe call, so the action stays unwired if the dialog has no
     * bt_dialog_ok.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btn_back -> finish()
            R.id.cl_clear_cache -> {
                val builder = CenterDialog.Builder(this@SettingActivity)
                builder.setGravity(Gravity.CENTER)
                builder.setContent("确定要清除所有缓存吗")
                builder.setOkText("确定")
                val dialog = builder.create()
                dialog.show()
                // clearCache returns at once because its work is asynchronous, so the dialog is
                // dismissed before any file is actually deleted.
                dialog.findViewById<Button>(R.id.bt_dialog_ok)?.setOnClickListener {
                    LogDispatcher.log(10, "clear_cache", null)
                    clearCache()
                    dialog.dismiss()
                }
            }
            R.id.cl_check_version -> {

                VersionChecker().promptUpdate(this@SettingActivity)

            }
            R.id.tv_private_policy -> {
                AgreementPages.NAVIGATOR.openPrivacyPolicy()
            }
            // The request asks for the opposite of the switch state read at click time. On
            // failure, the error handler in setPushNotice sets the switch back to its pre-click value.
            R.id.bt_notification -> setPushNotice(!mPushSwith.isChecked)
            R.id.bt_quit_login -> {
                val builder = CenterDialog.Builder(this@SettingActivity)
                builder.setGravity(Gravity.CENTER)
                builder.setContent("是否退出登录")
                builder.setOkText("退出")
                val dialog = builder.create()
                dialog.show()
                dialog.findViewById<Button>(R.id.bt_dialog_ok)?.setOnClickListener {
                    quitLogin()
                    dialog.dismiss()
                }
            }
            R.id.bt_logout -> {
                val builder = CenterDialog.Builder(this@SettingActivity)
                builder.setGravity(Gravity.CENTER)
                builder.setContent("是否注销账号")
                builder.setOkText("注销")
                val dialog = builder.create()
                dialog.show()
                dialog.findViewById<Button>(R.id.bt_dialog_ok)?.setOnClickListener {
                    logout()
                    dialog.dismiss()
                }
            }
            // Opens the developer page by ARouter path; the entry is only reachable when the
            // condition in initAfterReady made it visible.
            com.yixia.knowvideos.R.id.tv_develop -> ARouter.getInstance().build("/common/develop").navigation()
            R.id.tv_user_protocol -> AgreementPages.NAVIGATOR.openUserAgreement()
        }
    }

    /**
     * 清理缓存
     */
    private fun clearCache() {
        // The request database is cleared on the shared executor alongside the file deletion
        // below; neither task waits for the other.
        AppContext.getExecutor().submit {
            RequestDatabase.clearDatabase(activity)
        }
        // Entries yielded by FileTree for the external cache directory arrive wrapped in
        // NullableHolder. Empty holders and files that no longer exist are dropped before any
        // delete is attempted.
        disposables.add(
            Observable.fromIterable(FileTree().addPath(activity?.externalCacheDir, false))
                .subscribeOn(Schedulers.from(AppContext.getExecutor()))
                .filter { fileOptional: NullableHolder<File> ->
                    if (fileOptional.isEmpty) return@filter false
                    fileOptional.value.exists()
                }
                .map { fileOptional: NullableHolder<File> ->
                    var length = 0L
                    // Directories count as 0 bytes, so only a deleted regular file lowers the
                    // total. For example, a cacheSize of 5000 minus a deleted 1200-byte file gives
                    // 3800, and a result at or below 0 is clamped to 0.
                    if (!fileOptional.value.isDirectory()) {
                        length = fileOptional.value.length()
                    }
                    if (fileOptional.value.delete()) {
                        cacheSize = cacheSize - length
                        if (cacheSize <= 0) {
                            cacheSize = 0L
                        }
                    }
                    // Each deleted entry emits a fresh label string, so the shown size counts down
                    // as files are removed.
                    val size = formatFileSize(cacheSize)
                    size.value + size.units
                }
                .observeOn(AndroidSchedulers.mainThread())
                .map { t ->
                    findViewById<TextView>(R.id.clearCache_txt)!!.text = t
                    t
                }
                .doOnComplete {
                    // The toast appears only when the whole stream completes. An error skips it
                    // and reaches the second subscribe callback, which just prints the stack
                    // trace.
                    ToastUtils.show(activity, "清除缓存成功")
                }
                .subscribe(Functions.emptyConsumer(), { throwable ->
                    throwable.printStackTrace()
                })
        )
    }

    /**
     * 退出登录
     */
    private fun quitLogin() {
        val logoutRequest: BaseHttpTask<Any?> = LogoutRequest()
        logoutRequest.addParam("deviceType", "10")
        // The local session is ended in onComplete rather than onSuccess. It logs the event,
        // clears the member manager, posts LoginState(false) for subscribers such as
        // onEventHappen, then closes the screen.
        HttpTool.requestSimple(logoutRequest, object : ResultCallback<Any?> {
            override fun onComplete(code: Int) {
                super.onComplete(code)
                LogDispatcher.log(10, "logout", null)
                Managers.getMemberManager().logout()
                EventBus.getDefault().post(LoginState(false))
                finish()
            }

            override fun onTypeChanged(type: Int) {
                super.onTypeChanged(type)
            }

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
            }

            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
            }
        })
    }

    /**
     * 注销
     */
    private fun logout() {
        // Account cancellation sends a RecordStorage request. Only onSuccess clears the local
        // session, posts LoginState(false) and finishes; onError toasts the server message if
        // there is one and leaves the user signed in.
        disposables.add(
            HttpTool.requestSimple(
                RecordStorage(),
                object : ResultCallback<Any?> {
                    override fun onTypeChanged(type: Int) {
                        super.onTypeChanged(type)
                    }

                    override fun onComplete(code: Int) {
                        super.onComplete(code)
                    }

                    override fun onError(code: Int, message: String?) {
                        super.onError(code, message)
                        if (message != null) {
                            ToastUtils.show(activity, message)
                        }
                    }

                    override fun onSuccess(data: Any?) {
                        super.onSuccess(data)
                        Managers.getMemberManager().logout()
                        EventBus.getDefault().post(LoginState(false))
                        finish()
                    }
                })
        )
    }

    /**
     * 计算缓存大小
     */
    private var cacheSize = 0L
    /**
     * Lengths accumulate into the shared cacheSize starting from its current value. With a
     * 300-byte and a 700-byte file, the label shows the formatted 300 and then 1000; directories
     * are filtered out first.
     */
    private fun calculateCacheSize() {
        disposables.add(
            Observable.fromIterable(FileTreeIterable().reset(activity?.externalCacheDir))
                .subscribeOn(Schedulers.from(AppContext.getExecutor()))
                .filter { file: File -> !file.isDirectory() }
                .map { file: File ->
                    cacheSize = cacheSize + file.length()
                    val size = formatFileSize(cacheSize)
                    size.value + size.units
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ s ->
                    findViewById<TextView>(R.id.clearCache_txt)!!.text = s
                }, { throwable -> throwable.printStackTrace() })
        )
    }

    /**
     * Runs on the main thread for posted LoginState events and is also called directly from
     * initAfterReady. It only switches ll_login between VISIBLE and GONE.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHappen(event: LoginState) {
        if (event.isLoggedIn) {
            showLoginLayout()
        } else {
            hideLoginLayout()
        }
    }

    private fun showLoginLayout() {
        findViewById<LinearLayout>(R.id.ll_login)!!.visibility = View.VISIBLE
    }

    private fun hideLoginLayout() {
        findViewById<LinearLayout>(R.id.ll_login)!!.visibility = View.GONE
    }

    /**
     * 获取推送状态
     */
    private fun loadPushStatus() {
        // The switch is checked only when the returned status equals 1; any other value unchecks
        // it. On error the switch keeps its current state, and the message, if present, is shown
        // as a toast.
        disposables.add(HttpTool.requestSimple(
            PushStatusRequest(),
            object : ResultCallback<PushStatus> {
                override fun onSuccess(data: PushStatus) {
                    super.onSuccess(data)
                    mPushSwith.isChecked = data.status == 1
                }

                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                    if (message != null) {
                        ToastUtils.show(activity, message)
                    }
                }
            })
        )
    }



    /**
     * 设置消息推送
     */
    private fun setPushNotice(canPush: Boolean) {
        val request: BaseHttpTask<Any?> = PushNoticeRequest()
        // canPush true sends "2" and false sends "1". onSuccess leaves the UI as it is, so the
        // switch keeps the state the click gave it.
        request.addParam("pushNotice", if (canPush) "2" else "1")
        disposables.add(HttpTool.requestSimple(request, object : ResultCallback<Any?> {
            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                if (message != null) {
                    ToastUtils.show(activity, message)
                }
                // Revert the switch to the value it had before the click toggled it, which is
                // canPush, so a failed request doesn't leave the switch showing an
                // unsaved state.
                mPushSwith.isChecked = canPush
            }

            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
            }
        })
        )
    }

    override fun isReady(): Boolean {
        return true
    }

    /**
     * The layout must contain every id this class looks up with !!, or those lookups throw at
     * runtime.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

}
