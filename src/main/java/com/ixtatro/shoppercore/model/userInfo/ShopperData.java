/*
 * Holds the UserInfo nested under a login response's data object, which LoginModel reaches through
 * getShopper.
 */
package com.ixtatro.shoppercore.model.userInfo;

import java.io.Serializable;

public class ShopperData implements Serializable {
    private UserInfo shopper;

    public UserInfo getShopper() {
        return shopper;
    }

    public void setShopper(UserInfo shopper) {
        this.shopper = shopper;
    }

    @Override
    public String toString(){
        return "ClassPojo [shopper = "+shopper+"]";
    }
}
