/*
 * Shows DeleteAccountOptions rows for the first delete-account list through data binding.
 * BaseListAdapter calls createBinding to build a row and bind to hand it an item. Unlike the
 * reasons list, these rows attach no click handling and are display only.
 */
package ae.quavivik.smiles.kt.presentation.deleteaccount.adapter

import ae.quavivik.smiles.core.models.settings.deleteaccount.DeleteAccountOptions
import ae.quavivik.smiles.databinding.ListItemDeleteAccountFirstBinding
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup

class DeleteFirstAdapter : BaseListAdapter<DeleteAccountOptions, ListItemDeleteAccountFirstBinding>(diffCallback) {

    /**
     * Takes the inflater from the parent's context so rows inflate with the parent's theme.
     */
    private fun ViewGroup.getLayoutInflator(): LayoutInflater {
        return LayoutInflater.from(context);
    }
    override fun bind(
        binding: ListItemDeleteAccountFirstBinding,
        item: DeleteAccountOptions,
        position: Int
    ) {
        binding.setItem(item)
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ListItemDeleteAccountFirstBinding {
        // inflate the View
        val binding = ListItemDeleteAccountFirstBinding.inflate(parent.getLayoutInflator(), parent, false)
        return binding
    }
}
