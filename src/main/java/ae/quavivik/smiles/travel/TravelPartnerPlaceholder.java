/*
 * Declares an empty final class with no fields or methods.
 */
package ae.quavivik.smiles.travel;

public final class TravelPartnerPlaceholder {
}
