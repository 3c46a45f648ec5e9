/*
 * Fills a RecyclerView with plain text rows from a list of strings, one row per entry, and can put
 * a view-all link on the first row only. The link label comes from the theme resources and is
 * picked by subscription state and the offer's segment. A click on the link hands the subscription
 * flag, the offer and the theme back to the listener, and a null listener ignores it. All inputs
 * are fixed in the constructor, so a changed list needs a new adapter or an outside notify call.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources
import ae.quavivik.smiles.databinding.WhySubscribeRowItemBinding
import ae.quavivik.smiles.kt.interfaces.WhatYouGetAdapterListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class WhatYouGetAdapter(
    private val context: Context?,
    private val themeResources: ThemeResources?,
    private val lifeStyleOffer: LifestyleOffer,
    private val whatYouGetList: ArrayList<String>,
    private val isFromSubscribed: Boolean,
    private val showViewAll: Boolean,
    private val listener: WhatYouGetAdapterListener?
) :
    RecyclerView.Adapter<WhatYouGetAdapter.ViewHolder>() {


    inner class ViewHolder(val binding: WhySubscribeRowItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(WhySubscribeRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return whatYouGetList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.tvDetail.text = whatYouGetList[position]

        // Holders are reused, so every branch sets the link's visibility; without the GONE
        // branches a recycled first row would leave a stray link on a later row.
        if (position == 0) {
            if (showViewAll) {
                if (isFromSubscribed) {
                    // The food label is used only for subscribed users whose segment equals "food"
                    // in any case, for example "FOOD"; every other case gets the lifestyle label.
                    if (lifeStyleOffer.subscriptionSegment.equals("food", true)) {
                        holder.binding.viewAll.text = themeResources?.foodSegementRedirectionName
                    } else {
                        holder.binding.viewAll.text =
                            themeResources?.lifestyleSegementRedirectionName
                    }
                } else {
                    holder.binding.viewAll.text = themeResources?.lifestyleSegementRedirectionName
                }
                holder.binding.viewAll.visibility = View.VISIBLE
                holder.binding.viewAll.setOnClickListener {
                    listener?.onViewAllClicked(
                        isFromSubscribed,
                        lifeStyleOffer,
                        themeResources
                    )
                }
            } else {
                holder.binding.viewAll.visibility = View.GONE
            }
        } else {
            holder.binding.viewAll.visibility = View.GONE

        }
    }
}
