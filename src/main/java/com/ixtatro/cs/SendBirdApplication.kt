package com.ixtatro.cs

import android.content.Context
import android.content.Intent

/**
 * Implemented by a host Application that embeds the support chat: it is told when the chat
 * screen closes and builds the screen a chat notification opens.
 */
interface SendBirdApplication {

    fun onChatActivityClosed()

    fun getNotificationLandingIntent(
        context: Context,
        channelName: String,
        channelUrl: String,
        isDeskChannel: Boolean
    ): Intent
}
