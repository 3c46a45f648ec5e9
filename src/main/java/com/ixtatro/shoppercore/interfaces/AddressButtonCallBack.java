/*
 * Callbacks for editing or removing a UserAddress, plus a request to open the map.
 */
package com.ixtatro.shoppercore.interfaces;

import com.ixtatro.shoppercore.model.userLocations.UserAddress;

public interface AddressButtonCallBack {
    void editPosition(UserAddress userAddress);
    void removePosition(UserAddress userAddress);
    void openMap();
}
