/*
 * Routes context-change and refresh requests to one of five rule objects by matching a profile
 * attribute name. Each rule is created once in the constructor and shared by both dispatch
 * methods. A location refresh and a location change notice therefore reach the same LocationRule
 * instance.
 */
package app.rules;

import android.content.Context;

import io.fenranex.sdk.ProfileAttribute;
import velverix.context.utility.Utility;

public class RuleDispatcher {

    Context context;

    LocationRule locationRule = null;
    InterestRule interestRule = null;
    EventRule eventRule = null;
    VariablesRule variablesRule = null;
    TimeRule timeRule = null;

    public RuleDispatcher(Context context)
    {
        this.context = context;
        locationRule = new LocationRule(this.context);
        interestRule = new InterestRule(this.context);
        eventRule = new EventRule(this.context);
        variablesRule = new VariablesRule(this.context);
        timeRule = new TimeRule(this.context);
    }

    public void onStart()
    {
        // onStart only calls onStop, whose body is empty.
        onStop();
    }

    public void setActive(boolean paramBool) {
    }

    public void onStop() {
    }

    /**
     * Matching is exact and case-sensitive against each attribute's string form; an unknown name
     * does nothing, and a null name throws and is reported by the catch.
     */
    public void dispatchContextChange(String s) {
        try {
            if (s.equals(ProfileAttribute.LOCATION.toString()))
            {
             locationRule.publishContextChange();
            }
            else if (s.equals(ProfileAttribute.INTEREST.toString()))
            {
                interestRule.publishContextChange();
            }
            else if (s.equals(ProfileAttribute.EVENTS.toString()))
            {
                eventRule.publishContextChange();
            }
            else if (s.equals(ProfileAttribute.VARIABLES.toString()))
            {
               variablesRule.publishContextChange();
            }
            else if (s.equals(ProfileAttribute.TIME.toString()))
            {
                timeRule.publishContextChange();
            }
        }catch (Throwable t){Utility.handleSDKException("SDK",t);}
    }

    /**
     * Uses the same matching as dispatchContextChange; for location it runs recordMatches, which
     * updates the cached location before announcing the change.
     */
    public void dispatchRefresh(String s) {
        try {
            if (s.equals(ProfileAttribute.LOCATION.toString()))
            {
              locationRule.recordMatches();
            }
            else if (s.equals(ProfileAttribute.INTEREST.toString()))
            {
               interestRule.refresh();
            }
            else if (s.equals(ProfileAttribute.EVENTS.toString()))
            {
              eventRule.refresh();
            }
            else if (s.equals(ProfileAttribute.VARIABLES.toString()))
            {
               variablesRule.refresh();
            }
            else if (s.equals(ProfileAttribute.TIME.toString()))
            {
               timeRule.refresh();
            }
        }catch (Throwable t){Utility.handleSDKException("SDK",t);}
    }
}
