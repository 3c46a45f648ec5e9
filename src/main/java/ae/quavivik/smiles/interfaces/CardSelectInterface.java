/*
 * Callback for choosing a credit card at a list position, with a flag for multi-select mode.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard;

public interface CardSelectInterface {
    void selectCreditCard(CreditCard creditCard, int position, boolean isMultiSelectMode);
}
