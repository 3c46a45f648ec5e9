/*
 * Binds shortcut items into data-bound row_shortcut_kt rows, padding the edge rows by 10dp. Each
 * row's action button passes the item's actionUrl to DeepLinkHelper with the given activity. The
 * DiffUtil callback identifies items by title and actionUrl.
 */
package ae.quavivik.smiles.kt.presentation.about.adapter

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.models.settings.getaboutsmiles.ShortcutSubSectionsItem
import ae.quavivik.smiles.databinding.RowShortcutKtBinding
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter
import ae.quavivik.smiles.util.Util

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil

class AboutSmilesShortCutsAdapter(private val dataBindingComponent: DataBindingComponent,
                                  private val mContext: Context?, private val activity: Activity) : BaseListAdapter<ShortcutSubSectionsItem, RowShortcutKtBinding>(diffCallback) {

    /**
     * A null url does nothing; any non-null url, empty included, is passed on unchanged.
     */
    private fun onActionButtonClick(url: String?) {
        url?.let { DeepLinkHelper.handleAction(it, activity) }
    }

    override fun bind(binding: RowShortcutKtBinding, item: ShortcutSubSectionsItem, position: Int) {
        binding.item = item
        // The first row gets 10dp start padding, the last row 10dp end padding and the others
        // none. With one item only start padding applies, because position 0 is tested first.
        if (position == 0)
            binding.layout.setPaddingRelative(Util.convertDpToPixel(10f, mContext).toInt(), 0, 0, 0)
        else if (position == itemCount - 1)
            binding.layout.setPaddingRelative(0, 0, Util.convertDpToPixel(10f, mContext).toInt(), 0)
        else
            binding.layout.setPaddingRelative(0, 0, 0, 0)

        // The listener is replaced on every bind so it captures the item now shown in this
        // recycled row.
        binding.btAction.setOnClickListener { onActionButtonClick(item.actionUrl) }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): RowShortcutKtBinding {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_shortcut_kt, parent, false, dataBindingComponent)
    }
}

private val diffCallback = object : DiffUtil.ItemCallback<ShortcutSubSectionsItem>() {
    // Same item means equal title and actionUrl; equal contents means the very same instance.
    override fun areItemsTheSame(oldItem: ShortcutSubSectionsItem, newItem: ShortcutSubSectionsItem): Boolean = oldItem.title == newItem.title && oldItem.actionUrl == newItem.actionUrl

    // Because contents match only by identity, a refreshed list of new objects rebinds every row.
    override fun areContentsTheSame(oldItem: ShortcutSubSectionsItem, newItem: ShortcutSubSectionsItem): Boolean = oldItem === newItem
}
