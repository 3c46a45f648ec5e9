package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.mamba.searchrestaurant.RestaurantDetails;

/**
 * Interface to get selected options from food search results
 *
 */
public interface OnFoodSearchResultClickListener {
    /**
     * Method to listen if the delivery option is selected
     *
     * @param restaurantDetails
     */
    void onDeliveryClick(RestaurantDetails restaurantDetails);

    /**
     * Method to listen if the pickup option is selected
     *
     * @param restaurantDetails
     */
    void onPickupClick(RestaurantDetails restaurantDetails);

    /**
     * Method to listen if the cuisine selected
     *
     * @param selectedCategory
     */
    void onCusineClick(RestaurantDetails selectedCategory);
}
