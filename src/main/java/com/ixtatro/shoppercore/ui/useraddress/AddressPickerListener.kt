/*
 * Callbacks for a new-address request or a chosen saved address.
 */
package com.ixtatro.shoppercore.ui.useraddress

import com.ixtatro.shoppercore.model.userLocations.UserAddress

interface AddressPickerListener {

    fun onNewAddressClick()

    fun onAddressSelected(userAddress: UserAddress)

}
