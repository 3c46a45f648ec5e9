/*
 * Shows a wallet's transaction history in a RecyclerView, with a single placeholder row when there
 * are no transactions. setData replaces the adapter-owned list and rebinds everything.
 * getItemCount and getItemViewType then choose between one empty row and one event row per
 * transaction. onCreateViewHolder inflates the matching layout, and onBindViewHolder passes each
 * transaction to ViewHolder.bind, which formats the text and switches header, bottom-space and
 * separator visibility.
 */
package com.ixtatro.shoppercore.elWallet

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.utils.AppUtils
import com.sendbird.uikit.activities.viewholder.BaseViewHolder

import java.io.Serializable

class TransactionHistoryAdapter : RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * Layout selectors: 1 picks the empty placeholder and 0 picks a transaction row;
     * onCreateViewHolder rejects any other value.
     */
    private var VIEW_TYPE_EMPTY = 1
    private var VIEW_TYPE_EVENT = 0
    /**
     * Owned by the adapter; setData copies the caller's elements into it, so later adds or removes
     * on the caller's list do not show here.
     */
    val transactionHistoryList: ArrayList<TransactionHistoryData> = ArrayList()

    /**
     * Never returns 0, so the placeholder row can be drawn: 0 transactions gives 1 row, and 5
     * transactions give 5 rows.
     */
    override fun getItemCount(): Int {
        return if (transactionHistoryList.size == 0) {
            1
        } else {
            transactionHistoryList.size
        }
    }

    /**
     * The type depends only on whether the list is empty, not on position, so every row in one
     * pass shares a type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (transactionHistoryList.size == 0) {
            VIEW_TYPE_EMPTY
        } else{
            VIEW_TYPE_EVENT
        }
    }

    /**
     * Clears the list before adding, so the new list replaces the old one instead of being
     * appended to it.
     */
    fun setData(transactionList: ArrayList<TransactionHistoryData>) {
        transactionHistoryList.clear()
        transactionHistoryList.addAll(transactionList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (position) {
            RecyclerView.NO_POSITION -> return
        }
        when (holder) {
            is ViewHolder -> {
                // Indexing by position is valid here because event holders exist only when the
                // list is non-empty.
                val data = transactionHistoryList[position]
                holder.bind(data)
            }
            is EmptyViewHolder -> {
                // The argument is ignored because the placeholder layout has no bound content.
                holder.bind("empty")
            }
            else -> throw IllegalArgumentException("Invalid ViewHolder")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<out Serializable> {
        return if (viewType == VIEW_TYPE_EMPTY) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.eg_item_el_wallet_no_transaction_history, parent, false)
            EmptyViewHolder(view)
        } else if (viewType == VIEW_TYPE_EVENT) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.eg_item_el_wallet_transaction_history, parent, false)
            ViewHolder(view)
        } else {
            throw IllegalArgumentException("Invalid view type")
        }
    }

    inner class ViewHolder(view: View) : BaseViewHolder<TransactionHistoryData>(view) {
        private  val transactionOrderId :TextView = view.findViewById(R.id.transactionOrderID)
        private  val transactionDate  :TextView = view.findViewById(R.id.transactionDate)
        private  val transactionAmount  : TextView = view.findViewById(R.id.tvTransactionAmount)
        private val transactionType : TextView = view.findViewById(R.id.tvTransactionType)
        private val transactionElWalletBalance:TextView = view.findViewById(R.id.transactionElWalletbalance)
        private val separator:View = view.findViewById(R.id.separator)
        private val bottomSpace:View = view.findViewById(R.id.BottomSpace)
        private val headerViewTitle:TextView = view.findViewById(R.id.headerViewText)
        private val topSpaceForHeader:View = view.findViewById(R.id.headerTopViewSpace)
        private val headerBottomViewSpace: View = view.findViewById(R.id.headerBottomViewSpace)
        @SuppressLint("SetTextI18n")
        override fun bind(transactionHistory: TransactionHistoryData) {
            // Builds the balance label, two spaces, the balance formatted by twoDecimalDouble, a
            // space and the currency string.
            transactionElWalletBalance.text=  AppUtils.getStringValue(R.string.eg_elWallet_balance)+"  "+ AppUtils.twoDecimalDouble(transactionHistory.balance)+" "+ AppUtils.getStringValue(
                    R.string.eg_currency_aed)
            transactionOrderId.text = "${transactionHistory.ownerType}: ${transactionHistory.ownerDetail}"
            transactionType.text = transactionHistory.transactionType
            // The sign comes from isCredit, so a debit of 12.5 shows "-" followed by
            // twoDecimalDouble(12.5), a space and the currency.
            val format = if(transactionHistory.isCredit){ "+"}else{"-"}
            transactionAmount.text = "${format + AppUtils.twoDecimalDouble(transactionHistory.transactionAmount)} ${AppUtils.getStringValue(R.string.eg_currency_aed)}"
            transactionDate.text = AppUtils.convertDateFromStringWithout(transactionHistory.createdAt)
            // The title and both spacers switch together, and visibility is set both ways because
            // recycled holders keep their previous state.
            transactionHistory.isShowHeader.let {
                headerViewTitle.visibility = if (it) View.VISIBLE else View.GONE
                topSpaceForHeader.visibility = if (it) View.VISIBLE else View.GONE
                headerBottomViewSpace.visibility = if (it) View.VISIBLE else View.GONE
            }
            // The header text is set even when the header is hidden.
            headerViewTitle.text = transactionHistory.headerDate

            transactionHistory.isShowBottom.let {
                bottomSpace.visibility = if (it) View.VISIBLE else View.GONE
            }

            // The separator depends on the size of the whole list, not on this item: it is hidden
            // only when there is exactly one transaction.
            transactionHistoryList?.let {
                separator.visibility = if (it.size==1){
                    View.GONE
                }else{
                    View.VISIBLE
                }
            }

        }
    }

    /**
     * Holder for the placeholder row, used when the list is empty.
     */
    inner class EmptyViewHolder(view: View) : BaseViewHolder<String>(view) {
        override fun bind(item: String) {}
    }
}
