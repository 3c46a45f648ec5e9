package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel;

/**
 * fullArray arrives as a String, not a list, next to the offer and position.
 */
public interface OnOtherOfferSelect {
    /**
     * Method to inform user has selected an other offer
     *
     * @param offer
     * @param position
     */
    void selectOtherOffer(OfferModel offer, int position, String fullArray);
}
