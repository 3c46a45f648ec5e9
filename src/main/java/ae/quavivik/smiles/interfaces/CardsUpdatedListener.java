/*
 * Callback that delivers the updated list of credit cards as a whole.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard;

import java.util.ArrayList;

public interface CardsUpdatedListener {
    void onCreditCardsUpdated(ArrayList<CreditCard> creditCards);
}
