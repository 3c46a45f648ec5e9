/*
 * Hosts a support chat screen that shows either a channel list or one group channel, chosen by
 * intent extras that the companion factories write. Below the fragment it runs a
 * satisfaction-rating form. Otto bus events decide when the form is shown, filled or hidden, and
 * its button sends the chosen score and comment as feedback on the ticket found by the channel's
 * URL. The activity joins the bus in onCreate and leaves it in onDestroy. It keeps its channel URL
 * in the shared active set only between onResume and onPause.
 */
package com.ixtatro.cs.channel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixtatro.cs.BusProvider
import com.ixtatro.cs.SBDeskManager
import com.ixtatro.cs.SendBirdApplication
import com.ixtatro.cs.SendBirdManager
import com.ixtatro.cs.StartChat
import com.ixtatro.cs.base.SbdBaseActivity
import com.ixtatro.cs.ui.Constants
import com.ixtatro.cs.ui.CustomChannelListFragment
import com.ixtatro.cs.ui.SendDataToGetRating
import com.ixtatro.cs.ui.ShowSatisfactionRating
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.UserMessage
import com.sendbird.desk.android.Ticket
import com.sendbird.ixtatro.R
import com.sendbird.uikit.fragments.ChannelFragment
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.willy.ratingbar.ScaleRatingBar

import com.squareup.otto.Subscribe as b_2

/**
 * Implements OnItemClickListener so the list fragment can report a tapped channel back here.
 */
class SendBirdGroupChannelActivity : SbdBaseActivity(), OnItemClickListener<GroupChannel> {

    /**
     * Falls back to "Chat" when the extra is missing, as it is for intents built by the shopper
     * overload of getIntent.
     */
    private fun getChannelName(): String {
        return intent.getStringExtra("CHANNEL_NAME") ?: "Chat"
    }

    /**
     * Returns an empty string when the extra is missing, which is the case for intents built by
     * the shopper overload of getIntent.
     */
    private fun getChannelUrl(): String {
        return intent.getStringExtra("CHANNEL_URL") ?: ""
    }

    private fun getShopper(): String {
        return intent.getStringExtra("SHOPPER") ?: ""
    }

    /**
     * False unless the intent came from the shopper overload of getIntent; this one flag picks the
     * fragment in onCreate and the visibility of the create-ticket icon.
     */
    private fun isChannelList(): Boolean {
        return intent.getBooleanExtra("CHANNEL_LIST", false)
    }

