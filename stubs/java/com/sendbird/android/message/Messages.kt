// Stand-in for the Sendbird Chat SDK v4: message types (user, file, admin) with their fields.
package com.sendbird.android.message

import com.sendbird.android.user.User

enum class SendingStatus { NONE, PENDING, FAILED, SUCCEEDED, CANCELED, SCHEDULED }

enum class PushNotificationDeliveryOption { DEFAULT, SUPPRESS }

enum class MentionType { USERS, CHANNEL }

class MessageMetaArray(val key: String, val value: List<String> = emptyList())

class Sender(userId: String, nickname: String = "", profileUrl: String = "") : User(userId, nickname, profileUrl)

abstract class BaseMessage internal constructor(
    val messageId: Long,
    val channelUrl: String,
    message: String,
    val sender: Sender?,
    val createdAt: Long
) {
    open var message: String = message
        internal set
    var data: String = ""
        internal set
    var customType: String = ""
        internal set
    var updatedAt: Long = 0L
        internal set
    var parentMessageId: Long = 0L
        internal set
    var mentionedUserIds: List<String> = emptyList()
        internal set
    var metaArrays: List<MessageMetaArray> = emptyList()
        internal set
    var sendingStatus: SendingStatus = SendingStatus.SUCCEEDED
        internal set
    /**
     * Here the request ID is built from the message ID. In the SDK it is an ID the client assigns
     * when it sends the message.
     */
    val requestId: String = "req-$messageId"

    override fun equals(other: Any?): Boolean = other is BaseMessage && other.messageId == messageId && other.channelUrl == channelUrl
    override fun hashCode(): Int = messageId.hashCode()
    override fun toString(): String = "${javaClass.simpleName}(messageId=$messageId, message='$message', customType='$customType')"
}

class UserMessage internal constructor(
    messageId: Long, channelUrl: String, message: String, sender: Sender?, createdAt: Long
) : BaseMessage(messageId, channelUrl, message, sender, createdAt) {
    var translationTargetLanguages: List<String> = emptyList()
        internal set
}

class FileMessage internal constructor(
    messageId: Long, channelUrl: String, sender: Sender?, createdAt: Long,
    val url: String, val name: String, val type: String, val size: Int
) : BaseMessage(messageId, channelUrl, "", sender, createdAt)

class AdminMessage internal constructor(
    messageId: Long, channelUrl: String, message: String, createdAt: Long
) : BaseMessage(messageId, channelUrl, message, null, createdAt)
