package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsResponse;

/**
 * Implementers receive the offer, its threshold value and the picked list position together.
 */
public interface OnDiscountValueSelect {
    /**
     * Method to inform user has selected a discount value
     * @param offerDetail
     * @param offerThreshold
     * @param position
     */
    void selectDiscountValue(OfferDetailsResponse offerDetail, int offerThreshold, int position);
}
