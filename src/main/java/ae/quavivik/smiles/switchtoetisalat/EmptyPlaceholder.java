/*
 * Declares an empty final class with no fields or methods.
 */
package ae.quavivik.smiles.switchtoetisalat;

public final class EmptyPlaceholder {
}
