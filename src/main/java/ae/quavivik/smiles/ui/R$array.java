/*
 * Holds one int constant naming an array resource, sortArray, for lookup by identifier.
 */
package ae.quavivik.smiles.ui;

public final class R$array {
    public static final int sortArray = 2130903088;
}
