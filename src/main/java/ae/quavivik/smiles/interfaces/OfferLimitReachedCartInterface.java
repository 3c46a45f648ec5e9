/*
 * Callback that proceeds with the given cart item update request when continue is chosen.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.mamba.cart.UpdateCartItemRequest;

public interface OfferLimitReachedCartInterface {
    void onContinueClick(UpdateCartItemRequest request);
}
