/*
 * Login response body: the status comes from BaseResponse, and data holds a ShopperData that
 * carries the signed-in shopper's UserInfo. toString prints both.
 */
package com.ixtatro.shoppercore.model.userInfo;

import com.ixtatro.shoppercore.webcalls.BaseResponse;

import java.io.Serializable;

public class LoginModel extends BaseResponse implements Serializable {

    private ShopperData data;

    public ShopperData getData() {
        return data;
    }

    public void setData(ShopperData data) {
        this.data = data;
    }

    @Override
    public String toString(){
        return "ClassPojo [status = "+getStatus()+", data = "+data+"]";
    }
}
