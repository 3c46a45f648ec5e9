package com.ixtatro.shoppercore.bus.event;

import com.ixtatro.shoppercore.model.userInfo.LoginModel;

/**
 * The OTP screen confirmed the number; loginModel is what it returned and may be null.
 */
public class OtpConfirmed {

    private final LoginModel loginModel;

    public OtpConfirmed(LoginModel loginModel) {
        this.loginModel = loginModel;
    }

    public LoginModel getLoginModel() {
        return loginModel;
    }
}
