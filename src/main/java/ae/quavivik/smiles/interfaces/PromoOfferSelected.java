/*
 * Single-method callback delivering a selected OfferModel to the implementer's onOfferSelected.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel;

public interface PromoOfferSelected {
    void onOfferSelected(OfferModel offer);
}
