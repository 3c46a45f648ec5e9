// Stand-in for the Samsung Pay SDK (vendor jar samsungpay_v2): the partner (merchant) service id and its data.
package com.samsung.android.sdk.samsungpay.v2;

import android.os.Bundle;

public class PartnerInfo {
    private final String serviceId;
    private final Bundle data;
    public PartnerInfo(String serviceId, Bundle data) {
        if (serviceId == null || serviceId.isEmpty()) throw new NullPointerException("Service id must not be null or empty.");
        this.serviceId = serviceId;
        this.data = data;
    }
    public PartnerInfo(String serviceId) { this(serviceId, null); }
    public String getServiceId() { return serviceId; }
    public Bundle getData() { return data; }
}
