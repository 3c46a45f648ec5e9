/*
 * Shows a paged list of partners, with a loading row that can sit at the end of the list. Entries
 * are BasePartnerListData: a dataType equal to the progress constant maps to the loading view
 * type, and everything else maps to a partner row, which must be a PartnerModel. Callers append
 * pages with addInList, add the loading row before a fetch with addProgressIndicator and drop it
 * with removeProgressIndicator. Both indicator methods check only the last entry, so the loading
 * row is expected to be last. Tapping a partner opens its offers screen or its details screen.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.adapter

import ae.quavivik.smiles.core.models.mamba.orderhistory.BaseOrderListData
import ae.quavivik.smiles.core.models.settings.getpartnerlist.BasePartnerListData
import ae.quavivik.smiles.core.models.settings.getpartnerlist.PartnerModel
import ae.quavivik.smiles.databinding.RowLifeStyleLinkedOfferKtBinding
import ae.quavivik.smiles.databinding.RowPageProgressOrderHistoryBinding
import ae.quavivik.smiles.partnerdetails.PartnerDetailsActivity
import ae.quavivik.smiles.partneroffers.PartnerOffersActivity
import ae.quavivik.smiles.util.ImageUtil
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class LifeStyleLinkedOffersDetailAdapter(
    private var context: Context, private var partnerListData:
    ArrayList<BasePartnerListData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and read back in onCreateViewHolder; any type
     * other than the partner one inflates the loading row.
     */
    private val VIEW_TYPE_PARTNER = 1
    private val VIEW_TYPE_LOADING_INDICATOR = 4

    @SuppressLint("NotifyDataSetChanged")
    fun addInList(
        list: ArrayList<PartnerModel>
    ) {
        // Entries are appended after whatever is last, so a loading row that is still present ends
        // up before the new page; remove it first to keep it at the end.
        partnerListData.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addProgressIndicator() {
        // Adds at most one loading row: nothing is added to an empty list, or when the last entry
        // already has the progress type.
        if (partnerListData.size > 0) {
            val model: BasePartnerListData = partnerListData[partnerListData.size - 1]
            if (model.dataType != BaseOrderListData.TYPE_PROGRESS_INDICATOR) {
                val data: BasePartnerListData = BasePartnerListData()
                data.dataType = BasePartnerListData.Companion.TYPE_PROGRESS_INDICATOR
                partnerListData.add(data)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return partnerListData.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (partnerListData.get(position).dataType == BaseOrderListData.TYPE_PROGRESS_INDICATOR) VIEW_TYPE_LOADING_INDICATOR else VIEW_TYPE_PARTNER
    }

    fun getListSize(): Int {
        return partnerListData.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (this.getItemViewType(position) == this.VIEW_TYPE_PARTNER) {
            // The cast throws ClassCastException for any non-progress entry that is not a
            // PartnerModel.
            val model = partnerListData[position] as PartnerModel
            ImageUtil.loadImage(
                context,
                model.partnerImgUrl,
                (holder as ViewHolder1).binding.imageView5
            )
            holder.binding.tvPartnerName.text = model.partnerName
            holder.binding.tvVoucher.text = model.offerCount
            holder.binding.tvVoucher.visibility = View.VISIBLE
            holder.binding.pointsArrow.visibility = View.VISIBLE

            holder.binding.layout.setOnClickListener {
                // Partners with offers open the offers screen with the code and, when present, the
                // name. Others open the details screen with only the code, which is added only
                // when it is not null.
                if (model.hasOffers) {
                    val intent = Intent(context, PartnerOffersActivity::class.java)
                    intent.putExtra(
                        "PARTNER_CODE",
                        model.partnerCode
                    )
                    val name = model.partnerName
                    if (name != null) {
                        intent.putExtra(
                            "PARTNER_NAME",
                            name
                        )
                    }
                    context.startActivity(intent)
                } else {
                    val intent: Intent = Intent(
                        context,
                        PartnerDetailsActivity::class.java
                    )
                    val code = model.partnerCode
                    if (code != null) {
                        intent.putExtra("PARTNER_CODE", code)
                    }
                    context.startActivity(intent)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == VIEW_TYPE_PARTNER) {
            val layoutInflater = LayoutInflater.from(parent.context)
            val rowFriendsBinding =
                RowLifeStyleLinkedOfferKtBinding.inflate(layoutInflater, parent, false)
            viewHolder = ViewHolder1(rowFriendsBinding)
        } else {
            val progressIndicatorBinding = RowPageProgressOrderHistoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            viewHolder = ViewHolder2(progressIndicatorBinding)
        }
        return viewHolder
    }

    inner class ViewHolder1(val binding: RowLifeStyleLinkedOfferKtBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

    }

    inner class ViewHolder2(private val binding: RowPageProgressOrderHistoryBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

    }

    fun removeProgressIndicator() {
        if (partnerListData.size > 0) {
            val model: BasePartnerListData = partnerListData[partnerListData.size - 1]
            if (model.dataType == BasePartnerListData.Companion.TYPE_PROGRESS_INDICATOR) {
                partnerListData.removeAt(partnerListData.size - 1)
                // After removal the list size equals the removed item's old index; for example, 5
                // entries leave a size of 4, so index 4 is reported as removed.
                notifyItemRemoved(partnerListData.size)
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    public fun updateList(list: ArrayList<BasePartnerListData>) {
        // Keeps the caller's list object itself, so later addInList and indicator calls change
        // that same list.
        partnerListData = list
        notifyDataSetChanged()
    }
}
