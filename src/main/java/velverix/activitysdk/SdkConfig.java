/*
 * Configuration holder in which the analytics, rule-engine and debugging flags start true, SSL
 * pinning starts off, and the base URL starts empty. Only setBaseUrl persists anything: it writes
 * "clientBaseUrl" to PrefsStore and then updates the field. The other setters change just this
 * instance.
 */
package velverix.activitysdk;

import android.content.Context;

import velverix.context.utility.PrefsStore;

public class SdkConfig {
    private boolean analyticsTrackingStateAllowed = true;
    private boolean ruleEngineEventAllowedState = true;
    private boolean debuggingStateAllowed = true;
    private boolean sslPinning = false;
    private String baseUrl = "";

    public boolean getAnalyticsTrackingStateAllowed(){
        return analyticsTrackingStateAllowed;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public boolean getDebuggingStateAllowed(){
        return debuggingStateAllowed;
    }

    public boolean getRuleEngineEventAllowedState(){
        return ruleEngineEventAllowedState;
    }

    public boolean getSSLPinning(){
        return sslPinning;
    }

    public void setAnalyticsTrackingAllowedState(boolean analyticsTrackingAllowedState){
        this.analyticsTrackingStateAllowed = analyticsTrackingAllowedState;
    }

    /**
     * The context is needed only to persist the value. getBaseUrl returns the field, not the
     * stored preference, so a new instance still starts empty.
     */
    public void setBaseUrl(String baseUrl, Context context) {
        PrefsStore.putValue("clientBaseUrl", baseUrl, context);
        this.baseUrl = baseUrl;
    }

    public void setDebuggingStateAllowed(boolean debuggingState){
        this.debuggingStateAllowed = debuggingState;
    }

    public void setRuleEngineEventStateAllowed(boolean ruleEngineEventAllowedState){
        this.ruleEngineEventAllowedState = ruleEngineEventAllowedState;
    }

    public void setSSLPinning(boolean pinning){
        this.sslPinning = pinning;
    }
}