    /**
     * Looks up the ticket for the channel's URL, takes that ticket's last message and submits the
     * score and comment as feedback against it.
     */
    private fun sendConfirm(
        groupChannel: GroupChannel?,
        score: Int,
        comment: String
    ) {
        // Nothing is sent when the channel is null, no ticket is found, or the last message is not
        // a UserMessage. On success the form is hidden and the bar and button are locked
        // against a second submission.
        groupChannel?.let { chnl ->
            Ticket.getByChannelUrl(chnl.url, object : Ticket.GetByChannelUrlHandler {
                // Only whether the ticket is null decides whether to go on; the error argument is
                // not read at this step.
                override fun onResult(ticket: Ticket?, e: SendbirdException?) {
                    ticket?.let { tkt ->
                        val userMessage =
                            SBDeskManager.getLastMessage(tkt) as? UserMessage
                        userMessage?.let {
                            tkt.submitFeedback(
                                it,
                                score,
                                comment
                            ) { ticket, e ->
                                if (e != null) return@submitFeedback
                                findViewById<View>(R.id.clFeedBack).visibility =
                                    View.GONE
                                findViewById<ScaleRatingBar>(R.id.ratingBarNew).isIndicator =
                                    true
                                findViewById<TextView>(R.id.btnLeaveFeedback).isEnabled =
                                    false
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Runs from the getRating bus handler. It scans the tickets cached in SendBirdManager for a
     * matching id and confirms end of chat against that ticket's last user message. Its callback
     * then shows the feedback panel. If no ticket matches, or the last message is not a
     * UserMessage, the screen stays as it was.
     */
    private fun sendDataToSendBird(
        ticketId: Long
    ) {
        SendBirdManager.getTickets().forEach {
            if (it.id == ticketId) {
                val userMessage =
                    SBDeskManager.getLastMessage(it) as? UserMessage
                userMessage?.let { um ->
                    it.confirmEndOfChat(
                        um,
                        true
                    ) { ticket, e ->
                        findViewById<View>(R.id.clFeedBack).visibility = View.VISIBLE
                        // The tag records which ticket the visible panel belongs to.
                        findViewById<ConstraintLayout>(R.id.clFeedBack).tag = ticketId
                    }
                }
            }
        }
    }

    /**
     * Thin pass-through to sendConfirm; from the button handler the score is customerRating.
     */
    private fun sendRatingForTicket(
        groupChannel: GroupChannel?,
        score: Int,
        comment: String
    ) {
        sendConfirm(
            groupChannel,
            score,
            comment
        )
    }

    /**
     * Last star value the user picked. Only user-made changes on the rating bar set it, and toInt
     * truncates, so a rating of 4.5 is stored as 4. It stays 0 if the user never touches the bar.
     */
    private var customerRating: Int = 0

    override fun finish() {
        super.finish()
    }

    /**
     * b_2 is the import alias of Otto's Subscribe, so the bus calls this method for each posted
     * SendDataToGetRating while the activity is registered.
     */
    @b_2
    fun getRating(sendDataToGetRating: SendDataToGetRating) {
        sendDataToSendBird(sendDataToGetRating.ticketID)
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // onChatActivityClosed runs only when the application object is a SendBirdApplication; any
        // other application type skips it.
        val app: Application = application

        if (app is SendBirdApplication) {
            // Actions to be performed when closing the chat Activity.
            app.onChatActivityClosed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the unregister in onDestroy; between the two calls both subscribed handlers
        // receive events.
        BusProvider.getInstance().getEventBus().register(this)
        setContentView(R.layout.activiy_send_bird_channel)

        if (isChannelList()) {
            val name = resources.getString(R.string.lbl_my_ticket)
            setTitle(name)
            // Shared flag set only in list mode; nothing in this class clears it.
            Constants.isShowingOpenTicket  = true

            val channelListFragment = CustomChannelListFragment.getInstance(getShopper())
            channelListFragment.setListener(this)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, channelListFragment)
                .commit()

            findViewById<ImageView>(R.id.ivBack).setOnClickListener(View.OnClickListener {
                onBackPressed()
            })
        } else {
            // Swaps the literal prefix for the localized string, so "Order:123" becomes the
            // tv_order text followed by "123".
            val channelName = getChannelName().replace("Order:",getString(R.string.tv_order))
            setTitle(channelName)

            val channelFragment: ChannelFragment = SendBirdGroupChannelFragment.getInstance(
                this,
                getChannelUrl()
            )
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, channelFragment)
                .commit()

            findViewById<ImageView>(R.id.ivBack).setOnClickListener(View.OnClickListener {
                onBackPressed()
            })

        }
        // The create-ticket icon is shown only in list mode.
        findViewById<View>(R.id.ivCreateTicket).visibility =
            if (isChannelList()) View.VISIBLE else View.GONE
        // Starts the form editable with no channel. Until a ShowSatisfactionRating event calls
        // setRating with a channel, the button passes null and sendConfirm sends nothing.
        setRating(null)

        findViewById<ImageView>(R.id.ivCreateTicket).setOnClickListener(View.OnClickListener {
            // The flag is set before posting, and Otto delivers synchronously, so StartChat
            // subscribers see it already true.
            Constants.startChat = true
            BusProvider.getInstance().getEventBus().post(StartChat())
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getInstance().getEventBus().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, so the URL is listed as active only while this screen is in the
        // foreground.
        SendBirdManager.getActiveChannelUrls().remove(getChannelUrl())
    }

    override fun onResume() {
        super.onResume()
        SendBirdManager.getActiveChannelUrls().add(getChannelUrl())
    }


    /**
     * Sets the form up in one of two states. A score of 1 or more shows an earlier rating
     * read-only: for example, score 4 locks the bar at 4 stars and shows the comment in a disabled
     * field. A lower score makes the bar and field editable. Each call replaces the button
     * listener and adds one more text watcher.
     */
    fun setRating(
        groupChannel: GroupChannel?,
        score: Int = 0,
        comment: String = ""
    ) {
        val commentInputLayout =
            findViewById<View>(R.id.feedbackView).findViewById<LinearLayout>(R.id.commentInputLayout)
        val  text = commentInputLayout.findViewById<EditText>(R.id.etFeedback)
          val tvAdditionalLength = commentInputLayout.findViewById<TextView>(R.id.tvAdditionalLength)
           val btnLeaveFeedback = commentInputLayout.findViewById<TextView>(R.id.btnLeaveFeedback)
           // The read-only branch does not set customerRating; it leaves the button disabled
           // instead.
           if (score >= 1) {
               findViewById<View>(R.id.feedbackView).findViewById<ScaleRatingBar>(R.id.ratingBarNew).isIndicator = true
               findViewById<View>(R.id.feedbackView).findViewById<ScaleRatingBar>(R.id.ratingBarNew).rating = score.toFloat()
               text.text =
                   Editable.Factory.getInstance().newEditable(comment)
               btnLeaveFeedback.isEnabled = false
               text.isEnabled = false
           } else {
               btnLeaveFeedback.isEnabled = true
               text.isEnabled = true
               findViewById<View>(R.id.feedbackView).findViewById<ScaleRatingBar>(R.id.ratingBarNew).isIndicator = false
               findViewById<View>(R.id.feedbackView).findViewById<ScaleRatingBar>(R.id.ratingBarNew).isClickable = true
               findViewById<View>(R.id.feedbackView).findViewById<ScaleRatingBar>(R.id.ratingBarNew).isEnabled = true
               findViewById<View>(R.id.feedbackView)
                   .findViewById<ScaleRatingBar>(R.id.ratingBarNew).setOnRatingChangeListener { ratingBar, rating, fromUser ->
                       if (fromUser) {
                           customerRating = rating.toInt()
                       }
                   }
           }

           // The listener captures the groupChannel passed to this call and reads the rating and
           // text only at click time.
           btnLeaveFeedback.setOnClickListener(View.OnClickListener {
               sendRatingForTicket(groupChannel,  customerRating, text.text.toString())
           })

           text.addTextChangedListener(object : TextWatcher {
               override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

               }

               override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                   // Shows the current character count of the comment, e.g. "12" after twelve
                   // characters.
                   tvAdditionalLength.setText( text.length().toString())
               }

               override fun afterTextChanged(s: Editable) {
               }
           })
    }

    /**
     * Calls with a String argument resolve to this overload, which writes into the layout's own
     * title view rather than the window title.
     */
    fun setTitle(text: String) {
        findViewById<TextView>(R.id.tvTitle).text = text
    }



    /**
     * A hideView event hides the panel; any other event shows it and refills it through setRating.
     * Separately, a CONFIRMED state replaces the panel title with the event's message, whether or
     * not the panel was hidden.
     */
    @b_2
    fun showFeedBackOnTickets(showSatisfactionRating: ShowSatisfactionRating) {
        if (showSatisfactionRating.hideView) {
            findViewById<View>(R.id.clFeedBack).visibility =
                View.GONE
        } else {
            findViewById<View>(R.id.clFeedBack).visibility =
                View.VISIBLE
            setRating(
                showSatisfactionRating.groupChannel,
                showSatisfactionRating.score,
                showSatisfactionRating.comment
            )
        }

        val state: String? = showSatisfactionRating.state
        if (state != null && state == "CONFIRMED") {
            findViewById<View>(R.id.feedbackView).findViewById<TextView>(R.id.feedbackTitle)
                .setText(
                    showSatisfactionRating.message
                )
        }
    }


    companion object {
        /**
         * Single-channel intent; CHANNEL_LIST is left unset, so isChannelList returns false.
         */
        fun getIntent(context: Context,channelName: String, channelUrl: String): Intent {
            val intent = Intent(context, SendBirdGroupChannelActivity::class.java)
            intent.putExtra("CHANNEL_URL", channelUrl)
            intent.putExtra("CHANNEL_NAME", channelName)
            return intent
        }

        @JvmStatic
        fun start(context: Context,channelName: String, channelUrl: String) {
            context.startActivity(getIntent(context,channelName, channelUrl))
        }

        @JvmStatic
        fun start(context: Context, ticket: Ticket) {
            // Uses the ticket's title as the shown name and its channel's URL as the target.
            context.startActivity(getIntent(context,ticket.title, ticket.channel.url))
        }

        /**
         * List-mode intent; the channel name and URL extras are left unset.
         */
        fun getIntent(context: Context, shopper: String): Intent {
            val intent = Intent(context, SendBirdGroupChannelActivity::class.java)
            intent.putExtra("CHANNEL_LIST", true)
            intent.putExtra("SHOPPER", shopper)
            return intent
        }
    }


    /**
     * Opens the tapped channel as a new single-channel instance of this activity on top of the
     * list.
     */
    override fun onItemClick(view: View, position: Int, channel: GroupChannel) {
        Log.d("Channel Click", channel.toString())

        start(this,channel.name, channel.url)
    }


}
