/*
 * Shows tier benefit items in data-bound rows. createBinding inflates row_benifits with the
 * injected DataBindingComponent, and bind sets the item and pads only the edge rows. The
 * file-level DiffUtil callback identifies items by title and bonusTitle.
 */
package ae.quavivik.smiles.kt.presentation.about.adapter

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.settings.getaboutsmiles.TierLevelsItem
import ae.quavivik.smiles.databinding.RowBenifitsBinding
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter
import ae.quavivik.smiles.util.Util

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil

class AboutSmilesBenefitsAdapter(private val dataBindingComponent: DataBindingComponent,
                                 private val mContext: Context?) : BaseListAdapter<TierLevelsItem, RowBenifitsBinding>(diffCallback) {


    override fun createBinding(parent: ViewGroup, viewType: Int): RowBenifitsBinding {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_benifits, parent, false, dataBindingComponent)
    }

    override fun bind(binding: RowBenifitsBinding, item: TierLevelsItem, position: Int) {
        binding.setItem(item)
        // The first row gets 15dp start padding, the last row 15dp end padding and the others
        // none. With a single item only the first branch runs, so it gets start padding only.
        // Padding is reset on every bind because rows are recycled.
        if (position == 0)
            binding.layout.setPaddingRelative(Util.convertDpToPixel(15f, mContext).toInt(), 0, 0, 0)
        else if (position == itemCount - 1)
            binding.layout.setPaddingRelative(0, 0, Util.convertDpToPixel(15f, mContext).toInt(), 0)
        else
            binding.layout.setPaddingRelative(0, 0, 0, 0)
    }
}

private val diffCallback = object : DiffUtil.ItemCallback<TierLevelsItem>() {
    // An item counts as the same when both title and bonusTitle match.
    override fun areItemsTheSame(oldItem: TierLevelsItem, newItem: TierLevelsItem): Boolean = oldItem.title == newItem.title && oldItem.bonusTitle == newItem.bonusTitle

    // Contents count as equal only for the same instance, so a new object with equal fields is
    // still rebound.
    override fun areContentsTheSame(oldItem: TierLevelsItem, newItem: TierLevelsItem): Boolean = oldItem === newItem
}
