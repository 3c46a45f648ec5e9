// Stand-in for OtpView (com.github.mukeshsolanki:android-otpview-pinview): called when every box is filled.
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
