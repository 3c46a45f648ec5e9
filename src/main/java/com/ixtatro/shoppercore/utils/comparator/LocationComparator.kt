package com.ixtatro.shoppercore.utils.comparator

import com.ixtatro.shoppercore.model.userLocations.UserAddress

/**
 * Puts the default address first; the others keep their order.
 */
class LocationComparator : Comparator<UserAddress> {
    override fun compare(o1: UserAddress, o2: UserAddress): Int =
        o2.isDefaultAddress.compareTo(o1.isDefaultAddress)
}
