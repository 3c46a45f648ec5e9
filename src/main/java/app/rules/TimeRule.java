package app.rules;

import android.content.Context;

import io.fenranex.sdk.ProfileAttribute;
import velverix.context.utility.Utility;

/**
 * Rule of the time profile attribute: publishes its context change to the rule engine; refresh
 * republishes it.
 */
public class TimeRule {

    public TimeRule(Context context) {
    }

    public void publishContextChange() {
        try {
            if (!velverix.activitysdk.Api.isApiServiceStopped) {
                velverix.activitysdk.Api.getInstance().dispatchRuleEvent("rulemgr_context_change_event", "rulemgr_context_change_type", ProfileAttribute.TIME.toString());
            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    public void refresh() {
        publishContextChange();
    }
}
