/*
 * Shows VehicleAttribute colors as swatches, each a card tinted with the attribute's hex color and
 * labelled with its name. One row is selected at a time. The selected row's icon layout is marked
 * selected and padded by dp_2 on every side. A tap on another row moves selectedPosition and
 * rebinds both the old and the new row.
 */
package com.ixtatro.shoppercore.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.webcalls.VehicleAttribute

class CarColorsAdapter(private val list: List<VehicleAttribute>) : RecyclerView.Adapter<CarColorsAdapter.MyViewHolder>() {

    /**
     * Assigned in onCreateViewHolder, which runs before any bind of the holder it creates reads
     * it.
     */
    lateinit var context: Context

    /**
     * Starts at 0, so the first color shows as selected before any tap.
     */
    var selectedPosition = 0

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val ivCategory: ImageView = itemView.findViewById(R.id.ivChef)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val layoutChefIcon: ConstraintLayout = itemView.findViewById(R.id.layoutChefIcon)
        val card: CardView = itemView.findViewById(R.id.card)
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Padding is recomputed on every bind, so a recycled row that was selected drops back to
        // 0.
        val paddings = if (selectedPosition == position) context.resources.getDimension(R.dimen.dp_2).toInt() else 0

        holder.layoutChefIcon.isSelected = selectedPosition == position
        holder.layoutChefIcon.setPadding(paddings, paddings, paddings, paddings)

        val bindingAdapterPosition = holder.bindingAdapterPosition

        // Any '#' is stripped and one is added back, so 'FF0000' and '#FF0000' parse alike.
        // parseColor throws IllegalArgumentException for text it cannot read as a color.
        holder.card.setCardBackgroundColor(Color.parseColor("#${list[bindingAdapterPosition].color.replace("#", "")}"))

        holder.tvTitle.text = list[bindingAdapterPosition].name

        holder.itemView.setOnClickListener {
            if (selectedPosition != position) {
                // The old index is saved before it is overwritten so that both rows redraw. For
                // example, moving from 0 to 3 notifies 0 and then 3.
                val previousItem = selectedPosition
                selectedPosition = position
                notifyItemChanged(previousItem)
                notifyItemChanged(selectedPosition)
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.eg_row_color, parent, false)
        context = parent.context
        return MyViewHolder(itemView)
    }

}
