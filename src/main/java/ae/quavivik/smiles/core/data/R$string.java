/*
 * Holds one integer resource identifier, for the try_again_later string.
 */
package ae.quavivik.smiles.core.data;

public final class R$string {
    public static final int try_again_later = 2132021040;
}
