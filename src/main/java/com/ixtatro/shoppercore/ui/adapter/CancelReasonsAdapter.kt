/*
 * Shows ReasonModel entries as a single-choice list. The row at selectedPosition gets the selected
 * icon, and every other row gets the unselected one. When isSubstitutionPreferences is true, the
 * starting selection comes from the session's substitution preference, and each new pick is saved
 * to AppPreferences. A tap on a different row redraws the old and new rows and passes the reason's
 * text to the listener.
 */
package com.ixtatro.shoppercore.ui.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.webcalls.ReasonModel

class CancelReasonsAdapter (private val list: ArrayList<ReasonModel>, private val onReasonChangeListener: OnReasonChangeListener?, private val isSubstitutionPreferences: Boolean = false) : RecyclerView.Adapter<CancelReasonsAdapter.ReasonViewHolder>() {
    /**
     * -1 means no row is selected. indexOfFirst also returns -1 when no id matches.
     */
    var selectedPosition = -1

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        holder.bindView(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }
    init {
        if (list.isNotEmpty() && isSubstitutionPreferences) {
            var selectedPreferenceId = SessionManager.getInstance().selectedSubstitutionPreference
            // A session value of -1 falls back to the id saved in AppPreferences. For example, a
            // session value of -1 and a stored id of 7 select the first row whose id is 7.
            if (selectedPreferenceId == -1) selectedPreferenceId = AppPreferences.getSelectedSubstitutionSuggestionId()
            selectedPosition = list.indexOfFirst { reasonModel -> reasonModel.id == selectedPreferenceId }
        }
    }

    inner class ReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivSelection: ImageView = itemView.findViewById(R.id.ivSelection)
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)

        fun bindView(position: Int) {
            val model = list[position]

            tvTitle.text = model.value
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            if (position == selectedPosition) {
                ivSelection.setImageResource(R.drawable.eg_ic_payment_method_selected)
                selectedPosition = position
            } else {
                ivSelection.setImageResource(R.drawable.eg_ic_payment_method_unselected)
            }

            itemView.setOnClickListener {
                // The position here is the one captured at bind time, and tapping the row that is
                // already selected does nothing.
                if (selectedPosition != position) {
                    if(isSubstitutionPreferences)  AppPreferences.setSelectedSubstitutionSuggestionId(model.id)
                    // Both the previous and the new row are notified, so each rebinds and picks
                    // its icon from the updated selectedPosition.
                    notifyItemChanged(selectedPosition)
                    selectedPosition = position
                    notifyItemChanged(selectedPosition)
                    if (onReasonChangeListener != null)
                        // The listener receives the reason's text value, not its id.
                        onReasonChangeListener.onReasonChange(model.value)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.eg_row_cancel_reason, parent, false)
        return ReasonViewHolder(itemView)
    }
}
