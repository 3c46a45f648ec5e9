/*
 * Binds payment breakdown rows, each an AmountPaid, through a list adapter that compares old and
 * new lists with the callback below. createBinding inflates the row through the data binding
 * component and records the row's default text colors. bind then does three things: it tints all
 * four text views with the primary color for earned entries or restores the recorded colors, it
 * formats the amount, and it chooses between a remote icon, a local drawable or no icon. bind
 * needs createBinding to have run first, because the color fields are lateinit.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.adapter

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.billpayment.AmountPaid
import ae.quavivik.smiles.databinding.RowAmountPaidSubscriptionBinding
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter
import ae.quavivik.smiles.util.ImageUtil
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import org.apache.commons.lang3.StringUtils

private val diffCallback = object : DiffUtil.ItemCallback<AmountPaid>() {
    // Items count as the same entry when their hash codes match, and as unchanged when equals
    // holds; both results depend on how AmountPaid defines hashCode and equals.
    override fun areItemsTheSame(oldItem: AmountPaid, newItem: AmountPaid): Boolean {
        return oldItem.hashCode() == newItem.hashCode()
    }

    override fun areContentsTheSame(oldItem: AmountPaid, newItem: AmountPaid): Boolean {
        return oldItem == newItem
    }
}

class AmountPaidAdapterNew(
    private val dataBindingComponent: DataBindingComponent,
    private val context: Context,
) :
    BaseListAdapter<AmountPaid, RowAmountPaidSubscriptionBinding>(
        diffCallback
    ) {

    /**
     * Default colors taken from the inflated layout. Each createBinding overwrites them with
     * colors from the same layout, so a recycled row that showed an earn entry gets its normal
     * look back.
     */
    private lateinit var titleColors: ColorStateList
    private lateinit var subTitleColors: ColorStateList
    private lateinit var valueColors: ColorStateList
    private lateinit var unitColors: ColorStateList

    override fun createBinding(parent: ViewGroup, viewType: Int): RowAmountPaidSubscriptionBinding {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.row_amount_paid_subscription,
            parent,
            false,
            dataBindingComponent
        )

        return (binding as RowAmountPaidSubscriptionBinding).also {
            titleColors = it.title.textColors
            subTitleColors = it.subTitle.textColors
            valueColors = it.value.textColors
            unitColors = it.unit.textColors
        }
    }

    override fun bind(binding: RowAmountPaidSubscriptionBinding, amountPaid: AmountPaid, position: Int) {
        binding.let {
            it.title.text = amountPaid.title
            if (amountPaid.isEarn) {
                it.title.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                it.subTitle.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                it.value.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                it.unit.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            } else {
                it.title.setTextColor(titleColors)
                it.subTitle.setTextColor(subTitleColors)
                it.value.setTextColor(valueColors)
                it.unit.setTextColor(unitColors)
            }
            if (amountPaid.subTitle != null) {
                it.subTitle.text = amountPaid.subTitle
                it.subTitle.visibility = View.VISIBLE
            } else {
                it.subTitle.visibility = View.GONE
            }
            // Whole-number strings are formatted as a Long. A null value (through !!) or text such
            // as "12.5" throws, and the raw value, which may be null, is shown instead.
            val amount = try {
                ValidationHelper.formatNumber(amountPaid.value!!.toLong())
            } catch (e: Exception) {
                amountPaid.value
            }

            // For an "AED" unit in any letter case the two views swap roles: the unit view gets
            // the amount and the value view gets the currency.
            if (StringUtils.isNotEmpty(amountPaid.unit) && (amountPaid.unit.equals("AED", true))) {
                it.unit.text = amount
                it.value.text = amountPaid.unit
            } else {
                it.unit.text = amountPaid.unit
                it.value.text = amount
            }

            // A remote URL wins over a local resource id, and an id of zero means no icon. Each
            // branch clears what the other may have left on a reused view: the background for URL
            // images and the image for drawables.
            if (!amountPaid.iconUrl.isNullOrEmpty()) {
                it.paymentIcon.background = null
                ImageUtil.loadImage(context, amountPaid.iconUrl, it.paymentIcon)
                it.paymentIcon.visibility = View.VISIBLE
            } else if (amountPaid.icon != 0) {
                it.paymentIcon.setImageDrawable(null)
                it.paymentIcon.background =
                    AppCompatResources.getDrawable(context, amountPaid.icon)
                it.paymentIcon.visibility = View.VISIBLE
            } else {
                it.paymentIcon.visibility = View.GONE
            }
        }
    }
}
