/*
 * Shows a list of collector cars in a RecyclerView, one row per CollectorCarModel, and passes row,
 * edit and delete taps to a CarClickListener. onCreateViewHolder inflates each row, the holder
 * looks up its views once when it is constructed, and onBindViewHolder then fills that holder with
 * the car at the given position. Which row is styled as the default is read from AppPreferences on
 * every bind rather than kept in the adapter, so rebinding rows after the stored selection changes
 * moves the highlight.
 */
package com.ixtatro.shoppercore.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.interfaces.CarClickListener
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.webcalls.CollectorCarModel

class CarsAdapter(
    private val creditCards: List<CollectorCarModel>,
    private val context: Context,
    private val retailerId: String,
    private val carClickListener: CarClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return creditCards.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CreditCardViewHolder
        // instances.
        val viewHolder = holder as CreditCardViewHolder
        viewHolder.bindViews(creditCards[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.eg_row_card_profile, parent, false)
        return CreditCardViewHolder(itemView)
    }

    inner class CreditCardViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * These fields are filled by initViews from the constructor, and bindViews dereferences
         * them with !!, so each id must exist in eg_row_card_profile or binding throws.
         */
        private var ivIcon: ImageView? = null
        private var tvEdit: TextView? = null
        private var tvDelete: TextView? = null
        private var tvDefault: TextView? = null
        private var tvLabel: TextView? = null
        private var clParent: ConstraintLayout? = null

        init {
            initViews()
        }

        fun bindViews(
            car: CollectorCarModel
        ) {

            // The selected car is highlighted and marked as default
            if (AppPreferences.getSelectedCollectorCar() == car.id) {
                // Both branches set visibility and background because a recycled holder keeps the
                // styling of the car it showed before.
                tvDefault!!.visibility = View.VISIBLE
                clParent!!.background =
                    context.getDrawable(R.drawable.eg_rounded_bordered_white_background)
            } else {
                tvDefault!!.visibility = View.GONE
                clParent!!.background =
                    context.getDrawable(R.drawable.eg_background_white_rounded)
            }
            // The edit action is shown on every row, whether or not that row is the default.
            tvEdit!!.visibility = View.VISIBLE

            tvLabel!!.text = car.spannedValue
            ivIcon!!.setImageResource(R.drawable.eg_ic_car)
            clParent!!.setOnClickListener {
                carClickListener.onCarClicked(car)
            }
            // adapterPosition is read when the tap happens, not at bind time, so the reported
            // position follows any later inserts or removals.
            tvDelete!!.setOnClickListener {
                carClickListener.onDeleteCarClicked(adapterPosition, car)
            }
            tvEdit!!.setOnClickListener {
                carClickListener.onEditCarClicked(adapterPosition, car)
            }

        }

        fun initViews() {
            ivIcon = itemView.findViewById(R.id.ivIcon)
            tvEdit = itemView.findViewById(R.id.tvEdit)
            tvDelete = itemView.findViewById(R.id.tvDelete)
            tvDefault = itemView.findViewById(R.id.tvDefault)
            tvLabel = itemView.findViewById(R.id.tvLabel)
            clParent = itemView.findViewById(R.id.clParent)
        }
    }
}
