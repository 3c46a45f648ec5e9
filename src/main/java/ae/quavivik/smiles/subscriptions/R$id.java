/*
 * Holds the single view id constant fragment_container_view.
 */
package ae.quavivik.smiles.subscriptions;

public final class R$id {
    public static final int fragment_container_view = 2131363293;
}
