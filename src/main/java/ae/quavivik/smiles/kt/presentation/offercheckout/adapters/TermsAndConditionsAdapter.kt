/*
 * Shows terms-and-conditions strings as text rows. When showDetail is set, it caps the list at
 * four rows and puts a view-details element on the fourth.
 */
package ae.quavivik.smiles.kt.presentation.offercheckout.adapters

import ae.quavivik.smiles.R
import ae.quavivik.smiles.databinding.RowRestaurantOfferPromoDescriptionBinding
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

class TermsAndConditionsAdapter(
    private val dataBindingComponent: DataBindingComponent,
    private var showDetail: Boolean
) :
    BaseListAdapter<String, RowRestaurantOfferPromoDescriptionBinding>(diffCallback) {

    /**
     * For example, with showDetail true, 6 lines give 4 and 3 lines give 3. With showDetail false,
     * all lines show. A null list gives 0.
     */
    override fun getItemCount(): Int {
        return if (currentList != null) {
            if (showDetail && currentList.size > 4) {
                4
            } else {
                currentList.size
            }
        } else 0
    }

    override fun bind(binding: RowRestaurantOfferPromoDescriptionBinding, item: String, position: Int) {
        binding.textviewDescriptionLine.text = item
        // Index 3 is the fourth and last row under the cap, so with fewer than four lines the
        // element never appears.
        if (position == 3 && showDetail) {
            binding.viewDetails.visibility = View.VISIBLE
            binding.viewDetails.setOnClickListener(View.OnClickListener { })
        } else {
            binding.viewDetails.visibility = View.GONE
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): RowRestaurantOfferPromoDescriptionBinding {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.row_restaurant_offer_promo_description,
            parent,
            false, dataBindingComponent
        )
        return binding as RowRestaurantOfferPromoDescriptionBinding
    }
}

/**
 * Strings serve as their own identity, so both checks use plain equality.
 */
private val diffCallback = object : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
