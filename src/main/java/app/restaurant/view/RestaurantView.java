/*
 * Marks restaurant views as BaseView types without adding any methods of their own.
 */
package app.restaurant.view;

import ae.quavivik.smiles.interfaces.BaseView;

public interface RestaurantView extends BaseView {
}
