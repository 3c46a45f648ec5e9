/*
 * Holds int constants that name string resources. Each field is an id, not text: the words shown
 * come from the resource table for the current locale, so a value here must keep matching its
 * resource for lookups to work.
 */
package ae.quavivik.smiles.subscriptions;

public final class R$string {
    /**
     * Names such as amount_month or percent_vat_including only identify resources; any
     * placeholders belong to the resource text, not to these constants.
     */
    public static final int aed = 2132017244;
    public static final int amount_month = 2132017376;
    public static final int auto_renews = 2132017405;
    public static final int cancel_anytime_without_commitment = 2132017505;
    public static final int cancel_subscription = 2132017509;
    public static final int continueS = 2132017800;
    public static final int days_free_trial = 2132017862;
    public static final int done = 2132017980;
    public static final int error = 2132019250;
    public static final int error_no_internet_description = 2132019263;
    public static final int expires_on = 2132019352;
    public static final int free_ = 2132019472;
    public static final int manage_subscription = 2132019958;
    public static final int payment_method_colon = 2132020319;
    public static final int percent_vat_including = 2132020327;
    public static final int smiles_subscription = 2132020832;
    public static final int subscribedToSmilesLifeStyleOffer = 2132020931;
    public static final int subscription_successful = 2132020936;
    public static final int t_and_c_apply = 2132020967;
    public static final int termsAndConditions = 2132020984;
    public static final int try_days_free = 2132021041;
    public static final int txt_subscribe_now = 2132021053;
    public static final int txt_subscription = 2132021054;
    public static final int unsubscribe = 2132021075;
}
