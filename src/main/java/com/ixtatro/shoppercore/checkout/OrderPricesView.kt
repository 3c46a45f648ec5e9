/*
 * Shows an order's price breakdown on the checkout screen: basket total, service fee, discounts,
 * bags, instalment amounts and redeemed balances. The constructor inflates the layout and caches
 * the rows, after which setViewModel subscribes to two LiveData streams of the checkout view
 * model. Each emission of orderPrices runs setOrderPrices and each emission of
 * secondaryPaymentMethods runs setSecondaryPayments; both setters can also be called directly. Row
 * visibility is recomputed on every call, so a later model can hide a row that an earlier one
 * showed.
 */
package com.ixtatro.shoppercore.checkout

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ktx.toSpannedFromHTML
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.UiUtils

class OrderPricesView : ConstraintLayout {
  private lateinit var tvBasketPrice: TextView
  private lateinit var tvServiceFee: TextView
  private lateinit var tvFinalBill: TextView
  private lateinit var tvGrandTotal: TextView
  private lateinit var tvSmilesValuePrices: TextView
  private lateinit var tvQuantityWithPrices: TextView
  private lateinit var tvDiscountValuePrices: TextView
  private lateinit var tvDiscountTitlePrices: TextView
  private lateinit var tvSavedAmountPaymentInfoPrices: TextView
  private lateinit var tvPriceVarianceTitle: TextView
  private lateinit var tvPriceVarianceTitleValue: TextView
  private lateinit var tvTabby: TextView
  private lateinit var tvTabbyValue: TextView
  private lateinit var tvTabbyRedeem: TextView
  private lateinit var tvTabbyRedeemValue: TextView
  private lateinit var tvBagsTitle: TextView
  private lateinit var tvBagsPrice: TextView
  private lateinit var tvElWalletTitlePrices: TextView
  private lateinit var tvElWalletValuePrices: TextView
  private lateinit var tvSmilesTitlePrices: TextView
  private lateinit var tvBalanceDetails: TextView
  private lateinit var tvSmilesFreeDelivery: RelativeLayout
  /**
   * Holds the fee text colours as inflated. They are captured in init before any setTextColor
   * call, so the non-subscriber branch can restore them after a subscriber model tinted the fee.
   */
  private lateinit var serviceFeeTextColors: ColorStateList
  /**
   * Resolved while the object is built, before init runs. It prefixes the amount rows except the
   * saved-amount, bags and balance texts, which take their own format strings.
   */
  private val currency = resources.getString(R.string.eg_currency_aed_with_right_space)
  private lateinit var mCheckoutVM: CheckoutViewModel

  var grandTotal: Double = 0.0
  /**
   * Only written by setOrderPrices from the model's smilesEarn; no row in this view displays it.
   */
  var pointsBeingEarned: Int = 0
  var discount: Double = 0.0
  var discountApplied: String = ""

