/*
 * First step of phone login: the user types a phone number, must have the rule checkbox selected,
 * and taps bt_get_sms_code to request an SMS code. initViews attaches PhoneInputHelper so the
 * button is enabled only while the helper reports a valid number, and it presets the checkbox from
 * UserStore. bindData routes clicks to onClick. A send strips all whitespace from the number,
 * brackets the request with onConfirm and onCancel, and on success logs the login type and routes
 * to "/home/login" with start 1 and the stripped number.
 */
package app.main.client.page.login

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui.dialog.DialogButtonClickListener
import app.share.links.PhoneInputHelper
import verifycode.VerifyCodeClickListener
import app.report.event.TrafficEvent
import app.base.BaseFragment
import app.user.api.SendPhoneCodeRequest
import app.http.HttpTool
import app.http.ResultCallback
import app.log.LogDispatcher
import app.storage.UserStore
import app.util.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.yixia.know.R
import com.yixia.know.page.login.LoginCommonActivity
import com.yixia.know.view.AutoFormatEditText
import com.yixia.module.common.ui.view.SubmitButton

class LoginFragment : BaseFragment(), View.OnClickListener {
    /**
     * As in LoginCodeFragment, these getters look up the view on every access and need the
     * fragment's view to exist.
     */
    private val bt_get_sms_code: SubmitButton get() = requireView().findViewById(R.id.bt_get_sms_code)!!
    private val edit_phone_number: AutoFormatEditText get() = requireView().findViewById(R.id.edit_phone_number)!!
    private val checkbox_rule: View get() = requireView().findViewById(R.id.checkbox_rule)!!
    private val rl_rule_check: View get() = requireView().findViewById(R.id.rl_rule_check)!!
    private val tv_login_tips_view: View get() = requireView().findViewById(R.id.tv_login_tips_view)!!

    override fun onViewReady(v: View) {
    }

    private fun sendSmsCode() {
        // Paired with onCancel in onComplete below, which restores the button once the request
        // ends.
        bt_get_sms_code.onConfirm()
        val request = SendPhoneCodeRequest()
        // All whitespace is removed, so a field showing "138 1234 5678" sends "13812345678".
        request.putSmsParams(edit_phone_number.text.toString().replace("\\s".toRegex(), ""), 1)
        disposables.add(HttpTool.requestSimple(request, object : ResultCallback<Any> {
            override fun onError(errorCode: Int, errorMsg: String?) {
                ToastUtils.show(requireContext(), errorMsg)
            }

            override fun onSuccess(o: Any?) {
                LogDispatcher.log(10, "login_way", TrafficEvent(1, loginType))
                ToastUtils.show(context, "短信验证码已发送，请耐心等待")
                // The field is read and stripped again here, so the forwarded number is the
                // field's content at success time rather than the value that was sent.
                ARouter.getInstance().build("/home/login").withInt("start", 1)
                        .withString("phoneNumber", edit_phone_number.text.toString().replace("\\s".toRegex(), ""))
                        .navigation()
            }

            override fun onComplete(type: Int) {
                bt_get_sms_code.onCancel()
            }
        }))
    }

    override fun initViews(v: View) {
        val inputHelper = PhoneInputHelper()
        inputHelper
                .attach(edit_phone_number, PhoneInputHelper.PhoneFormatOptions(13))
                .onValid(PhoneInputHelper.OnValidListener {
                    bt_get_sms_code.setEnabled(true)
                })
                .onInvalid(PhoneInputHelper.OnInvalidListener {
                    bt_get_sms_code.setEnabled(false)
                })
        // The checkbox starts selected only when the stored "isFirstLogin/config" flag is false;
        // the default true means a missing entry leaves it unselected.
        checkbox_rule.setSelected(!UserStore.getInstance().getBoolean("isFirstLogin/config", true))
    }

    override fun bindData(v: View) {
        rl_rule_check.setOnClickListener(this)
        bt_get_sms_code.setOnClickListener(this)
        tv_login_tips_view.setOnClickListener(VerifyCodeClickListener())
    }

    override fun loadData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_login_layout
    }

    override fun onClick(v: View?) {
        // Null views are ignored, and ids other than the two below fall through to the empty else
        // branch.
        if (null == v) {
            return
        }
        when (v.id) {
            R.id.rl_rule_check -> checkbox_rule.setSelected(!checkbox_rule.isSelected)
            R.id.bt_get_sms_code -> {
                if (checkbox_rule.isSelected) {
                    // Taps are dropped while isLoading() is true; otherwise a new request starts.
                    if (bt_get_sms_code.isLoading()) return
                    sendSmsCode()
                } else {
                    // The rules have to be accepted before a code can be requested
                    val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_protect_tips, null)
                    // setCancelable(false) keeps back presses and outside taps from closing the
                    // dialog, so the two buttons below are the way to dismiss it.
                    val dialog = AlertDialog.Builder(requireContext(), R.style.Dialog)
                            .setView(view).setCancelable(false)
                            .create()
                    dialog.show()
                    val btnRefusal: View = view.findViewById(R.id.btn_no_agree)!!
                    btnRefusal.setOnClickListener(DialogButtonClickListener(dialog, DialogInterface.OnClickListener { _, _ -> dialog.dismiss() }, 0))
                    val btnAgree: View = view.findViewById(R.id.btn_agree)!!
                    // Agreeing only selects the checkbox and closes the dialog; the user must tap
                    // bt_get_sms_code again to send the code.
                    btnAgree.setOnClickListener(DialogButtonClickListener(dialog, DialogInterface.OnClickListener { _, _ ->
                        dialog.dismiss()
                        checkbox_rule.setSelected(true)

                    }, 1))
                }
            }
            else -> {
            }
        }
    }

    /**
     * Uses the same lookup as LoginCodeFragment: currentLoginType() for a LoginCommonActivity
     * host, otherwise -1. In this class it feeds only the success log.
     */
    val loginType: Int
        get() {
            if (requireActivity() is LoginCommonActivity) {
                val activity = requireActivity() as LoginCommonActivity
                return activity.currentLoginType()
            }
            return -1
        }

}
