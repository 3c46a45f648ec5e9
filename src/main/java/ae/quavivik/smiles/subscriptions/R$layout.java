/*
 * Holds the id of the subscription_fragment_container layout resource.
 */
package ae.quavivik.smiles.subscriptions;

public final class R$layout {
    public static final int subscription_fragment_container = 2131559784;
}
