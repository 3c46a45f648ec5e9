/*
 * Short string keys for custom user properties, inherited as constants by the domain-specific key
 * classes.
 */
package velverix.activitysdk;

public class CustomUserPropertyConstants {
    public static final String REFERRAL_CAMPAIGN = "rc";
    public static final String PREF_LOGIN_DEVICE = "pl";
    public static final String N_COMPLAINTS_RAISED = "nc";
    public static final String TOP_N_PRODUCTS_VIEWED = "tn";



}
