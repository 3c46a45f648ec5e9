/*
 * Lists offer options, each with a title, a description, a price in dirhams and points or a free
 * label, a radio button and a quantity stepper. selectedIndex holds the chosen row; bind draws
 * every row against it, and tapping another row moves it and rebinds the list. Quantity lives in
 * each item's value field, changed in place, and every change goes to OnDiscountValueSelect with
 * the item, the new quantity and the position.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.adapters

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsResponse
import ae.quavivik.smiles.databinding.RowDiscountValueBinding
import ae.quavivik.smiles.interfaces.OnDiscountValueSelect
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil

import java.util.Locale

class DiscountValuesAdapter(private val dataBindingComponent: DataBindingComponent, private var selectedIndex: Int,
                            private var onDiscountValueSelect: OnDiscountValueSelect, private val mContext: Context) :
        BaseListAdapter<OfferDetailsResponse, RowDiscountValueBinding>(diffCallback) {

    /**
     * Runs for each visible row and again after every notifyDataSetChanged, so all view state and
     * listeners are set here each time.
     */
    override fun bind(binding: RowDiscountValueBinding, item: OfferDetailsResponse, position: Int) {
        // A null or empty title is cleared, not skipped, so a recycled row does not keep an
        // earlier title.
        if (!item.offerTitle.isNullOrEmpty())
            binding.tvTitle.text = item.offerTitle
        else
            binding.tvTitle.text = ""

        // Both prices at zero means the offer is shown as free; in either branch the final
        // visibility of tvDetails is set by the selection check further down.
        if (item.dirhamValue == 0.0 && item.pointsValue == 0) {
            binding.tvTotalAmountItem.visibility = View.GONE
            binding.pointsValue.visibility = View.GONE
            binding.free.visibility = View.VISIBLE
            binding.tvDetails.text = item.offerDescription
        } else {
            binding.tvDetails.visibility = View.VISIBLE
            binding.tvDetails.text = item.offerDescription
            binding.tvTotalAmountItem.text = String.format("%s %s", ValidationHelper.formatTwoDecimals(item.dirhamValue), mContext.getString(R.string.aed).uppercase(Locale.getDefault()))
            binding.pointsValue.text = String.format("%s %s %s", mContext.getString(R.string.or), ValidationHelper.formatNumber(item.pointsValue),
                    mContext.getString(R.string.pts).uppercase(Locale.getDefault()))
            binding.tvTotalAmountItem.visibility = View.VISIBLE
            binding.pointsValue.visibility = View.VISIBLE
            binding.free.visibility = View.GONE
        }

        binding.offerRadioButton.isChecked = selectedIndex == position
        binding.tvQuantity.text = item.value.toString()

        if (selectedIndex == position) {
            binding.quantityGroup.visibility = View.VISIBLE
            binding.tvDetails.visibility = View.VISIBLE
        } else {
            binding.quantityGroup.visibility = View.GONE
            binding.tvDetails.visibility = View.GONE
        }

        // Quantity rises by one up to maximumQuantity; with value 3 and maximumQuantity 3 a tap
        // does nothing and no callback fires.
        binding.ivPlus.setOnClickListener {
            if (item.value < item.maximumQuantity) {
                item.value = item.value + 1
                binding.tvQuantity.text = item.value.toString()
                onDiscountValueSelect.selectDiscountValue(item, item.value, position)
            }
        }

        // Quantity never drops below 1; at 1 a tap is ignored.
        binding.ivMinus.setOnClickListener {
            if (item.value > 1) {
                item.value = item.value - 1
                binding.tvQuantity.text = item.value.toString()
                onDiscountValueSelect.selectDiscountValue(item, item.value, position)
            }
        }

        // Only an unselected row reacts: its radio button is unchecked before the tap, so the
        // toggle checks it and selectedIndex becomes this position. Quantity restarts at 1, and
        // the full rebind unchecks and collapses the row selected before.
        binding.layout.setOnClickListener {
            if (selectedIndex != position) {
                item.value = 1
                binding.offerRadioButton.toggle()
                selectedIndex = if (binding.offerRadioButton.isChecked) position else -1
                onDiscountValueSelect.selectDiscountValue(item, item.value, position)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The row is not attached to the parent here, since the RecyclerView attaches it;
     * dataBindingComponent is handed to the layout's binding.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): RowDiscountValueBinding {
        val binding = DataBindingUtil.inflate<RowDiscountValueBinding>(
            LayoutInflater.from(parent.context),
                R.layout.row_discount_value, parent, false, dataBindingComponent)
        return binding
    }
}

/**
 * Rows count as the same offer when offerId matches; changed contents are found through equals.
 */
private val diffCallback = object : DiffUtil.ItemCallback<OfferDetailsResponse>() {
    override fun areItemsTheSame(oldItem: OfferDetailsResponse, newItem: OfferDetailsResponse): Boolean = oldItem.offerId == newItem.offerId

    override fun areContentsTheSame(oldItem: OfferDetailsResponse, newItem: OfferDetailsResponse): Boolean = oldItem == newItem
}
