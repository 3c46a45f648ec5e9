/*
 * Lists active wallet vouchers, or shows a single placeholder row when there are none.
 * getItemCount and getItemViewType both branch on whether the list is empty. onCreateViewHolder
 * inflates the layout for that type, and onBindViewHolder dispatches on the holder's class.
 * submitList swaps in a new list and refreshes everything. Each voucher row has a collapsible
 * detail section and a redeem button that reports to the listener.
 */
package com.ixtatro.shoppercore.elWallet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.utils.ImageLoader
import com.ixtatro.shoppercore.utils.component.RoundedImageView
import com.sendbird.uikit.activities.viewholder.BaseViewHolder
import java.io.Serializable

class ActiveVoucherAdapter(val context: Context, val listener: VoucherClickListener) :
    RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * The two view-type values must stay distinct, because onCreateViewHolder chooses the layout
     * by matching on them.
     */
    private var VIEW_TYPE_EVENT = 0
    private val VIEW_TYPE_EMPTY = 1

    private var activeVoucherList = ArrayList<ActiveVoucherData>()

    override fun getItemCount(): Int {
        // An empty list still yields one row, for the placeholder. For example, 0 vouchers gives a
        // count of 1, and 3 vouchers gives 3.
        return if (activeVoucherList.isEmpty()) 1 else activeVoucherList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on whether the list is empty, never on the position. Every row is
        // either the placeholder or a voucher.
        return if (activeVoucherList.isEmpty()) {
            VIEW_TYPE_EMPTY
        } else {
            VIEW_TYPE_EVENT
        }
    }


    inner class EmptyViewHolder(view: View) : BaseViewHolder<String>(view) {

        /**
         * The placeholder layout is static, so there is nothing to bind.
         */
        override fun bind(item: String) {

        }
    }


    fun submitList(voucherList: ArrayList<ActiveVoucherData>) {
        // The adapter keeps the caller's list object itself, not a copy.
        activeVoucherList = voucherList
        // A full refresh is needed because moving between empty and non-empty changes both the
        // item count and the view types.
        notifyDataSetChanged()
    }


    inner class ViewHolder(view: View) : BaseViewHolder<ActiveVoucherData>(view) {
        private val voucherType: TextView = view.findViewById(R.id.tvVoucherType)
        private val voucherCode: TextView = view.findViewById(R.id.tvVoucherCode)
        private val voucherTitle: TextView = view.findViewById(R.id.tvIxtaTro)
        private val viewDetail: TextView = view.findViewById(R.id.tvViewDetail)
        private val viewDetailDescription: TextView = view.findViewById(R.id.tvViewDetailDescription)
        private val viewDetailLayout: ConstraintLayout =
            view.findViewById(R.id.clApplyVoucherDetail)
        private val redeem: TextView = view.findViewById(R.id.tvRedeem)
        private val ivIxtatro: RoundedImageView = view.findViewById(R.id.ivIxtatro)
        /**
         * Holders are recycled, so bind resets the text, label, arrow and visibility every time.
         * Without this, one voucher's expanded state would carry over to another.
         */
        override fun bind(activeVoucherData: ActiveVoucherData) {

            voucherCode.text = activeVoucherData.code
            voucherType.text = activeVoucherData.title
            voucherTitle.text = activeVoucherData.name
            viewDetailDescription.text = activeVoucherData.detail
            ImageLoader.getInstance().load(activeVoucherData.photoUrl, ivIxtatro)
            // The toggle is hidden when the voucher has no detail text.
            viewDetail.visibility = if(activeVoucherData.detail.isNotEmpty())View.VISIBLE else View.GONE
            viewDetail.text = context.getString(R.string.eg_view_details)
            viewDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.eg_ic_arrow_down_black, 0)
            // Each newly bound row starts collapsed, matching the "view details" label set above.
            viewDetailDescription.visibility = View.GONE

            // Toggles the detail description and the label/arrow of the toggle.
            viewDetail.setOnClickListener {
                // The current label decides which way to flip. This works because bind always sets
                // the label and the description's visibility to matching states.
                if (viewDetail.text == context.getString(R.string.eg_view_details)) {
                    viewDetail.text = context.getString(R.string.eg_hide_details)
                    viewDetail.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.eg_ic_arrow_up_black,
                        0
                    )
                } else {
                    viewDetail.text = context.getString(R.string.eg_view_details)
                    viewDetail.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.eg_ic_arrow_down_black,
                        0
                    )
                }
                // The description's visibility flips on its own, without checking the label. It
                // stays in step with the label only because both start out matching.
                viewDetailDescription.visibility =
                    if (viewDetailDescription.visibility == View.GONE) View.VISIBLE else View.GONE
            }

            // The lambda captures the voucher from this bind. Rebinding replaces the listener, so
            // a tap always reports the voucher the row shows now.
            redeem.setOnClickListener {
                listener.redeemClicked(activeVoucherData)
            }

        }

    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (position != RecyclerView.NO_POSITION) {

            when (holder) {
                is ViewHolder -> {
                    // The position maps straight to a list index. A ViewHolder exists only for
                    // VIEW_TYPE_EVENT, which only occurs when the list is non-empty.
                    val voucher = activeVoucherList[position]
                    holder.bind(voucher)
                }
                is EmptyViewHolder -> {
                    // This string is only a placeholder argument, because EmptyViewHolder.bind
                    // ignores its input.
                    holder.bind("empty")
                }
                else -> throw IllegalArgumentException("Invalid ViewHolder")
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<out Serializable> {

        // Any view type other than the two known values throws IllegalArgumentException.
        return when (viewType) {

            VIEW_TYPE_EMPTY -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.eg_item_el_wallet_no_active_voucher, parent, false)
                EmptyViewHolder(view)
            }
            VIEW_TYPE_EVENT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.eg_item_el_wallet_active_voucher, parent, false)
                ViewHolder(view)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

}
