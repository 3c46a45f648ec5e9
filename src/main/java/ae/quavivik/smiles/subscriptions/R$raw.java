package ae.quavivik.smiles.subscriptions;

/**
 * Holds the ids of two raw resources, looked up by these constants.
 */
public final class R$raw {
    public static final int not_etisalat_customer = 2131951664;
    public static final int thank_you_for_sending_your_feedback = 2131951682;
}
