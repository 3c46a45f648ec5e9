package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.mamba.cart.ValidateExclusiveOfferResponse;

/**
 * Interface to listen if the exclusive offer is in current cart and user purchase limit reached
 *
 */
public interface OnExclusiveOfferLimitExceededListener {
    /**
     * Implementers get the whole validation response and decide how to present it.
     */
    void onExclusiveOfferLimitExceeded(ValidateExclusiveOfferResponse response);
}
