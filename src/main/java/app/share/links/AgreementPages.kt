/*
 * Opens the privacy policy and user agreement pages through the shared webview route. Each method
 * prefers the link URL from the remote configuration's linkConfig. It falls back to a fixed path
 * appended to HttpConstants.firstValue when that link is null or empty. Both methods read the
 * config on each call and pass the title and url to ARouter as string extras.
 */
package app.share.links

import app.upload.http.HttpConstants
import app.manager.Managers

class AgreementPages {
    companion object NAVIGATOR {
        /**
         * Opens the privacy page through the "/common/webview" route.
         */
        fun openPrivacyPolicy() {
            val config = Managers.getRemoteConfigManager().config

            var privacy: String? = null
            config.linkConfig?.apply {
                // Only a non-empty configured value replaces null, so an empty configured string
                // still leads to the fallback URL below.
                if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(config.linkConfig?.privacy)) {
                    privacy = config.linkConfig?.privacy
                }
            }

            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/common/webview")
                    .withString("title", "隐私政策")
                    .withString("url", if (com.alibaba.android.arouter.utils.TextUtils.isEmpty(privacy)) "${HttpConstants.firstValue}topic.sharehost.example/privacy" else privacy)
                    .navigation()
        }

        fun openUserAgreement() {
            val config = Managers.getRemoteConfigManager().config

            var regProtocol: String? = null
            config.linkConfig?.apply {
                regProtocol = config.linkConfig?.regProtocol
            }

            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/common/webview")
                    .withString("title", "用户协议")
                    .withString("url", if (com.alibaba.android.arouter.utils.TextUtils.isEmpty(regProtocol)) "${HttpConstants.firstValue}topic.sharehost.example/reg_protocol" else regProtocol)
                    .navigation()
        }
    }
}
