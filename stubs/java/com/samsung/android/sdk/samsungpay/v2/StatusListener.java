// Stand-in for the Samsung Pay SDK (vendor jar samsungpay_v2): result of a Samsung Pay status request.
package com.samsung.android.sdk.samsungpay.v2;

import android.os.Bundle;

public interface StatusListener {
    void onSuccess(int status, Bundle bundle);
    void onFail(int errorCode, Bundle bundle);
}
