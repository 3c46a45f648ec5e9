// Stand-in for the Sendbird Chat SDK v4: parameter objects for channels, messages and queries.
package com.sendbird.android.params

import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.message.PushNotificationDeliveryOption
import com.sendbird.android.user.User
import java.io.File

abstract class BaseMessageCreateParams {
    var data: String? = null
    var customType: String? = null
    var mentionedUserIds: List<String>? = null
    var mentionedUsers: List<User>? = null
    var metaArrays: List<MessageMetaArray>? = null
    var parentMessageId: Long = 0L
    var pushNotificationDeliveryOption: PushNotificationDeliveryOption? = null
}

class UserMessageCreateParams @JvmOverloads constructor(var message: String = "") : BaseMessageCreateParams() {
    var translationTargetLanguages: List<String>? = null
}

class FileMessageCreateParams @JvmOverloads constructor(var file: File? = null) : BaseMessageCreateParams() {
    var fileUrl: String? = null
    var fileName: String? = null
    var mimeType: String? = null
    var fileSize: Int? = null
}

class UserMessageUpdateParams @JvmOverloads constructor(var message: String? = null) {
    var data: String? = null
    var customType: String? = null
    var mentionedUserIds: List<String>? = null
    var mentionedUsers: List<User>? = null
}

class MessageListParams {
    var previousResultSize: Int = 40
    var nextResultSize: Int = 40
    var reverse: Boolean = false
    var inclusive: Boolean = false
    var customTypes: List<String>? = null
}

class GroupChannelCreateParams {
    var userIds: List<String> = emptyList()
    var channelUrl: String? = null
    var name: String? = null
    var coverUrl: String? = null
    var customType: String? = null
    var data: String? = null
    var isDistinct: Boolean? = null
    var isPublic: Boolean? = null
    var operatorUserIds: List<String>? = null
}

class GroupChannelListQueryParams {
    var includeEmpty: Boolean = false
    var channelUrlsFilter: List<String>? = null
    var customTypesFilter: List<String>? = null
    var limit: Int = 20
}
