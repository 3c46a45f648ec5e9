/*
 * Shows unsubscribed lifestyle offers in rows that each hold a collapsed card and an expanded
 * card. createBinding inflates the row layout with the optional binding component. bind fills both
 * cards, attaches a nested what-you-get list and wires the toggle and subscribe clicks. Subscribe
 * taps reach the click listener with the offer and the adapter's theme resources.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.adapter

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources
import ae.quavivik.smiles.databinding.UnsubscribedSubscriptionRowItemBinding
import ae.quavivik.smiles.interfaces.OnSmilesUnsubscribeClickListener
import ae.quavivik.smiles.kt.interfaces.WhatYouGetAdapterListener
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter
import ae.quavivik.smiles.kt.presentation.smilesubscription.WhatYouGetAdapter
import ae.quavivik.smiles.util.ImageUtil

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

/** Offers are the same item when their offer ids match, and unchanged when equal. */
private val unsubscribedDiffCallback = object : DiffUtil.ItemCallback<LifestyleOffer>() {
    // If offerId is nullable, two offers that both lack an id count as the same row.
    override fun areItemsTheSame(oldItem: LifestyleOffer, newItem: LifestyleOffer): Boolean =
        oldItem.offerId == newItem.offerId

    // Relies on LifestyleOffer's equals; without an override this is identity, so an equal but
    // reloaded offer redraws.
    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: LifestyleOffer, newItem: LifestyleOffer): Boolean =
        oldItem == newItem
}

/**
 * Offers the user has not subscribed to. Each row shows a collapsed card; tapping it toggles the
 * expanded card with what-you-get items and the subscribe button.
 */
class SmilesUnSubscribedAdapter(
    private val context: Context?,
    private val dataBindingComponent: DataBindingComponent?,
    private val themeResources: ThemeResources?,
    private val onSmilesUnsubscribeClickListener: OnSmilesUnsubscribeClickListener,
    private val whatYouGetAdapterListener: WhatYouGetAdapterListener
) : BaseListAdapter<LifestyleOffer, UnsubscribedSubscriptionRowItemBinding>(unsubscribedDiffCallback) {

    override fun createBinding(parent: ViewGroup, viewType: Int): UnsubscribedSubscriptionRowItemBinding {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.unsubscribed_subscription_row_item,
            parent,
            false,
            dataBindingComponent
        )
        // The as cast throws ClassCastException if the inflated layout is not the one this binding
        // type was generated for.
        return binding as UnsubscribedSubscriptionRowItemBinding
    }

    override fun bind(binding: UnsubscribedSubscriptionRowItemBinding, item: LifestyleOffer, position: Int) {
        val collapsed = binding.collapseView
        val expanded = binding.expandView
        collapsed.collapsedTitle.text = item.offerTitle
        collapsed.collapsedDescription.text = item.offerdescription
        collapsed.collapsedPrice.text = item.monthlyPrice
        expanded.title.text = item.offerTitle
        expanded.price.text = item.monthlyPrice
        expanded.tvBenefitsTitle.text = item.whatYouGetTitle
        // subscribeImage is used only when subscriptionIcon is null, and both cards show the same
        // image.
        ImageUtil.loadImage(context, item.subscriptionIcon ?: item.subscribeImage, collapsed.collapsedIcon)
        ImageUtil.loadImage(context, item.subscriptionIcon ?: item.subscribeImage, expanded.icon)

        // Cleared first so that a recycled row never keeps the previous offer's list when this
        // offer's whatYouGetList is null.
        expanded.getRecycler.adapter = null
        item.whatYouGetList?.let {
            expanded.getRecycler.layoutManager = LinearLayoutManager(context)
            // A new nested adapter and a new layout manager are built on every bind.
            expanded.getRecycler.adapter = WhatYouGetAdapter(
                context, themeResources, item, it, false, true, whatYouGetAdapterListener
            )
        }

        // Rows are recycled, so every bind starts collapsed.
        collapsed.root.visibility = View.VISIBLE
        expanded.root.visibility = View.GONE
        // Expanded state lives only in view visibility and is lost on rebind; each bind replaces
        // the previous row's listeners.
        collapsed.root.setOnClickListener {
            collapsed.root.visibility = View.GONE
            expanded.root.visibility = View.VISIBLE
        }
        expanded.innerLayout.setOnClickListener {
            expanded.root.visibility = View.GONE
            collapsed.root.visibility = View.VISIBLE
        }
        // Captures the offer of this bind; themeResources is passed as given and may be null.
        expanded.btnSubscribe.setOnClickListener {
            onSmilesUnsubscribeClickListener.onSubscribeClick(item, themeResources)
        }
    }
}
