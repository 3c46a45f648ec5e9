/*
 * Shows a horizontal strip of partner images, one per LifestyleOfferDetail, and binds nothing but
 * the image URL into each row's icon view. The list is held as given, so changes to it only appear
 * after an outside notify call.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.adapter

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOfferDetail
import ae.quavivik.smiles.databinding.PartnersHorizontalListItemBinding
import ae.quavivik.smiles.util.ImageUtil
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class LifestyleLinkedOffersAdapter constructor(
    private val context: Context?,
    private val lifestyleOfferDetail: ArrayList<LifestyleOfferDetail>
) :
    RecyclerView.Adapter<LifestyleLinkedOffersAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: PartnersHorizontalListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return lifestyleOfferDetail.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            PartnersHorizontalListItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }

    /**
     * Each bind loads the image for the current position into a view that may be recycled; the
     * nullable context is passed through unchanged.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        ImageUtil.loadImage(
            context,
            lifestyleOfferDetail[position].partnerImageUrl,
            holder.binding.icon
        )
    }
}
