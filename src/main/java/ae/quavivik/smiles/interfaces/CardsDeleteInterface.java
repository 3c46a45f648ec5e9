/*
 * Callback that asks to delete the credit card at a list position.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard;

public interface CardsDeleteInterface {
    void deleteCard(CreditCard creditCard, int position);
}
