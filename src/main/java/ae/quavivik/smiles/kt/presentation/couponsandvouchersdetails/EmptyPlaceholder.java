/*
 * Declares an empty final class with no fields or methods.
 */
package ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails;

public final class EmptyPlaceholder {
}
