/*
 * Summarises a basket in a cart bar: item count, total price, promotion savings and a place-order
 * button, plus a nested CartIndicatorView for minimum-basket progress. The button label comes from
 * the button_name attribute, which the constructor reads before init() inflates the layout.
 * setValues totals the basket and reads the selected retailer's minimum and delivery zone from
 * DatabaseManager. It then passes the figures to the indicator and fills the text views.
 */
package com.ixtatro.shoppercore.ui.custom.cart_views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.model.retailer.RetailerDeliveryZone
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.google.gson.Gson

class CartButtonView : ConstraintLayout {

    private lateinit var indicatorView: CartIndicatorView
    private lateinit var tvItemsCartButton: TextView
    private lateinit var tvPriceCartButton: TextView
    private lateinit var tvSavedAmount: TextView
    private lateinit var tvPlaceOrder: TextView
    private lateinit var btnPlaceOrder: View
    private var buttonName: String = ""


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.CartButtonView)
            // The !! throws if the button_name attribute is missing whenever attributes are
            // supplied. Reading it before init() lets init() set the label.
            buttonName = array.getString(R.styleable.CartButtonView_button_name)!!
            array.recycle()
        }
        init()

    }

    private fun init() {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.eg_layout_cart_button, this)
        tvPriceCartButton = findViewById(R.id.tvPriceCartButton)
        tvItemsCartButton = findViewById(R.id.tvItemsCartButton)
        tvSavedAmount = findViewById(R.id.tvSavedAmount)
        btnPlaceOrder = findViewById(R.id.btnPlaceOrder)
        tvPlaceOrder = findViewById(R.id.tvPlaceOrder)
        indicatorView = findViewById(R.id.indicatorView)
        tvPlaceOrder.text = buttonName

    }




    fun setClickListener(listener: OnClickListener) {
        // Only the btnPlaceOrder child receives clicks, and that child is the view handed to the
        // listener.
        btnPlaceOrder.setOnClickListener { v -> listener.onClick(v) }
    }

    fun setValues(basket: ArrayList<ProductModel>) {

        var itemCount = 0
        var totalAmount = 0.0
        var totalAmtWithoutPG18 = 0.0
        var savedAmount = 0f
        for (p in basket) {

            itemCount += p.quantity
            totalAmount += p.totalAmount.toDouble()
            // PG18 items count toward the displayed total but not toward the minimum basket. Only
            // items with a promotion object add to the savings.
            if (!p.isProductPg18) {
                totalAmtWithoutPG18 += p.totalAmount.toDouble()
            }
            // discount part
            if (p.hasPromotionObject()) {

                savedAmount += p.savedAmount
            }
        }

        val store = DatabaseManager.getSelectedRetailer()
        // A selected retailer must exist, since the !! throws otherwise.
        val zoneString = store!!.retailer_delivery_zone_string
        val zoneObject = store.retailer_delivery_zone_object
        val gson = Gson()
        var deliveryZoneObject: RetailerDeliveryZone? = null
        // The JSON string form of the zone takes precedence over the stored object; with neither,
        // the zone stays null.
        if (!TextUtils.isEmpty(zoneString)) {
            deliveryZoneObject =
                gson.fromJson(zoneString, RetailerDeliveryZone::class.java)
        } else if (zoneObject != null) {
            deliveryZoneObject = zoneObject
        }
        var minValue = 0.0
        val minBasketValue: String? = store.minBasketValue
        // Null, the literal text "null" or an empty string all leave the minimum at 0.0.
        if (minBasketValue != "null" && minBasketValue != null) {
            if (minBasketValue.isNotEmpty()) {
                minValue = minBasketValue.toDouble()
            }
        }

        // For example, a minimum of 50.0 with 42.5 of non-PG18 items leaves 7.5 to reach. The
        // value goes negative once the minimum is passed.
        val basketValueToBeReached =
            AppUtils.twoDecimalDouble(minValue - totalAmtWithoutPG18).toDouble()


        indicatorView.isBasketValid(
            basketValueToBeReached,
            minValue,
            totalAmount,
            totalAmtWithoutPG18,
            deliveryZoneObject
        )

        tvPriceCartButton.text =
            context.getString(R.string.eg_currency_aed_with_right_space) + AppUtils.twoDecimalDouble(
                totalAmount
            )
        tvItemsCartButton.text = itemCount.toString()

        tvSavedAmount.visibility = if (savedAmount > 0) VISIBLE else GONE
        tvSavedAmount.text = context.getString(R.string.eg_currency_aed_with_right_space) + AppUtils.twoDecimalDouble(
            savedAmount.toDouble()
        )

    }
}
