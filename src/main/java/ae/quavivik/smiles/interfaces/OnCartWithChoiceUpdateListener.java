/*
 * Cart callbacks for items with choices. Adding takes the item, its previous cart details, a
 * quantity, choice names, a comment and an optional list of multi-choice quantity requests that
 * may be null. Removing takes the item, its previous cart details and the choice cart details.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.mamba.RequestRestaurantMenuChoiceWithQuantity;
import ae.quavivik.smiles.core.models.mamba.RestaurantMenuModel;
import ae.quavivik.smiles.core.models.mamba.cart.CartDetails;
import ae.quavivik.smiles.core.models.mamba.cart.ChoiceCartDetails;

import java.util.List;

import javax.annotation.Nullable;

public interface OnCartWithChoiceUpdateListener {
    void onItemAddedWithChoice(RestaurantMenuModel itemToAdd, CartDetails oldCartDetails, int quantity, List<String> choiceList, String comment, @Nullable List<RequestRestaurantMenuChoiceWithQuantity> multiChoices);

    void onItemRemovedWithChoice(RestaurantMenuModel itemToRemove, CartDetails oldCartDetails, List<ChoiceCartDetails> choiceCartDetails);
}
