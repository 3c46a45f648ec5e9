/*
 * Callback that proceeds with the given cart request when continue is chosen.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.mamba.cart.CartRequest;

public interface OfferLimitReachedMenuInterface {
    void onContinueClick(CartRequest request);
}
