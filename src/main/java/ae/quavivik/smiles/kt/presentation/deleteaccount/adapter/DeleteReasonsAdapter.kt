/*
 * Shows DeleteAccountOptions as toggleable rows through data binding and reports each toggle to an
 * IonCheckedChanged listener. BaseListAdapter builds rows via createBinding and fills them via
 * bind. The checked flag lives on the item objects themselves, so the adapter and whoever holds
 * the same list share that state.
 */
package ae.quavivik.smiles.kt.presentation.deleteaccount.adapter

import ae.quavivik.smiles.core.models.settings.deleteaccount.DeleteAccountOptions
import ae.quavivik.smiles.core.models.settings.deleteaccount.IonCheckedChanged
import ae.quavivik.smiles.databinding.ListItemDeleteAccountOptionBinding
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup

class DeleteReasonsAdapter(private val listener: IonCheckedChanged) :
    BaseListAdapter<DeleteAccountOptions, ListItemDeleteAccountOptionBinding>(diffCallback) {

    private fun ViewGroup.getLayoutInflator(): LayoutInflater {
        return LayoutInflater.from(context);
    }

    override fun bind(
        binding: ListItemDeleteAccountOptionBinding,
        item: DeleteAccountOptions,
        position: Int
    ) {
        binding.setItem(item)
        // A click flips the item's own isChecked, passes the changed item to the listener, then
        // redraws just this row so the bound checkbox state follows.
        binding.root.setOnClickListener {
           item.isChecked = !item.isChecked
            listener.onItemCheckedChange(item)
            notifyItemChanged(position)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ListItemDeleteAccountOptionBinding {
        // inflate the View
        val binding =
            ListItemDeleteAccountOptionBinding.inflate(parent.getLayoutInflator(), parent, false)
        return binding
    }
}
