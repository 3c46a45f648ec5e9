/*
 * Open base for restaurant-list entries; each entry carries a viewType that defaults to 1.
 */
package ae.quavivik.smiles.core.models.mamba

open class BaseRestaurantModel {
    var viewType = 1
}
