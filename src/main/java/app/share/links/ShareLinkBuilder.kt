/*
 * Builds ready-to-send ShareBean objects for answers, videos and questions by filling placeholder
 * tokens in share templates from the remote configuration. Each builder looks up the template for
 * its module and replaces the module, id and sharer-id tokens in the link. It fills the text
 * tokens in the title and description from the content and copies the results into a new
 * ShareBean. A module with no configured template yields null.
 */
package app.share.links

import app.core.module.base.data.helper.BaseHelper
import app.manager.Managers
import com.yixia.know.library.bean.AnswerBean
import com.yixia.know.library.bean.AskBean
import com.yixia.module.common.bean.ContentMediaVideoBean
import com.yixia.module.common.bean.ShareBean

object ShareLinkBuilder : BaseHelper() {

    /**
     * Tokens are literal text such as ${module}; the backslash stops Kotlin string templating so
     * the dollar sign stays in the constant.
     */
    private const val KEY_MODULE = "\${module}"
    private const val KEY_ID = "\${id}"
    private const val KEY_SHARE_ID = "\${shareuid}"

    private const val KEY_ANSWER_NUM = "\${answerNum}"
    private const val KEY_FOLLOW_NUM = "\${followNum}"
    private const val KEY_NICKNAME = "\${nickName}"
    private const val KEY_TITLE = "\${title}"
    private const val KEY_SUMMARY = "\${summary}"


    /**
     * Module names accepted by the builders; the same value is also written into the link in place
     * of the module token.
     */
    const val MODULE_VALUE_QUESTION = "question"
    const val MODULE_VALUE_ANSWER = "answer"
    const val MODULE_VALUE_INVITE = "invite"

    // Share template configured for the module; any other module is rejected.
    private fun getShareBeanByModule(module: String): ShareBean? {
        // Returns null when the config, its shareInfo or the module's entry is null, which each
        // builder turns into a null result.
        val config = Managers.getRemoteConfigManager()?.config
        val shareInfo = config?.shareInfo
        val shareBean = when (module) {
            MODULE_VALUE_QUESTION -> {
                shareInfo?.question
            }
            MODULE_VALUE_ANSWER -> {
                shareInfo?.answer
            }
            MODULE_VALUE_INVITE -> {
                shareInfo?.invite
            }
            else -> {
                throw IllegalAccessException("module error")
            }
        }
        return shareBean
    }

    fun buildAnswerShare(answer: AnswerBean, module: String): ShareBean? {
        val shareBean = getShareBeanByModule(module)
        return if (shareBean != null) {
            // A missing id becomes an empty string, so the token is removed rather than left in
            // the link; for example, a template ending in id=${id} with no shareId yields id=.
            val link = shareBean.link.replace(KEY_MODULE, module)
                .replace(KEY_ID, answer.media?.shareId ?: "")
                .replace(KEY_SHARE_ID, Managers.getMemberManager().user.userId ?: "")

            val des = shareBean.des.replace(KEY_SUMMARY, answer.media?.mediaInfo?.title ?: "")

            val title = shareBean.title.replace(KEY_TITLE, answer.questionInfo?.title ?: "")

            ShareBean().apply {
                image = answer.media?.cover?.bestMediumUrl
                this.link = link
                this.title = title
                this.des = des
            }
        } else
            null
    }


    fun buildVideoShare(media: ContentMediaVideoBean, module: String): ShareBean? {
        val shareBean = getShareBeanByModule(module)
        return if (shareBean != null) {
            val link = shareBean.link.replace(KEY_MODULE, module)
                .replace(KEY_ID, media.shareId ?: "")
                .replace(KEY_SHARE_ID, Managers.getMemberManager().user.userId ?: "")

            val des = shareBean.des.replace(KEY_SUMMARY, media.mediaInfo?.summary ?: "")

            val title = shareBean.title.replace(KEY_TITLE, media.mediaInfo?.title ?: "")
            ShareBean().apply {
                image = media.cover?.bestMediumUrl
                this.link = link
                this.title = title
                this.des = des
            }
        } else
            null
    }


    fun buildAskShare(askBean: AskBean, module: String): ShareBean? {
        val shareBean = getShareBeanByModule(module)
        return if (shareBean != null) {
            val link = shareBean.link.replace(KEY_MODULE, module)
                .replace(KEY_ID, askBean.id)
                .replace(KEY_SHARE_ID, Managers.getMemberManager().user.userId ?: "")

            // Question descriptions use the answer-count and follow-count tokens instead of the
            // summary token used by the other builders.
            val description = shareBean.des

            // Missing stats or a count of zero or below replaces the token with an empty string; a
            // count of 3 becomes "3 个回答".
            val answerNumStr = askBean.stats?.run {
                if (answerCount > 0)
                    "${answerCount} 个回答"
                else
                    ""
            }
            var des = description.replace(KEY_ANSWER_NUM, answerNumStr ?: "")
            val followNumStr = askBean.stats?.run {
                if (followCount > 0)
                    "${followCount} 人关注"
                else
                    ""
            }
            des = des.replace(KEY_FOLLOW_NUM, followNumStr ?: "")


            // The nickname token is filled before the title token, so a question title that
            // contains the literal ${nickName} text is left unchanged.
            var title = shareBean.title.replace(KEY_NICKNAME, askBean.user?.nickName ?: "")
            title = title.replace(KEY_TITLE, askBean.title)

            ShareBean().apply {
                // Unlike the other builders, this uses the template's own image rather than an
                // image from the content.
                image = shareBean.image
                this.link = link
                this.title = title
                this.des = des
            }
        } else
            null
    }
}
