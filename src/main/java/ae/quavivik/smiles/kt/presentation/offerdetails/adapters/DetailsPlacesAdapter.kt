/*
 * Binds merchant locations into rows showing name, address, a call button and distance, and opens
 * the location in maps when the place icon is tapped. Distance is treated as meters: values of
 * 1000 or more are floored to whole kilometres, and smaller values keep the meter symbol. The
 * distance block is hidden on partner detail screens or when the distance is zero.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.adapters

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.MerchantLocationModel
import ae.quavivik.smiles.databinding.RowPlaceBinding
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter
import ae.quavivik.smiles.util.Util
import ae.quavivik.smiles.utils.Utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil

import kotlin.math.floor

class DetailsPlacesAdapter(
        private val dataBindingComponent: DataBindingComponent,
        private val isPartnerDetail: Boolean,
        private val categoryIconRes: Int,
        private val mContext: Context
) : BaseListAdapter<MerchantLocationModel, RowPlaceBinding>(diffCallback) {

    override fun bind(binding: RowPlaceBinding, item: MerchantLocationModel, position: Int) {
        // Name
        if (!item.locationName.isNullOrEmpty()) {
            // An empty name or address clears the text already on a recycled row.
            binding.placeName.text = item.locationName
        } else binding.placeName.text = ""
        // Address
        if (!item.locationAddress.isNullOrEmpty()) {
            binding.placeAddress.text = item.locationAddress
        } else binding.placeAddress.text = ""
        // Phone
        if (!item.locationPhoneNumber.isNullOrEmpty()) {
            // The call icon is shown only when the location has a phone number; otherwise it is
            // hidden.
            binding.callIcon.visibility = View.VISIBLE

            binding.callIcon.setOnClickListener {
                // Uses the number of the item this row was bound to.
                item.locationPhoneNumber?.let {
                    Utils.callNumber(it, mContext)
                }
            }
        } else binding.callIcon.visibility = View.GONE

        // Distance
        var distance = item.distance
        // For example, 2750 becomes floor(2.75) = 2.0, which is printed as 2 with the kilometre
        // symbol, and 1000 shows as 1.
        if (distance >= 1000) {
            distance = floor(distance / 1000)
            binding.placeDistance.text = String
                    .format("%s %s", distance.toString().replace(".0", "")
                            , mContext.getString(R.string.kilometer_symbol))
            mContext.getString(R.string.away)
        } else {
            // Below 1000 only a trailing .0 is removed, so 350.0 shows as 350 while 350.5 keeps
            // its fraction.
            binding.placeDistance.text = String
                    .format("%s %s", distance.toString().removeSuffix(".0")
                            , mContext.getString(R.string.meter_symbol))
        }
        // The check uses the converted distance, but any value of 1000 or more floors to at least
        // 1, so only a zero input hides the block here.
        if (isPartnerDetail || distance == 0.0)
            binding.placeDistanceLayout.visibility = View.GONE
        else binding.placeDistanceLayout.visibility = View.VISIBLE

        // Open in maps
        binding.placeIcon.setOnClickListener {
            // Coordinates and name come from the item this row was bound to.
            Util.onGoogleMapsOpen(item.locationLatitude, item.locationLongitude,
                    item.locationName, mContext)
        }
    }


    override fun createBinding(parent: ViewGroup, viewType: Int): RowPlaceBinding {
        return DataBindingUtil.inflate<RowPlaceBinding>(LayoutInflater.from(parent.context),
                R.layout.row_place, parent, false, dataBindingComponent)
    }

}

/**
 * Two locations count as the same row when both latitude and longitude match; any other field
 * change is caught by equals in areContentsTheSame.
 */
private val diffCallback = object : DiffUtil.ItemCallback<MerchantLocationModel>() {
    override fun areItemsTheSame(oldItem: MerchantLocationModel, newItem: MerchantLocationModel): Boolean = oldItem.locationLatitude == newItem.locationLatitude && oldItem.locationLongitude == newItem.locationLongitude

    override fun areContentsTheSame(oldItem: MerchantLocationModel, newItem: MerchantLocationModel): Boolean = oldItem == newItem
}
