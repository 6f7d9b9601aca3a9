/*
 * Hosts the login screen. initAfterReady reads the start mode from the intent and puts either the
 * phone fragment or the SMS-code fragment into frame_body; only in LOGIN mode does it wire
 * OneKeyLoginManager, for which this activity acts as LoginListener. A result from that manager is
 * exchanged in onLoginResult for a MemberBean over HTTP, saved, and announced as LoginState(true),
 * after which onLoginState opens jumpUri if one was given and finishes. The start value set in
 * initAfterReady also decides whether onDestroy detaches the manager.
 */
package com.yixia.know.page.login

import android.content.Intent
import android.net.Uri
import android.view.View
import app.http.HttpTool
import app.http.ResultCallback
import app.login.auth.LoginListener
import app.login.auth.OneKeyLoginManager
import app.main.client.page.login.LOGIN
import app.main.client.page.login.LOGIN_CODE
import app.main.client.page.login.LoginCodeFragment
import app.main.client.page.login.LoginFragment
import app.manager.Managers
import app.model2.LoginState
import app.net.request2.BaseRequest
import app.ui.binding.LoginCommonBinding
import app.user.api.OneClickLoginRequest
import app.user.api.OpenLoginRequest
import app.util.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.yixia.know.R
import com.yixia.module.common.bean.MemberBean
import com.yixia.module.common.core.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import question.route.UriRouter

/**
 * 登录页: the phone number (LoginFragment) or, with start 1, the SMS code (LoginCodeFragment);
 * one-key and QQ / WeChat / Weibo login through OneKeyLoginManager. It closes once logged in and
 * then opens "jumpUri" when one was given.
 */
@Route(path = "/home/login", name = "login")
class LoginCommonActivity : BaseActivity(), LoginListener {
    private lateinit var binding: LoginCommonBinding
    /**
     * This holds LOGIN until initAfterReady replaces it with the intent's "start" extra.
     */
    private var start = LOGIN
    private val oneKeyLogin = OneKeyLoginManager.getInstance()

    fun currentLoginType(): Int = start

    override fun getLayoutId(): Int = R.layout.activity_login_common

    override fun initView() {
        binding = LoginCommonBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initListener() {
        for (id in intArrayOf(R.id.bt_login_close, R.id.bt_one_key_login, R.id.bt_login_qq, R.id.bt_login_wechat, R.id.bt_login_weibo)) {
            // The !! throws if the layout lacks any of these five buttons; every one of them is
            // routed to onClick.
            findViewById<View>(id)!!.setOnClickListener { onClick(it) }
        }
    }

    override fun isReady(): Boolean = true

    override fun initAfterReady() {
        start = intent.getIntExtra("start", LOGIN)
        // phoneNumber is read only for the code fragment.
        val fragment = if (start == LOGIN_CODE) LoginCodeFragment.newInstance(intent.getStringExtra("phoneNumber")) else LoginFragment()
        supportFragmentManager.beginTransaction().replace(R.id.frame_body, fragment).commit()
        if (start == LOGIN) {
            // The manager gets its activity and its listener before init is called.
            oneKeyLogin.attach(this)
            oneKeyLogin.setListener(this)
            oneKeyLogin.init()
        } else {
            // In code mode, the one-key button and the other-login group are hidden, and the
            // manager is never attached.
            binding.btOneKeyLogin.visibility = View.GONE
            findViewById<View>(R.id.group_login_other)!!.visibility = View.GONE
        }
    }

    override fun loadData() {
    }

    override fun onDelayedStart() {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_login_close -> finish()
            R.id.bt_one_key_login -> oneKeyLogin.startOneKeyLogin()
            R.id.bt_login_qq -> oneKeyLogin.loginQq()
            R.id.bt_login_wechat -> oneKeyLogin.loginWechat()
            R.id.bt_login_weibo -> oneKeyLogin.loginWeibo()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is also forwarded to the manager after the base handling.
        oneKeyLogin.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // This is the same check as in initAfterReady, so detach runs only when attach did.
        if (start == LOGIN) {
            oneKeyLogin.detach()
        }
        super.onDestroy()
    }

    override fun setLoadingVisible(visible: Boolean) {
        // Keeps the one-key button from being pressed again while the manager reports loading.
        binding.btOneKeyLogin.isEnabled = !visible
    }

    /** One-key login can't be had here: the phone login stays. */
    override fun onTokenFailed(message: String?) {
        binding.btOneKeyLogin.visibility = View.GONE
    }

    /**
     * With no SIM card, the one-key button is hidden, as on a token failure.
     */
    override fun onNoSimCard() {
        binding.btOneKeyLogin.visibility = View.GONE
    }

    /** The carrier token ("-1") or a QQ / WeChat / Weibo grant is exchanged for a member. */
    override fun onLoginResult(userData: String?, type: String?, token: String?, openId: String?) {
        // Type "-1" sends userData as the phone number; any other type sends userData, type, the
        // constant "10", token and openId.
        val request: BaseRequest<MemberBean> = if ("-1" == type) {
            OneClickLoginRequest().apply { putPhone(userData) }
        } else {
            OpenLoginRequest().apply { putOpenLoginParams(userData, type, "10", token, openId) }
        }
        // The request's subscription is kept in disposables.
        disposables.add(HttpTool.requestSimple(request, object : ResultCallback<MemberBean> {
            override fun onSuccess(data: MemberBean?) {
                Managers.getMemberManager().saveMember(data)
                // This post is what onLoginState reacts to, opening jumpUri and closing the page.
                EventBus.getDefault().post(LoginState(true))
                // Only a member flagged as registered also opens /home/common with start 3; a null
                // member skips it.
                if (data?.registered == true) {
                    ARouter.getInstance().build("/home/common").withInt("start", 3).navigation()
                }
            }

            override fun onError(code: Int, throwable: String?) {
                // A failure only shows the message, and the page stays open.
                ToastUtils.show(this@LoginCommonActivity, throwable)
            }
        }))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginState(state: LoginState) {
        // Logged-out states are ignored; when there is no jumpUri, the page just finishes.
        if (state.isLoggedIn) {
            intent.getStringExtra("jumpUri")?.let { UriRouter.openUri(this, Uri.parse(it)) }
            finish()
        }
    }
}
