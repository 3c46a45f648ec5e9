/*
 * Lists the group channels of Sendbird Desk tickets in a RecyclerView, with tabs for open and
 * closed tickets. onResume and the tab buttons start a chain at offset 0. Each reply puts its
 * channels into groupChannels and updates the adapter, and while hasNext holds it requests the
 * next page at adapter.itemCount, so every page loads without scrolling. loadOpenTickets picks the
 * tab whose replies are applied, and openTicketsRequest lets a newer open-ticket chain discard an
 * older chain's replies. The fragment is on the Otto bus from onCreateView to onDestroyView, and a
 * NotificationUpdate restarts the open list.
 */
package com.ixtatro.cs.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.cs.BusProvider
import com.ixtatro.cs.NotificationUpdate
import com.ixtatro.cs.StartChat
import com.ixtatro.cs.TransparentProgressDialog
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.desk.android.Ticket
import com.sendbird.elgrocer.R
import com.sendbird.elgrocer.databinding.LayoutChannelListFragmentBinding
import com.sendbird.uikit.activities.adapter.ChannelListAdapter
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.squareup.otto.Subscribe as b_2

class CustomChannelListFragment : Fragment() {

    companion object{
        fun getInstance(
            shopper: String,
        ): CustomChannelListFragment {
            val args = Bundle()
            args.putString("SHOPPER", shopper)
            val fragment =
                CustomChannelListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Backing list for both tabs: a page at offset 0 clears it, and later pages append to it.
     */
    val groupChannels = ArrayList<GroupChannel>()
    lateinit var binding: LayoutChannelListFragmentBinding
    val adapter = ChannelListAdapter()
    private var listener: OnItemClickListener<GroupChannel>? = null
    lateinit var layoutManager: LinearLayoutManager
    private var isLoading = false
    private var hasNext = true
    private var shopperId = ""
    /**
     * Generation number of the open-ticket chain; it is bumped only when a chain starts at offset
     * 0.
     */
    private var openTicketsRequest = 0
    /**
     * True for the open tab. onResume reads it to pick the list, and each reply checks it again so
     * pages that arrive after a tab switch are not applied.
     */
    var loadOpenTickets = true
        private set

    /**
     * Built on first use with the context of that moment.
     */
    private val loadingDialog by lazy {
        TransparentProgressDialog(
            false, context
        )
    }

    /**
     * Must be called before onViewCreated, since initViews hands the listener to the adapter only
     * once.
     */
    fun setListener(listener: OnItemClickListener<GroupChannel>?) {
        this.listener = listener
    }

    fun setHasNext(hasNext: Boolean) {
        this.hasNext = hasNext
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_channel_list_fragment, container, false)
        // Registering here and unregistering in onDestroyView keeps bus events from reaching
        // loadTicket while the view is gone.
        BusProvider.getInstance().eventBus.register(this)
        return binding.root
    }

    override fun onDestroyView() {
        BusProvider.getInstance().eventBus.unregister(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the current tab from the first page every time the fragment resumes.
        if (loadOpenTickets)
            getOpenTickets(0)
        else getClosedTickets(0, binding.rvChannels)
    }

    private fun getClosedTickets(offset: Int, recyclerView: RecyclerView) {
        if (!loadOpenTickets) {
            if (offset == 0)
                loadingDialog.show()
            Ticket.getClosedList(offset, HashMap<String, String>()) { opened, hasNext, e ->

                if (e != null) {
                    SendbirdChat.getConnectionState()
                    loadingDialog.hide()
                    return@getClosedList
                }

                // Checked again because the user may switch to the open tab while this request is
                // in flight.
                if (!loadOpenTickets && opened != null) {

                    loadingDialog.hide()

                    if (offset == 0)
                        groupChannels.clear()

                    for (ticket in opened) {
                        groupChannels.add(ticket?.channel!!)
                    }
                    adapter.setItems(groupChannels)

                    // The first page reattaches the adapter; later pages only notify it of the
                    // change.
                    if (offset == 0) {
                        binding.rvChannels.adapter = adapter
                    } else {
                        binding.rvChannels.adapter?.apply {
                            notifyDataSetChanged()
                        }
                    }
                    binding.noTickets.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
                    isLoading = false
                    this@CustomChannelListFragment.hasNext = hasNext
                    // Example: a first page of 10 tickets with hasNext true requests offset 10,
                    // and so on until a reply has hasNext false.
                    if (hasNext) {
                        getClosedTickets(adapter.itemCount, binding.rvChannels)
                    } else {

                        // Once the last page is in, the scroll listeners on the list are removed.
                        recyclerView.clearOnScrollListeners()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutManager = LinearLayoutManager(context)
        initViews()
        setClickListener()
    }

    private fun addScrollerListener() {}

    private fun initViews() {
        binding.rvChannels.layoutManager = layoutManager
        adapter.items = groupChannels
        adapter.setOnItemClickListener(listener)
        binding.rvChannels.adapter = adapter
        binding.rvChannels.addItemDecoration(DividerItemDecoration(binding.rvChannels.context, DividerItemDecoration.VERTICAL))
    }

    private fun setClickListener() {
        binding.openTicketsTab.setOnClickListener {
            // Order matters: updateViews reads the shared flag, and getOpenTickets returns early
            // unless loadOpenTickets is already true.
            Constants.isShowingOpenTicket = true
            updateViews()
            loadOpenTickets = true
            getOpenTickets(0)
        }
        binding.closedTicketsTab.setOnClickListener {
            addScrollerListener()
            Constants.isShowingOpenTicket = false
            updateViews()
            // Set before the call, which does nothing while the open tab is selected.
            loadOpenTickets = false

            getClosedTickets(0, binding.rvChannels)
        }
        binding.noTicketsInclude.btnCreateTicket.setOnClickListener {
            // Sets the shared start-chat flag and posts StartChat for a bus subscriber to act on.
            Constants.startChat = true
            BusProvider.getInstance().eventBus.post(StartChat())
        }
    }

    /**
     * Gives the selected tab the primary selector background with white text, and the other tab a
     * transparent background with black_500 text; with no context the background is set to null.
     */
    private fun updateViews() {
        if (Constants.isShowingOpenTicket) {
            binding.openTicketsTab.background = context?.let {
                ContextCompat.getDrawable(it, R.drawable.button_primary_selector)
            }
            binding.openTicketsTab.setTextColor(resources.getColor(R.color.white))

            binding.closedTicketsTab.background = context?.let {
                ContextCompat.getDrawable(it, R.drawable.transparentDrawable)
            }
            binding.closedTicketsTab.setTextColor(resources.getColor(R.color.black_500))

        } else {
            binding.closedTicketsTab.background = context?.let {
                ContextCompat.getDrawable(it, R.drawable.button_primary_selector)
            }
            binding.closedTicketsTab.setTextColor(resources.getColor(R.color.white))

            binding.openTicketsTab.background = context?.let {
                ContextCompat.getDrawable(it, R.drawable.transparentDrawable)
            }
            binding.openTicketsTab.setTextColor(resources.getColor(R.color.black_500))

        }
    }

    fun getOpenTickets(offset: Int) {
        if (loadOpenTickets) {
            // Only a first page starts a new chain: the counter moves on and the loading dialog
            // shows, while later pages keep the counter value.
            if (offset == 0) {
                openTicketsRequest++
                loadingDialog.show()
            }
            // Example: chain A starts with the counter at 1, then a tap on the open tab starts
            // chain B at 2; A's replies carry 1 and return before touching the list.
            val request = openTicketsRequest
            Ticket.getOpenedList(offset, HashMap<String, String>(),
                object : Ticket.GetOpenedListHandler {
                    override fun onResult(opened: List<Ticket?>?, hasNext: Boolean, e: SendbirdException?) {
                        // Replies of an older chain of page requests are dropped.
                        if (request != openTicketsRequest) return
                        // The dialog is hidden for every current reply, errors included, before
                        // the error check ends the chain.
                        loadingDialog.hide()
                        if (e != null) return
                        if (loadOpenTickets) {
                            if (offset == 0)
                                groupChannels.clear()
                            // A null list adds nothing, but a first page still leaves the list
                            // cleared.
                            if (opened != null) {
                                for (ticket in opened) {
                                    groupChannels.add(ticket!!.channel)
                                }
                            }
                            adapter.setItems(groupChannels)
                            this@CustomChannelListFragment.hasNext = hasNext
                            if (offset == 0) {
                                binding.rvChannels.adapter = adapter
                            } else {
                                binding.rvChannels.adapter?.apply {
                                    notifyDataSetChanged()
                                }
                            }
                            binding.noTickets.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
                            if (hasNext) {
                                getOpenTickets(adapter.itemCount)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Otto calls this for each posted NotificationUpdate while the fragment is registered.
     */
    @b_2
    fun loadTicket(update: NotificationUpdate) {
        val props: Map<String, Any> = HashMap()
        // Restarts the open list from the first page; nothing happens while the closed tab is
        // selected.
        getOpenTickets(0)

    }


}
