/*
 * Shows OSM place search suggestions as list rows. createBinding inflates a
 * RowOsmSearchPlaceBinding for each row. bind sets the row's item and makes a tap on its layout
 * report that model to the selection interface. The diff callback below tells the list which rows
 * are the same place and which have changed content.
 */
package ae.quavivik.smiles.mamba.userlocation.adapters

import ae.quavivik.smiles.core.models.osm.OSMSearchModel
import ae.quavivik.smiles.databinding.RowOsmSearchPlaceBinding
import ae.quavivik.smiles.interfaces.OSMSearchItemSelectionInterface
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup

class OSMSearchSuggestAdapter(private val hmsSitesSelectionInterface: OSMSearchItemSelectionInterface) :
    BaseListAdapter<OSMSearchModel, RowOsmSearchPlaceBinding>(diffCallback) {

    private fun getLayoutInflator(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(
            parent.context
        )
    }

    override fun bind(binding: RowOsmSearchPlaceBinding, item: OSMSearchModel, position: Int) {
        binding.item = item
        // The listener is set again on every bind, so a recycled row reports its current item, not
        // an earlier one.
        binding.layout.setOnClickListener {
            hmsSitesSelectionInterface.onOSMItemSelected(item)
        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): RowOsmSearchPlaceBinding {
        return RowOsmSearchPlaceBinding.inflate(
            getLayoutInflator(parent),
            parent,
            false
        )
    }
}

// A place is the same row when its OSM place id matches; its content when the whole model does.
private val diffCallback = object : DiffUtil.ItemCallback<OSMSearchModel>() {
    override fun areItemsTheSame(oldItem: OSMSearchModel, newItem: OSMSearchModel): Boolean = oldItem.placeId == newItem.placeId

    override fun areContentsTheSame(oldItem: OSMSearchModel, newItem: OSMSearchModel): Boolean = oldItem == newItem
}
