/*
 * Collects feedback text, a contact entry and at most one picture, then posts them in a single
 * request. A picture comes from the Matisse album picker or from a camera capture; both routes end
 * in a 1:1 UCrop crop, and the cropped file is uploaded at once. The upload stores its returned
 * string in headUrl, which commitFeedback reads later. Before either picture route starts,
 * selectPosition records the chosen source, so the permission callback can resume that same
 * action.
 */
package com.yixia.know.page.set

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import app.setup.FeedbackRequest
import app.share.dialog.CenterDialog
import app.share.links.PhoneInputHelper
import app.model.ApiResponse
import app.http.HttpTool
import app.http.ProgressListener
import app.http.Result
import app.http.ResultCallback
import app.net.request.UploadApplyTask
import app.helper.AppContext
import com.base.lib.ui.ClickListener
import app.util.ToastUtils
import com.yalantis.ucrop.UCrop
import com.yixia.know.R
import com.yixia.module.common.core.BaseNightActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.utils.MediaStoreCompat
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_feed_back.*
import java.io.File

@Route(path = "/home/feedback", name = "意见反馈")
class FeedBackActivity : BaseNightActivity() {
    // 0: pick from album, 1: take a photo
    private var selectPosition: Int = 0
    /**
     * Request codes that onActivityResult and onRequestPermissionsResult branch on, so they must
     * stay distinct from each other and from UCrop.REQUEST_CROP.
     */
    private val PIC_REQUEST_CODE = 291
    private val REQUEST_CODE_PHOTO = 292
    private val REQUEST_CODE_CHOOSE = 293
    /**
     * Empty means no picture is attached. Each finished upload overwrites it, so the latest
     * cropped picture wins.
     */
    private var headUrl = ""

    /**
     * Created on first use. isReady touches it first and sets its capture strategy before any
     * capture is dispatched.
     */
    private val mediaStoreCompat: MediaStoreCompat by lazy {
        MediaStoreCompat(this)
    }

    /**
     * Built once and reused. showPicDialog sets the click listeners again on every show, replacing
     * the previous ones.
     */
    private val picDialog: CenterDialog by lazy {
        CenterDialog.Builder(this)
                .createWithLayout(R.layout.dialog_select_photo)
    }

