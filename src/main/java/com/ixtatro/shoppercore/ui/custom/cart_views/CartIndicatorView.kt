/*
 * Draws a minimum-basket progress bar and message inside the cart bar. isBasketValid, the public
 * entry point, uses the totals, the minimum and the delivery zone to decide whether the basket is
 * valid and which remaining amount to show. It then calls showCartIndicator, which moves the
 * progressGuide guideline to a fraction between 0 and 1 and sets the message text and leading
 * icon.
 */
package com.ixtatro.shoppercore.ui.custom.cart_views

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.model.retailer.RetailerDeliveryZone
import com.ixtatro.shoppercore.utils.AppUtils
import kotlin.math.max
import kotlin.math.min

class CartIndicatorView : ConstraintLayout {

    private lateinit var progressGuide: Guideline
    private lateinit var tvProgressMessage: TextView

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {

        init()

    }

    private fun init() {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.eg_layout_cart_indicator, this)
        progressGuide = findViewById(R.id.progressGuide)
        tvProgressMessage = findViewById(R.id.tvProgressMessage)

    }


    private fun showCartIndicator(
        basketValueToBeReached: Double,
        minBasket: Double,
        basketValue: Double,
        basketValueWithoutPG18: Double
    ) {
        var progressGuidePercent: Float
        val message: String
        val icon: Drawable
        // An empty total takes priority over everything else. A positive remaining amount shows
        // partial progress, and zero or less shows a full bar.
        if (basketValue == 0.0) {
            progressGuidePercent = 0f
            message = resources.getString(R.string.eg_empty_basket)
            icon = context.resources.getDrawable(R.drawable.eg_ic_cart_progress_full, context.theme)
        } else if (basketValueToBeReached > 0) {
            // For example, 42.5 of non-PG18 items against a 50.0 minimum gives 85, which is capped
            // at 100, scaled to 0.85 and floored at 0.
            progressGuidePercent = (((basketValueWithoutPG18 / minBasket) * 100).toFloat())
            progressGuidePercent = min(progressGuidePercent, 100f)
            progressGuidePercent /= 100
            progressGuidePercent = max(progressGuidePercent, 0f)
            message = resources.getString(
                R.string.eg_add_aed_7_50_to_reach_minimum_order, AppUtils.twoDecimalDouble(
                    basketValueToBeReached
                )
            )
            icon = context.resources.getDrawable(R.drawable.eg_ic_cart_progress_full, context.theme)
        } else {
            progressGuidePercent = 1f
            message = resources.getString(R.string.eg_msg_cart_value_reached)
            icon = context.resources.getDrawable(R.drawable.eg_ic_cart_progress, context.theme)
        }
        progressGuide.setGuidelinePercent(progressGuidePercent)
        // The message strings are parsed as HTML, so any markup in them renders as styled text.
        tvProgressMessage.text = Html.fromHtml(message)
        tvProgressMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
    }


    fun isBasketValid(
        toDouble: Double,
        minValue: Double,
        totalAmount: Double,
        amountWithoutPg18: Double,
        deliveryZoneObject: RetailerDeliveryZone?
    ): Boolean {
        val basketIsValid: Boolean
        var basketValueToBeReachedVal = toDouble
        // A basket holding only PG18 items with a positive minimum is invalid and keeps its
        // remaining amount. For example, a 50.0 minimum leaves 50.0 to reach and an empty fill.
        if (totalAmount != 0.0 && (amountWithoutPg18 != 0.0 || !(minValue > 0))) {
            // A zone with a positive delivery fee, or a zero minimum, accepts the basket but keeps
            // the remaining amount. A basket below the minimum therefore still shows how much is
            // left.
            if (deliveryZoneObject != null && (deliveryZoneObject.deliveryFee > 0f || minValue == 0.0)) {
                basketIsValid = true
            } else if (!(minValue > 0) || !(amountWithoutPg18 < minValue)) {
                basketIsValid = true
                // minimum reached: no remaining amount to show
                basketValueToBeReachedVal = -1.0
            } else
                basketIsValid = false
        } else
            basketIsValid = false


        showCartIndicator(
            basketValueToBeReachedVal,
            minValue,
            totalAmount,
            amountWithoutPg18
        )

        return basketIsValid
    }
}
