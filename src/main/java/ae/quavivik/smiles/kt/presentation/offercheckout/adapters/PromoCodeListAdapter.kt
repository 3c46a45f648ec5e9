/*
 * Binds promo-code rows for a list adapter built on BaseListAdapter and diffed by promo code. Each
 * row shows a name and description, plus an optional code and logo. Its action label reads apply
 * or tap to copy depending on isApplyPromo. Any terms go into a nested TermsAndConditionsAdapter
 * that shows up to four lines. Tapping the action hands the code string to the optional listener.
 */
package ae.quavivik.smiles.kt.presentation.offercheckout.adapters

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.payment.getallpromocodelist.PromoCodeDetailsList
import ae.quavivik.smiles.databinding.RowRestaurantOfferPromoBinding
import ae.quavivik.smiles.kt.interfaces.ApplyPromoCodeListener
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter
import ae.quavivik.smiles.util.ImageUtil

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

class PromoCodeListAdapter(
    private val dataBindingComponent: DataBindingComponent,
    private val applyOrCopyCodeTextListener: ApplyPromoCodeListener?,
    private val isApplyPromo: Boolean,
    private val context: Context
) : BaseListAdapter<PromoCodeDetailsList, RowRestaurantOfferPromoBinding>(diffCallback) {
    override fun bind(binding: RowRestaurantOfferPromoBinding, item: PromoCodeDetailsList, position: Int) {

        binding.textviewTitle.text = item.promocodeName
        binding.textviewDesc.text = item.promocodeDescription
        // A row with a code shows it. On Android 10 (Q) and later, copy mode hides the action. For
        // example, SDK 33 in copy mode gives GONE, SDK 28 in copy mode gives VISIBLE, and apply
        // mode is always VISIBLE. With no code, both views are hidden.
        if (!item.promocode.isNullOrEmpty()) {
            binding.textviewPromoCode.text = item.promocode
            binding.textviewPromoCode.visibility = View.VISIBLE
            binding.textviewTapToCopy.visibility =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isApplyPromo) View.GONE else View.VISIBLE
        } else {
            binding.textviewPromoCode.visibility = View.GONE
            binding.textviewTapToCopy.visibility = View.GONE
        }

        if (!item.promocodeImage.isNullOrEmpty()) {
            ImageUtil.loadImage(context, item.promocodeImage, binding.imageviewLogo)
            binding.imageviewLogo.visibility = View.VISIBLE
        } else {
            binding.imageviewLogo.visibility = View.GONE
        }

        if (isApplyPromo) {
            binding.textviewTapToCopy.setText(R.string.apply)
        } else {
            binding.textviewTapToCopy.setText(R.string.tap_to_copy)
        }
        // Does nothing if the item has no code or no listener was given.
        binding.textviewTapToCopy.setOnClickListener {
            item.promocode?.let { payment -> applyOrCopyCodeTextListener?.applyPromoCode(payment) }
        }
        binding.textviewViewDetails.visibility = View.GONE
        if (!item.termsAndCondition.isNullOrEmpty()) {
            binding.recyclerviewDescription.visibility = View.VISIBLE
            // The nested adapter is created once per row view and reused when the row is rebound.
            // submitList then swaps in the new item's terms.
            if (binding.recyclerviewDescription.adapter == null) {
                binding.recyclerviewDescription.adapter = TermsAndConditionsAdapter(dataBindingComponent, true)
                (binding.recyclerviewDescription.adapter as TermsAndConditionsAdapter).submitList(item.termsAndCondition)
            } else {
                (binding.recyclerviewDescription.adapter as TermsAndConditionsAdapter).submitList(item.termsAndCondition)
            }
        } else {
            binding.recyclerviewDescription.visibility = View.GONE
        }

        // Compares against itemCount at bind time, so only the current last row hides its divider.
        if (position == itemCount - 1) {
            binding.divider1.visibility = View.GONE
        } else {
            binding.divider1.visibility = View.VISIBLE
        }
    }

    /**
     * Inflates through DataBindingUtil with the shared DataBindingComponent so the layout's
     * binding expressions use it, then casts to the generated row binding.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): RowRestaurantOfferPromoBinding {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.row_restaurant_offer_promo,
            parent,
            false, dataBindingComponent
        )
        return binding as RowRestaurantOfferPromoBinding
    }
}

/**
 * Items match by promocode, so two entries with the same code, or both with a null code, count as
 * the same item. Their contents are compared with equals.
 */
private val diffCallback = object : DiffUtil.ItemCallback<PromoCodeDetailsList>() {
    override fun areItemsTheSame(oldItem: PromoCodeDetailsList, newItem: PromoCodeDetailsList): Boolean = oldItem.promocode == newItem.promocode

    override fun areContentsTheSame(oldItem: PromoCodeDetailsList, newItem: PromoCodeDetailsList): Boolean = oldItem == newItem
}
