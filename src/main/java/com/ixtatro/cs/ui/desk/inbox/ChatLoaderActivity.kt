/*
 * Takes the user into support chat once the chat connection is up. It connects, then pages through
 * open Desk tickets, filtered by order when an order id is passed. It then opens one ticket's
 * channel, shows the ticket list, or creates a new ticket when there are no open or closed
 * tickets. Open and closed results are kept in SendBirdManager's shared ticket lists. The order,
 * retailer and shopper ids come from the intent built by open(). Event-bus messages trigger a
 * silent cache refresh or a forced chat start while the activity is registered between onCreate
 * and onDestroy.
 */
package com.ixtatro.cs.ui.desk.inbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.ixtatro.cs.BusProvider
import com.ixtatro.cs.RefreshTickets
import com.ixtatro.cs.SBDeskManager
import com.ixtatro.cs.SendBirdManager
import com.ixtatro.cs.StartChat
import com.ixtatro.cs.base.SbdBaseActivity
import com.ixtatro.cs.channel.SendBirdGroupChannelActivity
import com.ixtatro.cs.ui.Constants
import com.ixtatro.cs.webcalls.SendBirdConnectCallback
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import com.sendbird.desk.android.Ticket
import com.sendbird.ixtatro.R
import com.squareup.otto.Subscribe

open class ChatLoaderActivity : SbdBaseActivity() {

    /**
     * Ticket to open. It is filled by loadTicket, startChat or setTicket and read only by
     * openTicket.
     */
    private var ticket: Ticket? = null

    private fun connectSendbird() {
        SendBirdManager.connect(object : SendBirdConnectCallback {
            override fun onConnected() {
                loadTicket()
            }

            // Only the info text changes here; no ticket lookup is attempted.
            override fun onNotConnected() {
                findViewById<TextView>(R.id.tvInfo).setText(R.string.something_went_wrong)
            }
        })
    }

