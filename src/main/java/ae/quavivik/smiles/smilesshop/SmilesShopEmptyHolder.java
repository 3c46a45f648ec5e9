/*
 * Declares an empty final class with no fields or methods.
 */
package ae.quavivik.smiles.smilesshop;

public final class SmilesShopEmptyHolder {
}
