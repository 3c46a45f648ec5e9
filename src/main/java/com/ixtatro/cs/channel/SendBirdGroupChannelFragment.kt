/*
 * Hosts a desk support chat in a Sendbird UIKit channel screen and locks or prompts the user
 * according to the ticket state. getInstance resets the feedback and closed flags, starts an
 * asynchronous channel load whose handler fills the companion fields, and then builds the
 * fragment. 200 ms after the view exists, onViewCreated reads those fields to hide the input panel
 * or show the closure dialog. Because this state lives in the companion object, all instances
 * share it. The satisfaction dialog and onDestroy reach the rest of the app only through events on
 * the shared Otto bus.
 */
package com.ixtatro.cs.channel

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout

import com.ixtatro.cs.BusProvider
import com.ixtatro.cs.NoSenderMessage
import com.ixtatro.cs.SendBirdApplication
import com.ixtatro.cs.ShowFeedback
import com.ixtatro.cs.ui.Constants
import com.ixtatro.cs.ui.SendDataToGetRating
import com.ixtatro.cs.ui.ShowSatisfactionRating
import com.ixtatro.cs.util.image.UiUtils
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.params.UserMessageUpdateParams
import com.sendbird.ixtatro.R
import com.sendbird.uikit.fragments.ChannelFragment
import com.sendbird.uikit.model.configurations.UIKitConfig

import com.squareup.otto.Subscribe

