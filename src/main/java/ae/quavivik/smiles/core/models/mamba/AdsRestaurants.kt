/*
 * A restaurant-list entry holding a list of ads and a position.
 */
package ae.quavivik.smiles.core.models.mamba

import ae.quavivik.smiles.core.models.home.getads.AdModel

class AdsRestaurants(var ads:ArrayList<AdModel>?=null,var position:Int=0) : BaseRestaurantModel()