    /**
     * Fetches one page of closed tickets (hasNext is ignored) and picks the fallback when no open
     * ticket was found. Example: 0 open and 3 closed replaces the closed cache with those 3 and
     * launches the list. 0 open and 0 closed calls startChat(true).
     */
    private fun fetchClosedTickets(
        offset: Int = 0,
        isEmptyOpenedTickets: Boolean = false
    ) {
        val fieldsMap: MutableMap<String, String?> = HashMap()
        if (orderId > 0) {
            fieldsMap["orderid"] = "" + orderId
        }
        Ticket.getClosedList(
            offset,
            fieldsMap
        ) { closed, hasNext, e ->
            if (e != null) {
                // Errors are shown only while the connection is open; with a dropped connection
                // the failure is silent.
                if (SendbirdChat.getConnectionState() == ConnectionState.OPEN) {
                    Snackbar.make(
                        findViewById(R.id.tab_layout),
                        R.string.desk_failed_loading_open_tickets,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
                return@getClosedList
            }
            // Parsed as (closed non-empty) || !isEmptyOpenedTickets, because && binds tighter. The
            // closed cache is replaced, not appended.
            if (closed != null && !closed.isEmpty() || !isEmptyOpenedTickets) {
                SendBirdManager.getClosedTickets().clear()
                SendBirdManager.getClosedTickets().addAll(closed!!)

                // When open tickets exist, this branch only refreshes the cache, and loadTicket
                // handles navigation.
                if (isEmptyOpenedTickets) {
                    val intent = SendBirdGroupChannelActivity.getIntent(this@ChatLoaderActivity, shopperId)
                    startActivity(intent)
                    finish()
                }
            } else {
                // finish() does not wait for createTicket; that callback starts the chat screen
                // later.
                startChat(true)
                finish()
            }
        }
    }

    /**
     * Looked up on every access rather than cached.
     */
    private val fabStartChat: FloatingActionButton
        get() = findViewById(R.id.fab_start_chat)

    /**
     * Pages through open tickets. Each next call uses the cached count as its offset, so it
     * continues where the last page ended.
     */
    private fun loadTicket(offset: Int = 0) {
        val fieldsMap: MutableMap<String, String?> = HashMap()
        if (orderId > 0) {
            fieldsMap["orderid"] = "" + orderId
        }

        Ticket.getOpenedList(
            offset,
            fieldsMap
        ) { opened, hasNext, e ->
            if (e != null) {
                if (SendbirdChat.getConnectionState() == ConnectionState.OPEN) {
                    Snackbar.make(
                        findViewById(R.id.tvInfo),
                        R.string.desk_failed_loading_open_tickets,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
                return@getOpenedList
            }

            // Show chat page when valid ticket list is retrieved.
            if (opened != null && opened.isNotEmpty()) {
                // Without an order filter, all pages are collected before the list is shown. With
                // a filter, the first match is opened directly. Example: a first page of 10 with
                // hasNext recurses with offset 10.
                if (orderId == 0L) {
                    // Cleared only on the first page so that later pages append.
                    if (offset == 0) {
                        SendBirdManager.getTickets().clear()
                    }
                    SendBirdManager.getTickets().addAll(opened)
                    if (hasNext) {
                        loadTicket(SendBirdManager.getTickets().size)
                    } else {
                        val intent = SendBirdGroupChannelActivity.getIntent(this@ChatLoaderActivity, shopperId)
                        startActivity(intent)
                        finish()
                    }
                } else {
                    ticket = opened[0]
                    openTicket()
                }
            }
            // Runs after every successful page, including pages that already navigated or
            // recursed, so the closed list is fetched again each time. The flag is false whenever
            // this page had open tickets.
            fetchClosedTickets(
                offset = 0,
                isEmptyOpenedTickets = opened == null || opened.isEmpty()
            )
        }
    }

    /**
     * Tags the ticket with the current order and retailer as custom fields, skipping a retailer id
     * of "0", then opens its channel. The setCustomFields result is ignored, and the screen opens
     * without waiting for it.
     */
    private fun openTicket() {
        if (ticket == null) {
            findViewById<TextView>(R.id.tvInfo).setText(R.string.something_went_wrong)
            // Showing the FAB lets the user retry through loadTicket.
            fabStartChat.setVisibility(View.VISIBLE)
            return
        }

        val fieldsMap: MutableMap<String?, String?> = HashMap()
        if (orderId > 0) {
            fieldsMap["orderid"] = orderId.toString()
        }
        if (!TextUtils.equals(retailerId, "0"))
            fieldsMap["retailerid"] = retailerId

        if (!fieldsMap.isEmpty()) {
            ticket!!.setCustomFields(
                fieldsMap
            ) { _, _ -> }
        }

        SendBirdGroupChannelActivity.start(this, ticket!!.getTitle(), ticket!!.channel.url)
        finish()
    }

    /**
     * Silent refresh with no error handling, and only one page is fetched. An empty result leaves
     * the existing closed cache untouched.
     */
    private fun refreshClosedTicket(offset: Int = 0) {
        val fieldsMap: MutableMap<String?, String?> = HashMap()
        if (orderId > 0) {
            fieldsMap["orderid"] = "" + orderId
        }
        Ticket.getClosedList(
            offset,
            fieldsMap
        ) { closed, hasNext, e ->
            if (closed != null && !closed.isEmpty()) {
                if (offset == 0) {
                    SendBirdManager.getClosedTickets().clear()
                }
                SendBirdManager.getClosedTickets().addAll(closed)
            }
        }

    }

    /**
     * Event-driven cache refresh with no navigation. Any non-empty first page clears the open
     * cache. It is refilled and paged only without an order filter, so with an order id the cache
     * ends up empty.
     */
    fun refreshTickets(offset: Int = 0) {
        val fieldsMap: MutableMap<String?, String?> = HashMap()
        if (orderId > 0) {
            fieldsMap["orderid"] = "" + orderId
        }

        Ticket.getOpenedList(
            offset,
            fieldsMap
        ) { opened, hasNext, e ->
            if (opened != null && !opened.isEmpty()) {
                if (offset == 0) {
                    SendBirdManager.getTickets().clear()
                }
                if (orderId == 0L) {
                    if (offset == 0) {
                        SendBirdManager.getTickets().clear()
                    }
                    SendBirdManager.getTickets().addAll(opened)
                    if (hasNext) {
                        refreshTickets(SendBirdManager.getTickets().size)
                    }
                }
            }
        }
        // Issued right after the open-ticket request, not from its callback, so the two requests
        // overlap. Each recursive page triggers another closed refresh.
        refreshClosedTicket()
        //Refresh Closed Tickets

    }

    /**
     * startNew skips the lookup. Otherwise the first open ticket is reused, and a ticket is
     * created only when none exist.
     */
    private fun startChat(startNew: Boolean) {
        if (startNew) {
            SBDeskManager.createTicket(orderId, shopperId, 0,retailerId) { ticket, e ->
                if (e != null || ticket == null) {
                    Snackbar.make(
                        findViewById(R.id.tvInfo),
                        R.string.desk_failed_loading_open_tickets,
                        Snackbar.LENGTH_SHORT
                    ).show()
                    return@createTicket
                }
                SendBirdGroupChannelActivity.start(this@ChatLoaderActivity, ticket)
                // The new ticket is cached only after its chat screen is started.
                SendBirdManager.getTickets().add(ticket)
            }
        } else {
            // The empty map means this lookup ignores orderId, unlike loadTicket.
            Ticket.getOpenedList(0, HashMap()) { opened, hasNext, e ->
                if (e != null) {
                    if (SendbirdChat.getConnectionState() == ConnectionState.OPEN) {
                        Snackbar.make(
                            findViewById(R.id.tvInfo),
                            R.string.desk_failed_loading_open_tickets,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                    return@getOpenedList
                }
                if (opened != null && !opened.isEmpty()) {
                    ticket = opened[0]
                    openTicket()
                } else {
                    SBDeskManager.createTicket(orderId, shopperId, 0,retailerId) { ticket, e ->
                        if (e != null || ticket == null) {
                            Snackbar.make(
                                findViewById(R.id.tvInfo),
                                R.string.desk_failed_loading_open_tickets,
                                Snackbar.LENGTH_SHORT
                            ).show()
                            return@createTicket
                        }
                        SendBirdGroupChannelActivity.start(this@ChatLoaderActivity, ticket)
                        SendBirdManager.getTickets().add(ticket)
                    }
                }
            }
        }
    }

    /**
     * open() stores the id as an Int extra, so it is read with getIntExtra and widened. A missing
     * extra gives 0, which disables the order filter.
     */
    val orderId: Long
        get() = intent.getIntExtra(ORDER_ID, 0).toLong()

    val retailerId: String
        get() = intent.getStringExtra(RETAILER_ID) ?: ""

    val shopperId: String
        get() = intent.getStringExtra(SHOPPER_ID) ?: ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Closes the loader when a screen started with request code 240 reports success.
        if (requestCode == 240 && resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_loader)
        // Must be registered to receive RefreshTickets and StartChat events; onDestroy unregisters
        // it.
        BusProvider.getInstance().eventBus.register(this)

        connectSendbird()
        // Retry path: runs loadTicket again on the existing connection without reconnecting.
        fabStartChat.setOnClickListener(View.OnClickListener {
            findViewById<TextView>(R.id.tvInfo).setText(R.string.laoding_your_ticket)
            loadTicket()
        })

    }

    override fun onDestroy() {
        BusProvider.getInstance().eventBus.unregister(this)
        super.onDestroy()
    }



    @Subscribe
    fun refreshChat(tickets: RefreshTickets) {
        refreshTickets()
    }

    /**
     * Lets callers preset the ticket. It takes effect only when openTicket runs next, and
     * loadTicket or startChat may overwrite it.
     */
    fun setTicket(ticket: Ticket?) {
        this.ticket = ticket
    }

    @Subscribe
    fun startTicket(update: StartChat) {
        // Constants.startChat is a shared one-shot flag. It is reset first, so a repeated event
        // does nothing until the flag is set again. finish() does not wait for startChat's
        // asynchronous lookup.
        if(Constants.startChat) {
            Constants.startChat = false
            startChat(false)
            finish()
        }
    }

    companion object {
        private const val ORDER_ID = "ORDER_ID"
        private const val RETAILER_ID = "RETAILER_ID"
        private const val SHOPPER_ID = "SHOPPER_ID"

        fun open(
            context: Context,
            orderId: Int,
            shopperId: String,
            retailerId: String
        ) {
            val intent = Intent(context, ChatLoaderActivity::class.java)
            intent.putExtra(ORDER_ID, orderId)
            intent.putExtra(SHOPPER_ID, shopperId)
            intent.putExtra(RETAILER_ID, retailerId)
            // REORDER_TO_FRONT brings an existing instance forward instead of creating a new one.
            // Since onNewIntent is not overridden, the id getters keep reading the original
            // intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            context.startActivity(intent)
        }
    }

}