class SendBirdGroupChannelFragment : ChannelFragment() {
    /**
     * LoadChannelResultHandler sets these fields and the delayed step in onViewCreated reads them;
     * ticketId is 0 when the last message carries none.
     */
    companion object {
        var groupChannel: GroupChannel? = null
        var ticketId = 0L
        var isFeedbackMessage = false
        var isTicketClosed = false
        var isShowCustomerServiceDialog = false

        /** OK of the satisfaction prompt: asks for the rating of the stored ticket, then dismisses. */
        @JvmStatic
        fun confirmCustomerServiceDialog(fragment: SendBirdGroupChannelFragment?, dialog: AlertDialog, view: View?) {
            // ticketId is read at click time from the shared companion field.
            BusProvider.getInstance().eventBus.post(SendDataToGetRating(ticketId))
            dialog.dismiss()
        }
        fun getInstance(context: Context, channelUrl: String, useHeader: Boolean = true): ChannelFragment {
            isFeedbackMessage = false
            isTicketClosed = false
            // The load result reaches the fragment only through the companion fields, not through
            // anything this call returns.
            loadChannel(channelUrl)
            val messageListParams = MessageListParams()
            // Each icon is tinted with the theme's colorPrimary, resolved from the given context.
            val fragment = Builder(channelUrl, R.style.CustomMessageListStyle)
                .setCustomFragment(SendBirdGroupChannelFragment())
                .setUseHeader(false)
                .setUseUserProfile(false)
                .setUseHeaderLeftButton(true)
                .setUseHeaderRightButton(false)
                .setUseTypingIndicator(true)
                .setHeaderLeftButtonIcon(
                    R.drawable.ic_header_back,
                    AppCompatResources.getColorStateList(
                        context,
                        UiUtils.getResIdFromAttribute(context, R.attr.colorPrimary)
                    )
                )
                .setHeaderRightButtonIcon(
                    com.sendbird.uikit.R.drawable.icon_info,
                    AppCompatResources.getColorStateList(
                        context,
                        UiUtils.getResIdFromAttribute(context, R.attr.colorPrimary)
                    )
                )
                .setInputLeftButtonIcon(
                    com.sendbird.uikit.R.drawable.icon_add,
                    AppCompatResources.getColorStateList(
                        context,
                        UiUtils.getResIdFromAttribute(context, R.attr.colorPrimary)
                    )
                )
                .setInputRightButtonIcon(
                    com.sendbird.uikit.R.drawable.icon_send,
                    AppCompatResources.getColorStateList(
                        context,
                        UiUtils.getResIdFromAttribute(context, R.attr.colorPrimary)
                    )
                )
                .setInputHint(context.getString(com.sendbird.uikit.R.string.sb_text_channel_input_text_hint))
                .setOnHeaderLeftButtonClickListener { view: View? ->
                    if (context is Activity) {
                        // Back closes the hosting activity when the context is one, and tells the
                        // application the chat closed when the context is the application object.
                        // Each check runs independently of the other.
                        context.finish()
                    }
                    if (context is SendBirdApplication) {
                        context.onChatActivityClosed()
                    }
                }
                .setOnHeaderRightButtonClickListener { view: View? -> }
                .setOnMessageLongClickListener { view, position, message -> }
                .setOnMessageClickListener { view, position, message ->
                }.setMessageListParams(messageListParams)
                .setUseMessageGroupUI(false)
                .build()
            return fragment
        }

        fun loadChannel(channelUrl: String) {
            GroupChannel.getChannel(channelUrl,
                LoadChannelResultHandler()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets the @Subscribe methods below receive events; onDestroy undoes it.
        BusProvider.getInstance().eventBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted before unregistering, every time the screen is destroyed: a rating event with no
        // channel, score 0 and the third argument true.
        BusProvider.getInstance().eventBus.post(ShowSatisfactionRating(null,0, true))
        BusProvider.getInstance().eventBus.unregister(this)
    }
    override fun onViewCreated(view: View, inSavedInstanceState: Bundle?) {
        super.onViewCreated(view, inSavedInstanceState)
        // This writes the shared UIKit group-channel configuration, so document attachments stay
        // disabled for every group channel screen created afterwards.
        UIKitConfig.getGroupChannelConfig().input.setEnableDocument(false)
        // Applies the ticket state once the channel load has had time to finish
        Handler(Looper.getMainLooper()).postDelayed({
            // The fragment may be detached or lose its context during the 200 ms wait.
            if (!isAdded || context == null) return@postDelayed
            val inputPanel: ConstraintLayout? =
                view.findViewById(com.sendbird.uikit.R.id.inputPanel)
            // Example: a closed ticket (isTicketClosed true, feedback false) hides the panel; the
            // panel is visible only when both flags are false.
            if (inputPanel != null) inputPanel.visibility =
                if (!isFeedbackMessage && !isTicketClosed) View.VISIBLE else View.GONE
            // Only the feedback flag is cleared here; isTicketClosed stays set until the next
            // getInstance.
            isFeedbackMessage = false
            if (isShowCustomerServiceDialog) {
                showCustomerServiceDialog(null)
                // Cleared after showing, so a later run of this step does not open the dialog
                // again.
                isShowCustomerServiceDialog = false
            }
        }, 200)
    }

    /**
     * Builds a dialog from dialog_csat. Its OK button asks for the rating of the stored ticketId,
     * and its Cancel button only dismisses.
     */
    fun showCustomerServiceDialog(showFeedback: ShowFeedback?) {
        val userBackDialog: AlertDialog =
            android.app.AlertDialog.Builder(context, R.style.CustomAlertDialog)
                .create()
        val dialogLayout =
            layoutInflater.inflate(R.layout.dialog_csat, null)
        val buttonCancel: TextView =
            dialogLayout.findViewById(R.id.buttonCancel)
        val buttonOk: TextView =
            dialogLayout.findViewById(R.id.buttonOk)
        userBackDialog.setView(dialogLayout)
        buttonCancel.setOnClickListener { view: View? -> userBackDialog.dismiss() }
        buttonOk.setOnClickListener { view: View? ->
            BusProvider.getInstance().eventBus.post(SendDataToGetRating(ticketId))
            userBackDialog.dismiss()
        }
        // Touching outside does not dismiss the dialog; the two buttons or the system back key do.
        userBackDialog.setCanceledOnTouchOutside(false)
        if (!userBackDialog.isShowing) {
            userBackDialog.show()
        }
        Constants.hideKeyboard(activity)
    }


    @Subscribe
    fun showFeedback(showFeedback: ShowFeedback) {
        throw NullPointerException()
    }

    /**
     * Clears optional fields before a file message is sent: no custom data, mentions or meta
     * arrays, no parent message (0), and no push delivery option.
     */
    override fun onBeforeSendFileMessage(params: FileMessageCreateParams) {
        super.onBeforeSendFileMessage(params)
        params.data = null
        params.mentionedUserIds = null
        params.mentionedUsers = null
        params.metaArrays = null
        params.parentMessageId = 0
        params.pushNotificationDeliveryOption = null
    }

    /**
     * Clears the same fields as for files, and also sets no translation target languages.
     */
    override fun onBeforeSendUserMessage(params: UserMessageCreateParams) {
        super.onBeforeSendUserMessage(params)
        params.data = null
        params.mentionedUserIds = null
        params.mentionedUsers = null
        params.metaArrays = null
        params.parentMessageId = 0
        params.pushNotificationDeliveryOption = null
        params.translationTargetLanguages = null
    }

    /**
     * An edit also drops custom data and mentions.
     */
    override fun onBeforeUpdateUserMessage(params: UserMessageUpdateParams) {
        super.onBeforeUpdateUserMessage(params)
        params.data = null
        params.mentionedUserIds = null
        params.mentionedUsers = null
    }


    @Subscribe
    fun noSenderMessage(noSenderMessage: NoSenderMessage) {
        throw NullPointerException()
    }
    
}
