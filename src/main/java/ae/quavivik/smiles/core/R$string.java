/*
 * Holds one integer resource identifier, for the faq string.
 */
package ae.quavivik.smiles.core;

public final class R$string {
    public static final int faq = 2132019380;
}