    /**
     * Returns true when a request was issued; the caller must then stop and wait for
     * onRequestPermissionsResult. It returns false below API 23 or when both permissions are
     * already held. Both permissions are required even for the album route.
     */
    private fun requestCameraPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), PIC_REQUEST_CODE)
                return true
            }
        }
        return false
    }

    private fun takePhoto() {
        // Set before the permission check, so a later grant resumes capture rather than the album.
        selectPosition = 1
        if (requestCameraPermission()) return

        mediaStoreCompat.dispatchCaptureIntent(this, REQUEST_CODE_PHOTO)
    }

    private fun showPicDialog() {
        picDialog.findViewById<View>(R.id.txt_select_photo_album)!!.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                openAlbum()
                picDialog.dismiss()
            }
        })
        picDialog.findViewById<View>(R.id.txt_select_photo)!!.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                takePhoto()
                picDialog.dismiss()
            }
        })
        picDialog.findViewById<View>(R.id.txt_close)!!.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                picDialog.dismiss()
            }
        })
        picDialog.show()
    }

    /**
     * The button is put into its confirm state here. It is returned to normal through onCancel
     * when the callback reports onTypeChanged.
     */
    private fun commitFeedback() {
        bt_commit_feedback.onConfirm()
        val request = FeedbackRequest()
        request.addParam("content", et_content.text.toString())
        request.addParam("contact", et_contact.text.toString())
        // The image is attached only if an upload has already finished with a non-empty result. An
        // upload still running is not waited for.
        if (headUrl.isNotEmpty()) {
            request.addParam("image", headUrl)
        }
        // Added to disposables, so it is tracked with the activity's other subscriptions.
        disposables.add(HttpTool.requestSimple(request, object : ResultCallback<Any?> {
            override fun onSuccess(data: Any?) {
                ToastUtils.show(activity, "反馈信息已发送")
                finish()
            }

            override fun onError(errorCode: Int, message: String) {
                ToastUtils.show(activity, message)
            }

            override fun onTypeChanged(type: Int) {
                bt_commit_feedback.onCancel()
            }
        }))
    }

    private fun openAlbum() {
        selectPosition = 0
        if (requestCameraPermission()) return
        // Limits the picker to one JPEG or PNG. In-picker capture uses the same file-provider
        // authority that isReady gives mediaStoreCompat.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .showSingleMediaType(true)
                .countable(false)
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(CaptureStrategy(false,
                        "${applicationContext.packageName}.file.provider"))
                .restrictOrientation(1)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Dracula)
                .forResult(REQUEST_CODE_CHOOSE)
    }

    /**
     * The upload runs on the AppContext executor and is observed on the main thread, because both
     * handlers touch views. Progress callbacks are ignored.
     */
    private fun uploadHeadImage(path: String) {
        widget_loading.show()
        val uploadTask = UploadApplyTask("3", File(path))
        disposables.add(HttpTool.requestString(Schedulers.from(AppContext.getExecutor()), uploadTask, ProgressListener { _, _ -> })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ r -> handleUploadResult(r) },
                        { t -> handleUploadError(t) })
        )
    }

    private fun handleUploadResult(r: Result<out Any>) {
        widget_loading.hide()
        // The result is expected to wrap an ApiResponse whose data is a String, and that String
        // becomes headUrl.
        val responseBeanResult = r.getData() as ApiResponse<*>
        headUrl = responseBeanResult.data as String
        // An empty result leaves headUrl empty, so a later commit sends no image parameter.
        if (TextUtils.isEmpty(headUrl)) {
            ToastUtils.show(this@FeedBackActivity, "上传头像失败")
        }
    }

    private fun handleUploadError(t: Throwable) {
        widget_loading.hide()
        ToastUtils.show(this@FeedBackActivity, t.toString())
    }

    override fun isReady(): Boolean {
        // Must run before the first dispatchCaptureIntent. It always reports ready.
        mediaStoreCompat.setCaptureStrategy(CaptureStrategy(false,
                "${applicationContext.packageName}.file.provider"))
        return true
    }

    override fun initAfterReady() {
        val phoneInputHelper = PhoneInputHelper()
        // Both fields are watched together. The submit button is enabled only while the helper
        // reports them valid.
        phoneInputHelper.bind(et_content, PhoneInputHelper.InputRule())
                .bind(et_contact, PhoneInputHelper.InputRule())
                .onValid(object : PhoneInputHelper.OnValidListener {
                    override fun onValid() {
                        bt_commit_feedback.isEnabled = true
                    }
                })
                .onInvalid(object : PhoneInputHelper.OnInvalidListener {
                    override fun onInvalid() {
                        bt_commit_feedback.isEnabled = false
                    }
                })
    }

    override fun initListener() {
    }

    override fun loadData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feed_back
    }

    override fun onDelayedStart() {
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_back -> finish()
            R.id.bt_commit_feedback -> commitFeedback()
            // The preview image is included, so tapping an existing picture opens the dialog to
            // replace it.
            R.id.image_add_pic,
            R.id.rl_add_pic,
            R.id.iv_feedback_pic1 -> showPicDialog()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both results must be granted, in the order they were requested: camera, then storage.
        // The chosen action then runs again, rechecks permissions and proceeds. A denial does
        // nothing.
        if (PIC_REQUEST_CODE == requestCode && grantResults.size > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            if (selectPosition == 0) openAlbum()
            else takePhoto()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data != null) {
            val result = Matisse.obtainResult(data)
            if (result != null && result.size > 0) {
                // The crop output goes to a new file in the app's external files directory, named
                // by the current millisecond time, so successive crops never overwrite each other.
                val file = File(getExternalFilesDir(""), System.currentTimeMillis().toString() + ".jpg")
                UCrop.of(result[0], Uri.fromFile(file)).withAspectRatio(1f, 1f).start(this)
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (data != null) {
                val croppedUri = UCrop.getOutput(data)
                if (croppedUri != null) {
                    rl_add_pic.visibility = View.GONE
                    iv_feedback_pic1.visibility = View.VISIBLE
                    iv_feedback_pic1.setImageURI(croppedUri)
                    croppedUri.path?.let {
                        uploadHeadImage(it)
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_PHOTO && resultCode == RESULT_OK) {
            // Holds the Uri that dispatchCaptureIntent gave the camera to write into. That photo
            // is cropped just like an album pick.
            val path = mediaStoreCompat.currentPhotoUri
            val file = File(getExternalFilesDir(""), System.currentTimeMillis().toString() + ".jpg")
            UCrop.of(path, Uri.fromFile(file)).withAspectRatio(1f, 1f).start(this)
        }
    }
}
