/*
 * Reacts to address choices made during checkout. Picking an address makes it the default
 * location. If a session order exists, the address's id, formatted text, nickname and coordinates
 * are copied into it. The back stack then unwinds to the cart screen. Asking for a new address
 * opens the location screen instead, with zero coordinates.
 */
package com.ixtatro.shoppercore.ui.fragment

import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.dialogs.PaymentMethodPicker
import com.ixtatro.shoppercore.model.userLocations.UserAddress
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.useraddress.AddressPickerListener
import com.ixtatro.shoppercore.utils.DatabaseManager

class CheckoutAddressPickerListener(private val fragment: CheckoutFragment) :
    AddressPickerListener {
    override fun onAddressSelected(userAddress: UserAddress) {
        DatabaseManager.changeDefaultLocation(userAddress)
        // Without a session order only the default location changes, and the cart screen is still
        // shown.
        if (SessionManager.getInstance().order != null) {
            SessionManager.getInstance().order.userAddressId = userAddress.id
            SessionManager.getInstance().order.addressName = userAddress.formattedAddress
            SessionManager.getInstance().order.shopperAddressNickName = userAddress.nickName
            SessionManager.getInstance().order.addressLatitude = userAddress.latitude
            SessionManager.getInstance().order.addressLongitude = userAddress.longitude
        }
        (fragment.context as Home).clearStackTill(CartFragment.getInstance())
    }

    override fun onNewAddressClick() {
        fragment.replaceFragment(
            FragmentMyLocation.getInstance(PaymentMethodPicker::class.java.simpleName, 0.0, 0.0, true)
        )
    }

}
