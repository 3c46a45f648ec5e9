/*
 * Base for RecyclerView adapters that use data binding: subclasses create a binding per view type
 * and fill it for each item. List diffs run off the main thread on one executor shared by every
 * adapter.
 */
package ae.quavivik.smiles.kt.presentation.base

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import java.util.concurrent.Executors

/**
 * A single thread shared by all instances, so diffs from different adapters run one after another.
 */
private val diffExecutor = Executors.newSingleThreadExecutor()

abstract class BaseListAdapter<T: Any, V: ViewDataBinding>(diffCallback: DiffUtil.ItemCallback<T>):
    ListAdapter<T, BaseViewHolder<out V>>(
        AsyncDifferConfig.Builder(diffCallback)
            .setBackgroundThreadExecutor(diffExecutor)
            .build()
    ) {

    override fun onBindViewHolder(holder: BaseViewHolder<out V>, position: Int) {
        // The cast holds because onCreateViewHolder wraps the V returned by createBinding.
        bind(holder.binding  as V, getItem(position), position)
        // Applies bindings now, so the row shows this item's data before it is laid out.
        holder.binding.executePendingBindings()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<V> {
        val binding = createBinding(parent, viewType)
        return BaseViewHolder(binding)
    }

    protected abstract fun bind(binding: V, item: T, position: Int)
    protected abstract fun createBinding(parent: ViewGroup, viewType: Int): V

}
