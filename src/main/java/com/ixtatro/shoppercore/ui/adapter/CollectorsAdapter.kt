/*
 * Shows saved collectors or collector cars as a selectable list, followed by one extra "add new"
 * row, and lets each list row be swiped open to delete it. The adapter's selectedPosition is
 * seeded from the ids in AppPreferences, redrawn through notifyItemChanged when a row is tapped,
 * and shifted when an item is deleted. Taps report the chosen model to CollectorListener, or null
 * for the add-new row. Deleting goes through a confirmation dialog, then removes the item locally,
 * tells DeleteCollectorModelListener and asks RestClientManager to delete it.
 */
package com.ixtatro.shoppercore.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import atownsend.swipeopenhelper.BaseSwipeOpenViewHolder

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.dialogs.CustomDialog
import com.ixtatro.shoppercore.interfaces.CollectorListener
import com.ixtatro.shoppercore.interfaces.DeleteCollectorModelListener
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.webcalls.CollectorCarModel
import com.ixtatro.shoppercore.webcalls.CollectorModel
import com.ixtatro.shoppercore.webcalls.RestClientManager

/**
 * The list is expected to hold one kind of model; the type of its first element decides which
 * saved preference is matched and which icon and title the add-new row shows.
 */
class CollectorsAdapter(private val list: ArrayList<Any>, val listener: CollectorListener,
                        private val deleteCollectorModelListener: DeleteCollectorModelListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index into list of the row drawn as selected; it stays 0 for an empty list.
     */
    private var selectedPosition = 0

    init {
        if (list.isNotEmpty()) {
            if (list[0] is CollectorModel && AppPreferences.getSelectedCollector() != -1) {
                // indexOfFirst gives -1 when the saved id is no longer in the list, and the check
                // below turns that back into the first row.
                selectedPosition = list.indexOfFirst { (it as CollectorModel).id == AppPreferences.getSelectedCollector() }
            } else {
                if (list[0] is CollectorCarModel && AppPreferences.getSelectedCollectorCar() != -1) {
                    selectedPosition = list.indexOfFirst { (it as CollectorCarModel).id == AppPreferences.getSelectedCollectorCar() }
                }
            }
            if (selectedPosition == -1) {
                selectedPosition = 0
            }
        }
    }

    /**
     * Example with rows 0 to 3: if 3 is selected, deleting row 1 moves the selection to 2 and
     * deleting row 3 moves it to 0. If 2 is selected, deleting row 0 makes it 1. Emptying the list
     * sets -1.
     */
    private fun apiDeleteCollector(context: Context, position: Int, model: Any) {
        list.removeAt(position)
        if (list.isNotEmpty()) {
            // Keep the selection on the same item, or move it to the first item if the selected one was removed
            selectedPosition += if (selectedPosition <= position) {
                if (selectedPosition == position) {
                    -selectedPosition
                } else {
                    0
                }
            } else {
                -1
            }
        } else {
            selectedPosition = -1
        }
        // The removed row is announced first, then the row now at selectedPosition is redrawn so
        // it shows the selected mark. The listener call and the server call, which gets null as
        // its second argument, come after the local update.
        notifyItemRemoved(position)
        notifyItemChanged(selectedPosition)
        deleteCollectorModelListener.onCollectorModelDeleted(model)
        RestClientManager.getInstance(context).deleteCollectorModel(model, null)
    }

    private fun showDeleteDetailsDialog(context: Context, position: Int, model: Any) {
        val dialog = CustomDialog(context)
        // The trailing lambda is the click action passed to twoBtnWithClickAction. It closes the
        // dialog before deleting, using the position and model captured when the delete icon was
        // tapped.
        dialog.twoBtnWithClickAction(
            AppUtils.getStringValue(R.string.eg_title_delete),
            AppUtils.getStringValue(R.string.eg_msg_delete_collector),
            AppUtils.getStringValue(R.string.eg_btn_delete), R.drawable.eg_red_bg_rounded,
            AppUtils.getStringValue(R.string.eg_btn_cancel), R.drawable.eg_login_btn_bg
        ) {
            dialog.dismiss()
            apiDeleteCollector(context, position, model)
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun getItemCount(): Int {
        // One row more than the list: the last position is the add-new row, so an empty list still
        // shows that single row.
        return list.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            list.size -> {
                NEW_COLLECTOR_TYPE
            }
            else -> {
                SELECTION_TYPE
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddNewViewHolder) {
            holder.bindView()
        } else if (holder is ModelViewHolder) {
            holder.bindView(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.eg_row_payment_method_dialog, parent, false)
        return when (viewType) {
            SELECTION_TYPE -> ModelViewHolder(view)
            else -> AddNewViewHolder(view)
        }
    }

    inner class AddNewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val ivIcon = itemView.findViewById<ImageView>(R.id.ivIcon)
        private val ivSelection = itemView.findViewById<ImageView>(R.id.ivSelection)
        private val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        private val tvAddNewCard = itemView.findViewById<TextView>(R.id.tvAddNewCard)

        fun bindView() {
            ivSelection.visibility = View.GONE
            tvAddNewCard.visibility = View.VISIBLE
            tvAddNewCard.text = AppUtils.getStringValue(R.string.eg_add_new)
            // For an empty list getOrNull gives null, so neither branch runs and the icon and
            // title keep what the layout set.
            val item = list.getOrNull(0)

            if (item is CollectorModel) {
                ivIcon.setImageResource(R.drawable.eg_ic_collector_details)
                tvTitle.text = AppUtils.getStringValue(R.string.eg_someone_else)
            } else if (item is CollectorCarModel) {
                ivIcon.setImageResource(R.drawable.eg_ic_collector_car)
                tvTitle.text = AppUtils.getStringValue(R.string.eg_different_car)
            }

            itemView.setOnClickListener {
                // null marks the add-new row to the listener, in place of an existing model.
                listener.onCollectorSelected(null)
            }

        }
    }

    inner class ModelViewHolder(itemView: View) : BaseSwipeOpenViewHolder(itemView) {
        private val ivIcon = itemView.findViewById<ImageView>(R.id.ivIcon)
        private val ivSelection = itemView.findViewById<ImageView>(R.id.ivSelection)
        private val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        private val tvAddNewCard = itemView.findViewById<TextView>(R.id.tvAddNewCard)
        private val llButtons = itemView.findViewById<LinearLayout>(R.id.llButtons)
        private val clParent = itemView.findViewById<ConstraintLayout>(R.id.clParent)
        private val ivDeleteCard = itemView.findViewById<ImageView>(R.id.ivDeleteCard)

        fun bindView(position: Int) {
            ivSelection.visibility = View.VISIBLE
            tvAddNewCard.visibility = View.GONE
            val item = list[position]

            if (item is CollectorModel) {
                ivIcon.setImageResource(R.drawable.eg_ic_collector_details)
                tvTitle.text = item.value
            } else if (item is CollectorCarModel) {
                ivIcon.setImageResource(R.drawable.eg_ic_collector_car)
                tvTitle.text = item.value
            }

            if (position == selectedPosition) {
                ivSelection.setImageResource(R.drawable.eg_ic_payment_method_selected)
                selectedPosition = position
            } else {
                ivSelection.setImageResource(R.drawable.eg_ic_payment_method_unselected)
            }

            itemView.setOnClickListener {
                // adapterPosition is read at click time rather than the bound position, so the
                // index follows rows shifted by deletions. The old and new rows are both redrawn,
                // and tapping the already selected row does nothing.
                if (selectedPosition != adapterPosition) {
                    notifyItemChanged(selectedPosition)
                    selectedPosition = adapterPosition
                    notifyItemChanged(selectedPosition)
                    listener.onCollectorSelected(list[adapterPosition])
                }
            }

            ivDeleteCard.setOnClickListener {
                // Position and item are read when the icon is tapped, not when the row was bound.
                showDeleteDetailsDialog(ivDeleteCard.context, adapterPosition, list[adapterPosition])
            }

            // The delete button only becomes clickable once the row has been swiped open
            ivDeleteCard.isClickable = false

        }

        override fun notifyEndOpen() {
            ivDeleteCard.isClickable = true
        }


        override fun getEndHiddenViewSize(): Float {
            // The end-side hidden size is the button strip's measured width, which is 0 until
            // llButtons has been measured.
            return llButtons.measuredWidth.toFloat()
        }

        override fun getSwipeView(): View {
            return clParent
        }

        override fun getStartHiddenViewSize(): Float {
            // The start side reports a hidden size of 0, so the button strip at the end is the
            // only hidden part.
            return 0f
        }

    }

    companion object {
        /**
         * In onCreateViewHolder, any view type other than SELECTION_TYPE builds an
         * AddNewViewHolder.
         */
        private const val SELECTION_TYPE = 1
        private const val NEW_COLLECTOR_TYPE = 2
    }
}
