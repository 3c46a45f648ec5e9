/*
 * Wraps a list of UserAddress entries. Gson uses the field name, so it reads the JSON key
 * "addresses", even though the accessors are named userAddresses.
 */
package com.ixtatro.shoppercore.model.userLocations;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressData implements Serializable {

    private ArrayList<UserAddress> addresses;

    public ArrayList<UserAddress> getUserAddresses() {
        return addresses;
    }

    public void setUserAddresses(ArrayList<UserAddress> userAddresses) {
        this.addresses = userAddresses;
    }

    @Override
    public String toString(){
        return "ClassPojo [userAddresses = "+addresses+"]";
    }
}
