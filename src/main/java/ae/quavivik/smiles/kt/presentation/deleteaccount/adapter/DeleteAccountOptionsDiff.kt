package ae.quavivik.smiles.kt.presentation.deleteaccount.adapter

import ae.quavivik.smiles.core.models.settings.deleteaccount.DeleteAccountOptions
import androidx.recyclerview.widget.DiffUtil

/**
 * Shared by the delete-account lists: an option is the same row when its value matches, and
 * unchanged when name, value and ticked state all match.
 */
val diffCallback = object : DiffUtil.ItemCallback<DeleteAccountOptions>() {
    override fun areItemsTheSame(oldItem: DeleteAccountOptions, newItem: DeleteAccountOptions): Boolean =
        oldItem.value == newItem.value

    override fun areContentsTheSame(oldItem: DeleteAccountOptions, newItem: DeleteAccountOptions): Boolean =
        oldItem == newItem
}
