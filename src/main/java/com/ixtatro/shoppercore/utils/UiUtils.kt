/*
 * Holds UI helpers for a shopping app. They fill promotion price views from a product, resolve
 * theme attributes to resource ids, turn two-letter country codes into flag emoji, and show the
 * address picker. The address flow runs in order: showAddressPicker first calls
 * getAddressFromServer, which either continues at once or fetches and stores the default address.
 * Only then does it build the picker, and a chosen address is made default on the server before
 * the caller hears about it. State is shared through DatabaseManager's stored locations and an
 * AppPreferences timestamp that limits automatic home-screen showings.
 */
package com.ixtatro.shoppercore.utils

import android.content.Context
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.interfaces.GeneralCallback
import com.ixtatro.shoppercore.internal.ServiceHelper
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.model.userInfo.UserInfo
import com.ixtatro.shoppercore.model.userLocations.AddressResponse
import com.ixtatro.shoppercore.model.userLocations.EditUserAddress
import com.ixtatro.shoppercore.model.userLocations.UserAddress
import com.ixtatro.shoppercore.ui.activity.BaseActivity
import com.ixtatro.shoppercore.ui.useraddress.AddressPickerListener
import com.ixtatro.shoppercore.ui.useraddress.UserAddressPicker
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.google.gson.Gson
import java.util.Locale
import java.util.concurrent.TimeUnit

object UiUtils {

    /**
     * Calls the listener exactly once on every path (skip, success or failure), after dismissing
     * any dialog it opened, so callers can always chain the next step onto it.
     */
    private fun getAddressFromServer(
            serviceHelper: ServiceHelper,
            activity: BaseActivity,
            listener: GeneralCallback) {
        val userLocations = DatabaseManager.getAllLocations()
        // Only skip the server call when more than one address is stored locally
        if (userLocations.isNotEmpty() && userLocations.size != 1) {
            listener.actionCompleted()
        } else {
            serviceHelper.showDialog(activity)
            RestClientManager.getInstance(activity).getDefaultAddress(object : MyCallback<AddressResponse>() {
                override fun onSuccess(addressResponse: AddressResponse) {
                    serviceHelper.dismiss()
                    // A response without an address list leaves the locally stored addresses as
                    // they were instead of clearing them.
                    if (addressResponse.data.userAddresses != null) {
                        DatabaseManager.saveAndClearUserAddress(addressResponse)
                    }
                    listener.actionCompleted()
                }

                // A failed fetch still continues, so the picker works from whatever addresses are
                // already stored locally.
                override fun onFail(errorModel: ElErrorModel) {
                    serviceHelper.dismiss()
                    listener.actionCompleted()
                }
            })
        }
    }

    /**
     * Returns 0 for a zero attribute without touching the theme. Passing true follows attribute
     * references through to the final resource, so resourceId is the id it points to, or 0 if the
     * attribute does not resolve to a resource.
     */
    @JvmStatic
    fun getResIdFromAttribute(context: Context, attr: Int): Int {
        if (attr == 0) {
            return 0
        }
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.resourceId
    }

    /**
     * Does nothing for a null group. Every lookup is null-safe, so layouts that lack some of these
     * ids can share this method. The limited-stock badge needs both the product flag and the
     * caller's flag.
     */
    fun setPromotionLayout(product: ProductModel, viewGroup: ViewGroup?, showLimitedStock: Boolean) {
        if (viewGroup != null) {
            viewGroup.findViewById<View>(R.id.tvLimitedStock)?.visibility = if (product.isShowLimitedStock && showLimitedStock) View.VISIBLE else View.GONE

            val promoView = viewGroup.findViewById<View>(R.id.promoView)
            promoView?.visibility = if (product.hasPromotionObject()) View.VISIBLE else View.GONE

            if (product.hasPromotionObject()) {
                // With no real discount the original price is hidden, the percentage moves to the
                // start and a promotion tag image is loaded. Otherwise the full price is shown in
                // HTML-formatted text with the currency, and the percentage moves to the end.
                if (product.getFullItemPrice() == product.getPromoPrice()) {
                    viewGroup.findViewById<TextView>(R.id.txtActualPrice)?.visibility = View.GONE
                    viewGroup.findViewById<TextView>(R.id.txtPercentage)?.gravity = Gravity.START
                    AppUtils.loadPromotionTag(viewGroup.findViewById<ImageView>(R.id.ivPromotion))
                } else {
                    viewGroup.findViewById<TextView>(R.id.txtActualPrice)?.visibility = View.VISIBLE
                    viewGroup.findViewById<TextView>(R.id.txtActualPrice)?.text = Html.fromHtml(viewGroup.context.getString(
                            R.string.eg_actual_price,
                            viewGroup.context.getString(R.string.eg_currency_aed),
                            product.getFullItemPrice().toString()))
                    viewGroup.findViewById<TextView>(R.id.txtPercentage)?.gravity = Gravity.END
                }
                viewGroup.findViewById<TextView>(R.id.txtPercentage)?.text = product.getPercentageOff(true)
                viewGroup.findViewById<TextView>(R.id.txtPercentageBasket)?.text = product.getPercentageOff(false)
                viewGroup.findViewById<TextView>(R.id.txtPromoPrice)?.text = AppUtils.twoDecimalFloat(product.getPromoPrice())
                viewGroup.findViewById<TextView>(R.id.txtPromoCurrency)?.setText(R.string.eg_currency_aed)
                viewGroup.findViewById<TextView>(R.id.txtPromoCurrencyArabic)?.setText(R.string.eg_currency_aed)
                // Currency visibility is changed only for Arabic; in other languages both views
                // keep whatever visibility the layout gives them.
                if (AppUtils.isArabic()) {
                    viewGroup.findViewById<TextView>(R.id.txtPromoCurrency)?.visibility = View.GONE
                    viewGroup.findViewById<TextView>(R.id.txtPromoCurrencyArabic)?.visibility = View.VISIBLE
                }
                // Uses the promo price's plain toString here, not the AppUtils.twoDecimalFloat
                // formatting applied to txtPromoPrice above.
                viewGroup.findViewById<TextView>(R.id.tv_unit_price)?.text = viewGroup.context.getString(R.string.eg_price_with_aed, product.getPromoPrice().toString())
                viewGroup.findViewById<TextView>(R.id.tvCurrency)?.visibility = View.GONE
            }
        }
    }

