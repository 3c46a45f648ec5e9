package ae.quavivik.smiles.kt.presentation.homepagesearch.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Item callback for the search adapters: areItemsTheSame decides whether two rows are the same
 * item, and the contents are compared with equals.
 */
fun <T : Any> diffUtilCallBackEquals(areItemsTheSame: (T, T) -> Boolean): DiffUtil.ItemCallback<T> =
    object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = areItemsTheSame(oldItem, newItem)

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }
