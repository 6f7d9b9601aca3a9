/*
 * Carries one message record that Gson fills from JSON, with each @SerializedName key matching its
 * property name, a nested FeedItemPayload answer and an AuthorInfo sender.
 */
package app.message.model

import androidx.databinding.BaseObservable
import app.feed.model.FeedItemPayload
import com.google.gson.annotations.SerializedName

/**
 * Extends BaseObservable so data-binding layouts can bind to it, and every property is a read-only
 * val fixed at construction.
 */
data class Message(
    @SerializedName("answer")
    val answer: FeedItemPayload,
    @SerializedName("content")
    val content: String,
    @SerializedName("cover")
    val cover: String,
    @SerializedName("createTime")
    val createTime: Long,
    @SerializedName("createTimeFormat")
    val createTimeFormat: String,
    @SerializedName("jumpUrl")
    val jumpUrl: String,
    @SerializedName("msgId")
    val msgId: String,
    @SerializedName("msgType")
    val msgType: Int,
    @SerializedName("receiverId")
    val receiverId: String,
    @SerializedName("senderId")
    val senderId: String,
    @SerializedName("senderUserInfo")
    val senderUserInfo: AuthorInfo,
    @SerializedName("title")
    val title: String
): BaseObservable()
