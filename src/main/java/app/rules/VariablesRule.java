/*
 * Announces a variables context change through the rule event dispatcher unless the API service is
 * stopped; refresh only republishes that change.
 */
package app.rules;

import android.content.Context;

import io.fenranex.sdk.ProfileAttribute;
import velverix.context.utility.Utility;

public class VariablesRule {

    /**
     * The context argument is not kept.
     */
    public VariablesRule(Context paramContext) {

    }

    public void publishContextChange() {
        try {
            if(!velverix.activitysdk.Api.isApiServiceStopped) {
                velverix.activitysdk.Api.getInstance().dispatchRuleEvent("rulemgr_context_change_event", "rulemgr_context_change_type", ProfileAttribute.VARIABLES.toString());
            }
        }catch (Throwable t){Utility.handleSDKException("SDK",t);}
    }

    public void refresh()
    {
        publishContextChange();
    }
}
