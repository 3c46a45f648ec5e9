/*
 * Callback passing a CreditCard, an int isDefault value and a deleteEnabled flag.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard;

public interface OnNewCardSelectedListener {
    void selectCreditCard(CreditCard creditCard, int isDefault, boolean deleteEnabled);
}
