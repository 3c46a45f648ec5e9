/*
 * Cart callbacks from a food search sub-menu. One adds an item with a quantity, choice names, a
 * comment and an optional list of choice-quantity requests that may be null. One removes an item
 * using its choice cart details. The last asks to open the choices sheet for an item.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.mamba.RequestRestaurantMenuChoiceWithQuantity;
import ae.quavivik.smiles.core.models.mamba.RestaurantMenuModel;
import ae.quavivik.smiles.core.models.mamba.cart.CartDetails;
import ae.quavivik.smiles.core.models.mamba.cart.ChoiceCartDetails;

import java.util.List;

import javax.annotation.Nullable;

public interface FoodSearchSubMenuListener {
    void onItemAddedWithChoice(RestaurantMenuModel itemToAdd, CartDetails cartDetailsOfAdd, int quantity, List<String> choiceList, String comment, @Nullable List<RequestRestaurantMenuChoiceWithQuantity> requestRestaurantMenuChoiceWithQuantities);

    void onItemRemovedWithChoice(RestaurantMenuModel itemToRemove, CartDetails cartDetailsOfRemove, List<ChoiceCartDetails> choiceCartDetailsList);

    void onRequestToOpenChoicesBottomSheet(RestaurantMenuModel itemToSelectChoices, CartDetails cartDetailsFound);
}
