/*
 * Shows recipe steps as numbered rows, each with the step's detail text and a counter taken from
 * its position in the list.
 */
package com.ixtatro.shoppercore.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.model.recipe.Step

class StepAdapter(private val list: ArrayList<Step>) : RecyclerView.Adapter<StepAdapter.MyViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Uses the holder's bindingAdapterPosition, which shadows the passed position, and numbers
        // from 1: index 0 shows "1", index 2 shows "3".
        val position = holder.bindingAdapterPosition
        val item = list[position]
        holder.tvDetail.text = item.detail
        holder.tvCounter.text = (position+1).toString()
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDetail: TextView =
            itemView.findViewById(R.id.tvStep)
        val tvCounter: TextView =
            itemView.findViewById(R.id.tvCounter)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MyViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.eg_row_step, parent, false)
        return MyViewHolder(view)
    }
}
