/*
 * Holds int constants for the payment package's strings; code refers to them by field name, such
 * as apply_promo_code or continueS, and never by their numeric values.
 */
package ae.quavivik.smiles.payment;

public final class R$string {
    public static final int apply_promo_code = 2132017396;
    public static final int continueS = 2132017800;
    public static final int faild_summary_msg = 2132019373;
    public static final int faild_summary_msg_partial = 2132019374;
    public static final int samsung_pay_not_allowed_temporarily = 2132020535;
    public static final int samsung_pay_not_ready = 2132020536;
    public static final int samsung_pay_not_supported = 2132020537;
    public static final int samsung_pay_status_unknown_error = 2132020538;
    public static final int subscribedToSmilesLifeStyleOffer = 2132020931;
}