  /**
   * Only the XML-inflation constructors exist; this one passes a default style attribute of 0.
   */
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    init()
  }

  /**
   * Attaches the layout to this view itself, so the findViewById calls below search the inflated
   * rows. mCheckoutVM is the only lateinit field left for setViewModel to assign.
   */
  private fun init() {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    inflater.inflate(R.layout.eg_layout_order_prices, this)
    tvBasketPrice = findViewById(R.id.tvBasketPrice)
    tvServiceFee = findViewById(R.id.tvServiceFee)
    serviceFeeTextColors = tvServiceFee.textColors
    tvFinalBill = findViewById(R.id.tvFinalBill)
    tvGrandTotal = findViewById(R.id.tvGrandTotal)
    tvSmilesValuePrices = findViewById(R.id.tvSmilesValuePrices)
    tvQuantityWithPrices = findViewById(R.id.tvQuantityWithPrices)
    tvDiscountValuePrices = findViewById(R.id.tvDiscountValuePrices)
    tvDiscountTitlePrices = findViewById(R.id.tvDiscountTitlePrices)
    tvSavedAmountPaymentInfoPrices = findViewById(R.id.tvSavedAmountPaymentInfoPrices)
    tvPriceVarianceTitle = findViewById(R.id.tvPriceVarianceTitle)
    tvSmilesFreeDelivery = findViewById(R.id.tvSmilesFreeDelivery)
    tvPriceVarianceTitleValue = findViewById(R.id.tvPriceVarianceTitleValue)
    tvTabby = findViewById(R.id.tvTabby)
    tvTabbyValue = findViewById(R.id.tvTabbyValue)
    tvBagsTitle = findViewById(R.id.tvBagsTitle)
    tvBagsPrice = findViewById(R.id.tvBagsPrice)
    tvSmilesTitlePrices = findViewById(R.id.tvSmilesTitlePrices)
    tvElWalletValuePrices = findViewById(R.id.tvElWalletValuePrices)
    tvTabbyRedeem = findViewById(R.id.tvTabbyRedeem)
    tvTabbyRedeemValue = findViewById(R.id.tvTabbyRedeemValue)
    tvElWalletTitlePrices = findViewById(R.id.tvElWalletTitlePrices)
    tvBalanceDetails = findViewById(R.id.tvBalanceDetails)
  }

  /**
   * Shows the balance row only for a positive balance, but refreshes its text either way. It hides
   * the saved-amount row, which setOrderPrices shows again when totalDiscount is positive, so this
   * call keeps that row hidden only if it comes after setOrderPrices.
   */
  fun setBalanceDetails(balance: Double) {
    tvSavedAmountPaymentInfoPrices.visibility = View.GONE
    tvBalanceDetails.visibility = if (balance > 0.0) View.VISIBLE else View.GONE
    tvBalanceDetails.text =
      context.getString(R.string.eg_price_difference, AppUtils.twoDecimalDouble(balance)).toSpannedFromHTML()
  }

  fun setOrderPrices(it: OrderPriceModel) {
    tvBasketPrice.text = currency + AppUtils.twoDecimalDouble(it.productPrices)
    tvServiceFee.text = currency + AppUtils.twoDecimalDouble(it.serviceFee)
    // This must come after the fee text above, which it overwrites. A non-subscriber model hides
    // the free-delivery row and restores the original fee colour.
    if (it.isSmilesSubscriber) {
      tvServiceFee.text = AppUtils.getStringValue(R.string.free)
      tvSmilesFreeDelivery.visibility = View.VISIBLE
      tvServiceFee.setTextColor(
        resources.getColor(UiUtils.getResIdFromAttribute(context, R.attr.colorPrimary),
          context.theme)
      )
    } else {
      tvSmilesFreeDelivery.visibility = View.GONE
      tvServiceFee.setTextColor(serviceFeeTextColors)
    }
    tvFinalBill.text = currency + AppUtils.twoDecimalDouble(it.finalAmount)
    tvGrandTotal.text = currency + AppUtils.twoDecimalDouble(it.grandTotal)
    pointsBeingEarned = it.smilesEarn

    // The promo title and value are shown only for a positive amount. The value text is refreshed
    // either way as the currency prefix, a minus sign and the formatted amount.
    tvDiscountTitlePrices.visibility = if (it.promoDiscount > 0.0) View.VISIBLE else View.GONE
    tvDiscountValuePrices.visibility = if (it.promoDiscount > 0.0) View.VISIBLE else View.GONE
    tvDiscountValuePrices.text = currency + "-" + AppUtils.twoDecimalDouble(it.promoDiscount)

    // Picks the suffix from the count: 0 and 1 use the single-item string and give "0…" and "1…",
    // while any other count, such as 3, uses the basket-items string.
    tvQuantityWithPrices.text = if (it.productsCount == 0) "0" + resources.getString(R.string.eg_item_title)
    else it.productsCount.toString() + if (it.productsCount == 1) resources.getString(R.string.eg_item_title)
    else resources.getString(R.string.eg_basket_items)

    tvSavedAmountPaymentInfoPrices.visibility = if (it.totalDiscount > 0.0) View.VISIBLE else View.GONE
    tvSavedAmountPaymentInfoPrices.text = resources.getString(R.string.eg_total_saved, resources.getString(R.string.eg_currency_aed),
      AppUtils.twoDecimalDouble(it.totalDiscount))

    // Both price-variance rows are hidden on every call. Only the value text is kept current, with
    // priceVariance appended without the two-decimal helper.
    tvPriceVarianceTitle.visibility = View.GONE
    tvPriceVarianceTitleValue.visibility = View.GONE
    tvPriceVarianceTitleValue.text = currency + it.priceVariance
    tvTabbyValue.text = currency + "-" + AppUtils.twoDecimalDouble(it.tabbyAmount)

    // Uses != rather than > as the other rows do, so a negative tabby amount also shows these
    // rows.
    tvTabby.visibility = if (it.tabbyAmount != 0.0) View.VISIBLE else View.GONE
    tvTabbyValue.visibility = if (it.tabbyAmount != 0.0) View.VISIBLE else View.GONE

    // When the cost is 0.0 the bag rows are hidden. Inside the block the two visibility checks
    // always give VISIBLE.
    if (it.additionalItemsCost != 0.0) {
      tvBagsTitle.visibility =
        if (it.additionalItemsCost != 0.0) View.VISIBLE else View.GONE
      tvBagsPrice.visibility =
        if (it.additionalItemsCost != 0.0) View.VISIBLE else View.GONE
      // A count of 0.0 falls back to the generic bags title. Otherwise the count is truncated to
      // an integer, so 2.0 becomes "2".
      if (it.additionalItemsNo == 0.0) {
        tvBagsTitle.text = context.getString(R.string.eg_bags_title)
      } else {
        tvBagsTitle.text = context.getString(
          R.string.eg_bag_count_title,
          it.additionalItemsNo.toInt().toString()
        )
      }
      tvBagsPrice.text = context.getString(
        R.string.eg_price_with_aed,
        AppUtils.twoDecimalDouble(it.additionalItemsCost)
      )
    } else {
      tvBagsTitle.visibility = View.GONE
      tvBagsPrice.visibility = View.GONE
    }
  }

  /**
   * Float amounts go through string templates instead of the two-decimal helper, so 12.5f is shown
   * as "12.5". Each title and value pair is visible only for a positive amount, but its text is
   * set either way.
   */
  fun setSecondaryPayments(
    smilesRedeemed: Float,
    elWalletRedeemed: Float,
    tabbyRedeemed: Float
  ) {
    tvSmilesValuePrices.visibility = if (smilesRedeemed > 0.0) View.VISIBLE else View.GONE
    tvSmilesTitlePrices.visibility = if (smilesRedeemed > 0.0) View.VISIBLE else View.GONE
    tvSmilesValuePrices.text = "$currency-$smilesRedeemed"

    tvElWalletTitlePrices.visibility = if (elWalletRedeemed > 0.0) View.VISIBLE else View.GONE
    tvElWalletValuePrices.visibility = if (elWalletRedeemed > 0.0) View.VISIBLE else View.GONE
    tvElWalletValuePrices.text = "$currency-$elWalletRedeemed"

    tvTabbyRedeem.visibility = if (tabbyRedeemed > 0.0) View.VISIBLE else View.GONE
    tvTabbyRedeemValue.visibility = if (tabbyRedeemed > 0.0) View.VISIBLE else View.GONE
    tvTabbyRedeemValue.text = "$currency-$tabbyRedeemed"
  }

  /**
   * Stores the view model and observes both streams with the hosting context as lifecycle owner.
   * The view must therefore be inflated in a context that implements LifecycleOwner, or the cast
   * throws ClassCastException. LiveData delivers the latest value of each stream once the owner is
   * started, and again on later changes.
   */
  fun setViewModel(checkoutVM: CheckoutViewModel) {
    mCheckoutVM = checkoutVM
    checkoutVM.orderPrices.observe(context as LifecycleOwner) { orderPriceModel: OrderPriceModel ->
      setOrderPrices(orderPriceModel)
    }
    checkoutVM.secondaryPaymentMethods.observe(context as LifecycleOwner) { secondaryPaymentMethodsModel: SecondaryPaymentMethodsModel ->
      setSecondaryPayments(secondaryPaymentMethodsModel.smilesRedeemed, secondaryPaymentMethodsModel.elWalletRedeemed, secondaryPaymentMethodsModel.tabbyRedeem)
    }
  }
}
