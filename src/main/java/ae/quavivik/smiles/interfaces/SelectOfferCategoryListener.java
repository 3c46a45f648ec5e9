/*
 * Single-method callback that delivers the selected OfferCategory to its implementer.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.offerlisting.offerscategory.OfferCategory;

public interface SelectOfferCategoryListener {
    void onOfferCategorySelected(OfferCategory category);

}
