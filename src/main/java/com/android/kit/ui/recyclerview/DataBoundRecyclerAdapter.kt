package com.android.kit.ui.recyclerview

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder holding a data-binding of one row.
 */
class DataBoundViewHolder<V : ViewDataBinding>(val binding: V) : RecyclerView.ViewHolder(binding.root)

/**
 * RecyclerView adapter over a list of items, each row being a data-binding: subclasses create the
 * binding and bind an item to it. [data] is the adapter's own list; [setData] replaces its content.
 */
abstract class DataBoundRecyclerAdapter<T, V : ViewDataBinding> :
    RecyclerView.Adapter<DataBoundViewHolder<V>>() {

    var data: MutableList<T> = ArrayList()
        @JvmName("assignData")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** Replaces the items with a copy of [items] and redraws every row. */
    fun setData(items: List<T>?) {
        data = if (items == null) ArrayList() else ArrayList(items)
    }

    protected abstract fun createBinding(parent: ViewGroup): V

    protected abstract fun bind(binding: V, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder<V> =
        DataBoundViewHolder(createBinding(parent))

    override fun onBindViewHolder(holder: DataBoundViewHolder<V>, position: Int) {
        bind(holder.binding, data[position], position)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = data.size
}
