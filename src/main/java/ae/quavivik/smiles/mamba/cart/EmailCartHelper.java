/*
 * Declares an empty final class with no fields or methods.
 */
package ae.quavivik.smiles.mamba.cart;

public final class EmailCartHelper {}
