// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android): an event to track.
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdjustEvent {
    private final String eventToken;
    private Double revenue;
    private String currency;
    private String orderId;
    private final Map<String, String> partnerParameters = new LinkedHashMap<>();
    private final Map<String, String> callbackParameters = new LinkedHashMap<>();

    public AdjustEvent(String eventToken) { this.eventToken = eventToken; }
    public void setRevenue(double revenue, String currency) { this.revenue = revenue; this.currency = currency; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public void addPartnerParameter(String key, String value) { if (key != null && value != null) partnerParameters.put(key, value); }
    public void addCallbackParameter(String key, String value) { if (key != null && value != null) callbackParameters.put(key, value); }
    /**
     * Any non-empty token passes here, whereas the Adjust SDK also requires an event token of
     * exactly six characters.
     */
    public boolean isValid() { return eventToken != null && !eventToken.isEmpty(); }
    public String getEventToken() { return eventToken; }
    public Double getRevenue() { return revenue; }
    public String getCurrency() { return currency; }
    public String getOrderId() { return orderId; }
    public Map<String, String> getPartnerParameters() { return partnerParameters; }
    public Map<String, String> getCallbackParameters() { return callbackParameters; }
}