    /**
     * Overload that lets the limited-stock badge show whenever the product allows it.
     */
    fun setPromotionLayout(product: ProductModel, viewGroup: ViewGroup) {
        setPromotionLayout(product, viewGroup, true)
    }

    fun showAddressPicker(
            activity: BaseActivity,
            serviceHelper: ServiceHelper,
            isFromHome: Boolean,
            listener: AddressPickerListener,
            showForcefully: Boolean = false
    ) {
        // The trailing lambda becomes the GeneralCallback, so the picker is built only after local
        // addresses are refreshed or the fetch is skipped.
        getAddressFromServer(serviceHelper, activity) {
            val addressPicker = UserAddressPicker(activity, isFromHome, object : AddressPickerListener {
                override fun onAddressSelected(userAddress: UserAddress) {
                    // Set as default address on the server
                    serviceHelper.showDialog(activity)
                    userAddress.isDefaultAddress = true
                    // Setting the flag first makes the JSON round-trip copy carry it into the
                    // EditUserAddress, whose fields are filled by matching names. The local object
                    // stays flagged even if the server call fails.
                    val updatedAddress = Gson().fromJson(Gson().toJson(userAddress), EditUserAddress::class.java)
                    RestClientManager.getInstance(activity).setAddressToDefault(updatedAddress, object : MyCallback<UserInfo>() {
                        override fun onSuccess(userInfo: UserInfo) {
                            serviceHelper.dismiss()
                            listener.onAddressSelected(userAddress)
                        }

                        override fun onFail(errorModel: ElErrorModel) {
                            serviceHelper.dismiss()
                            // On failure the caller's listener is never called; the user only sees
                            // the error dialog.
                            AppUtils.showOkDialog(activity, R.string.eg_dialog_title_error, R.string.eg_unable_to_set_def_location)
                        }
                    })
                }

                override fun onNewAddressClick() {
                    listener.onNewAddressClick()
                }
            })
            // Shows when forced, when not opened from home, when never triggered (0), or when at
            // least 7 days have passed. Example: opened from home, not forced, last triggered 3
            // days ago gives no picker and no callback.
            if (showForcefully || !isFromHome || AppPreferences.getTimeLocationPickerTriggered() == 0L ||
                    (System.currentTimeMillis() - AppPreferences.getTimeLocationPickerTriggered() >= TimeUnit.DAYS.toMillis(7))
            ) {
                // Records the time only for automatic home showings, so forced or non-home
                // showings don't restart the 7-day window.
                if (isFromHome && !showForcefully) {
                    AppPreferences.setTimeLocationPickerTriggered(System.currentTimeMillis())
                }
                addressPicker.showPopWin(activity)
            }
        }
    }

    /**
     * Exposes the extension to Java callers as a plain method named flagEmojiOf.
     */
    @JvmName("flagEmojiOf")
    fun toFlagEmoji(code: String): String = code.toFlagEmoji()

    /**
     * Any input that is not exactly two letters comes back unchanged. Each letter is shifted from
     * 'A' (0x41) to the matching regional indicator symbol, starting at 0x1F1E6. Example: "ae"
     * becomes "AE", so 0x41 maps to 0x1F1E6 and 0x45 maps to 0x1F1EA.
     */
    fun String.toFlagEmoji(): String {
        if (length != 2) {
            return this
        }
        val locale = Locale.ROOT
        val countryCode = uppercase(locale)
        // Uppercasing first lets lowercase codes work. The offsets are computed before the letter
        // check, but they are used only if both characters are letters.
        val firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6
        val secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6
        return if (Character.isLetter(countryCode[0]) && Character.isLetter(countryCode[1]))
            String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
        else
            this
    }

}
