/*
 * Adapts a list of SubscriptionPayment items to rows of one layout. A row shows either a last-used
 * saved card or a plain payment option, chosen by the item's type. handleVisiblity switches
 * between the two sets of views after the text and image are filled in. Every row forwards its
 * item to the click callback. diffCallback lets list updates animate only rows whose payment
 * method id or contents changed.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.subscriptionpayment.adapter

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.smilessubscription.subscriptionpayment.SubscriptionPayment
import ae.quavivik.smiles.databinding.RowPaymentListBinding
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter
import ae.quavivik.smiles.util.ImageUtil
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil

/**
 * context is used to load images and resolve text colors during binding.
 */
class SubscriptionPaymentListAdapter(
        private val dataBindingComponent: DataBindingComponent,
        private val onPaymentClicked: (SubscriptionPayment) -> Unit,
        private val context: Context,

        ) : BaseListAdapter<SubscriptionPayment, RowPaymentListBinding>(diffCallback) {

    /**
     * Every view is given a state in both modes, so a recycled row never keeps the other mode's
     * layout.
     */
    private fun handleVisiblity(isPreviousCard: Boolean, binding: RowPaymentListBinding) {
        binding.tvPreviousCardTitle.visibility = if (isPreviousCard) View.VISIBLE else View.GONE
        binding.tvPaymentTitle.visibility = if (isPreviousCard) View.GONE else View.VISIBLE

        binding.tvCardNumb.visibility = if (isPreviousCard) View.VISIBLE else View.GONE

    }

    override fun bind(binding: RowPaymentListBinding, item: SubscriptionPayment, position: Int) {
        if (item.type == SubscriptionPayment.PAYMENT_LAST_USED_CARD) {
            binding.tvPreviousCardTitle.text = item.subPaymentMethod?.title
            // Reset first, because a recycled row would otherwise keep the previous card's number
            // and direction when the new card has none.
            binding.tvCardNumb.text = null
            binding.tvCardNumb.textDirection = View.TEXT_DIRECTION_INHERIT
            item.subPaymentMethod?.let {
                it.cardMaskNumber?.let { number ->
                    if (number.length > 4) {
                        // For example, "5200123412345678" becomes "**** **** **** 5678". Forcing
                        // LTR keeps the mask in order under a right-to-left layout.
                        binding.tvCardNumb.text = "**** **** **** " + number.takeLast(4)
                        binding.tvCardNumb.textDirection = View.TEXT_DIRECTION_LTR
                    } else {
                        // Numbers of four characters or fewer are shown unmasked, with the
                        // inherited direction.
                        binding.tvCardNumb.text = number
                    }
                }
            }

            ImageUtil.loadImage(context, item.subPaymentMethod?.iconUrl, binding.imgCard)
            handleVisiblity(true, binding)
            // This must follow handleVisiblity, which has just made the number visible.
            if (item.subPaymentMethod?.cardMaskNumber == null) binding.tvCardNumb.visibility = View.GONE
        } else {
            // Only an exact "en" picks the English title, and every other language uses titleAr.
            // The !! throws if no language is stored.
            binding.tvPaymentTitle.text = if (SharedPreferencesManager.getInstance().appLanguage!! == "en") item.paymentOption?.title else item.paymentOption?.titleAr
            ImageUtil.loadImage(context, item.paymentOption?.iconUrl, binding.imgCard)
            handleVisiblity(false, binding)
            if (item.paymentOption != null) {
                // Both branches set alpha and color, so a recycled row does not carry dimming over
                // to an enabled option.
                if (!item.isEnabled) {
                    binding.tvPaymentTitle.setTextColor(ContextCompat.getColor(context, R.color.sub_header_color))
                    binding.imgCard.alpha = 0.5f
                } else {
                    binding.imgCard.alpha = 1f
                    binding.tvPaymentTitle.setTextColor(ContextCompat.getColor(context, R.color.darkGrey))
                }
            }
        }
        // The click is forwarded whether or not the item is enabled.
        binding.root.setOnClickListener {
            onPaymentClicked(item)
        }


    }

    /**
     * attachToParent is false because the RecyclerView attaches the row itself. Passing
     * dataBindingComponent makes its binding adapters available to the layout.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): RowPaymentListBinding {
        return DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.row_payment_list,
                parent,
                false,
                dataBindingComponent
        )
    }

}

/**
 * Items match by payment method id, so two items with no paymentOption both compare as null and
 * count as the same item.
 */
private val diffCallback = object : DiffUtil.ItemCallback<SubscriptionPayment>() {
    override fun areItemsTheSame(oldItem: SubscriptionPayment, newItem: SubscriptionPayment): Boolean =
            oldItem.paymentOption?.paymentMethodId == newItem.paymentOption?.paymentMethodId

    // This relies on SubscriptionPayment's equals to detect a content change.
    override fun areContentsTheSame(oldItem: SubscriptionPayment, newItem: SubscriptionPayment): Boolean =
            oldItem == newItem

}
