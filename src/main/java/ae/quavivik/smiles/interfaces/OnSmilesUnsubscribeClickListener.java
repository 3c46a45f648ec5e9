package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer;
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources;

/**
 * Subscribe and unsubscribe share onSubscribeClick; a payment-method update has its own callback.
 */
public interface OnSmilesUnsubscribeClickListener {
    /**
     * When subscribe/unsubscribe has been clicked on the list
     * @param model Selected model
     * @param themeResources
     */
    void onSubscribeClick(LifestyleOffer model, ThemeResources themeResources);
    void onUpdatePaymentMethodClick(LifestyleOffer model);

}
