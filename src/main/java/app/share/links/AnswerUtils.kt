/*
 * Compares an answer's media author id with the signed-in member's id.
 */
package app.share.links

import app.manager.Managers
import com.yixia.know.library.bean.AnswerBean

fun isOwnAnswer(answerBean: AnswerBean?) =
    answerBean?.media?.mediaInfo?.let { it.userId == Managers.getMemberManager().user?.userId } ?: false
