/*
 * The two kinds of entry an offer category list can hold.
 */
package ae.quavivik.smiles.home.adapters;

public enum OfferCategoryItem$ItemType {
        HEADER, CATEGORY
    }
