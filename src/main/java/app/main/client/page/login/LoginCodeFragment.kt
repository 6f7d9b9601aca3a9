/*
 * Second step of phone login: it shows the masked phone number passed in through newInstance, and
 * submits it with the typed SMS code once the field holds six or more characters. initViews reads
 * the arguments. bindData wires the code field's watcher and registers this fragment as the resend
 * listener of tv_re_get_sms_code, and onViewReady starts its countdown. On a successful login the
 * member is saved, LoginState(true) is posted on the default EventBus, and the user is routed home
 * or the activity is finished. Failures show the server message under the field for 1.5 seconds,
 * and both outcomes are logged with the host's loginType.
 */
package app.main.client.page.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.report.event.TrafficStatusEvent
import app.base.BaseFragment
import app.manager.Managers
import app.model2.LoginState
import app.user.api.PhoneLoginRequest
import app.user.api.SendPhoneCodeRequest
import app.http.HttpTool
import app.http.ResultCallback
import app.log.LogDispatcher
import app.util.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.yixia.know.R
import com.yixia.know.page.login.LoginCommonActivity
import com.yixia.know.view.GetVerifyCodeTextView
import com.yixia.module.common.bean.MemberBean
import android.widget.EditText
import android.widget.TextView
import org.greenrobot.eventbus.EventBus

class LoginCodeFragment : BaseFragment(), GetVerifyCodeTextView.ResendListener {
    /**
     * Each view property runs findViewById on requireView() at every access, so it only works
     * while the fragment's view exists; requireView throws otherwise.
     */
    private val edit_phone_sms_code: EditText get() = requireView().findViewById(R.id.edit_phone_sms_code)!!
    private val bt_sms_code_tips: TextView get() = requireView().findViewById(R.id.bt_sms_code_tips)!!
    private val txt_phone: TextView get() = requireView().findViewById(R.id.txt_phone)!!
    private val tv_re_get_sms_code: GetVerifyCodeTextView get() = requireView().findViewById(R.id.tv_re_get_sms_code)!!

    /**
     * Set only from the "phoneNumber" argument in initViews and used unchanged both for login and
     * for resending the code; it stays null when no argument was given.
     */
    private var phoneNumber: String? = null

    @SuppressLint("WrongConstant")
    private fun login() {
        val request = PhoneLoginRequest()
        request.putPhoneLoginParams(phoneNumber, edit_phone_sms_code.text.toString(), "10")
        disposables.add(HttpTool.requestSimple(request, object : ResultCallback<MemberBean> {
            override fun onSuccess(o: MemberBean?) {
                Managers.getMemberManager().saveMember(o)
                ToastUtils.show(requireContext(), "登录成功")
                EventBus.getDefault().post(LoginState(true))

                LogDispatcher.log(10, "login", TrafficStatusEvent(1, loginType, 1))
                // A null member has still been saved and announced above, but then neither
                // navigation nor finish happens and the user stays on this page.
                if (null != o) {
                    // When registered is true the home route opens with start 3; otherwise only
                    // the host activity is closed.
                    if (o.registered) {
                        ARouter.getInstance().build("/home/common").withInt("start", 3).navigation()
                    } else {
                        requireActivity().finish()
                    }
                }
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                bt_sms_code_tips.text = errorMsg
                bt_sms_code_tips.visibility = View.VISIBLE

                // The tip is hidden again 1.5 seconds later by a task posted on the view itself,
                // so each error shows only briefly.
                bt_sms_code_tips.apply { postDelayed({ visibility = View.GONE }, 1500) }

                // Same log call as on success, except that the last TrafficStatusEvent argument is
                // 0 instead of 1.
                LogDispatcher.log(10, "login", TrafficStatusEvent(1, loginType, 0))
            }
        }))

    }

    override fun getLayoutId(): Int = R.layout.fragment_login_code_layout

    override fun initViews(v: View) {
        arguments?.apply {
            phoneNumber = getString("phoneNumber")
            if (!phoneNumber.isNullOrEmpty()) {
                // Hide the middle four digits of the phone number
                val regex = "(\\d{3})\\d{4}(\\d{4})".toRegex()
                // Example: "13812345678" becomes "138****5678". A string with no run of eleven
                // digits is shown unchanged, and an empty or null number leaves txt_phone as the
                // layout set it.
                txt_phone.text = phoneNumber?.replace(regex, "$1****$2")
            }
        }
    }

    override fun bindData(v: View) {
        edit_phone_sms_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Log in as soon as the full code has been entered
                if (s.toString().length >= 6) {
                    login()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Makes this fragment's ResendListener method, requestSmsCode, reachable from
        // tv_re_get_sms_code.
        tv_re_get_sms_code.setListener(this)
    }

    override fun onViewReady(v: View) {
        tv_re_get_sms_code.startCountDown()
    }

    override fun loadData() {
    }

    /**
     * ResendListener callback: it asks for a new code for the stored phoneNumber, with the same
     * second argument 1 that LoginFragment uses for the first request. Results are only reported
     * as toasts.
     */
    override fun requestSmsCode() {
        val request = SendPhoneCodeRequest()
        request.putSmsParams(phoneNumber, 1)
        disposables.add(HttpTool.requestSimple(request, object : ResultCallback<Any> {
            override fun onError(errorCode: Int, errorMsg: String?) {
                ToastUtils.show(requireContext(), errorMsg)
            }

            override fun onSuccess(o: Any?) {
                ToastUtils.show(context, "短信验证码已发送，请耐心等待")
            }

            override fun onComplete(type: Int) {
            }

        }))
    }

    /**
     * Returns the host activity's currentLoginType() when the host is a LoginCommonActivity, and
     * -1 for any other host; requireActivity throws if the fragment is not attached.
     */
    val loginType: Int
        get() {
            if (requireActivity() is LoginCommonActivity) {
                val activity = requireActivity() as LoginCommonActivity
                return activity.currentLoginType()
            }
            return -1
        }

    companion object {
        @JvmStatic
        fun newInstance(phoneNum: String?): LoginCodeFragment {
            val fragment = LoginCodeFragment()
            val bundle = Bundle()
            bundle.putString("phoneNumber", phoneNum)
            fragment.arguments = bundle
            return fragment
        }
    }
}
