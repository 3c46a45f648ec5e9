/*
 * Request body that selects cuisines by menu item type and category id.
 */
package ae.quavivik.smiles.core.models.mamba

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FoodOrderCuisinesRequest :BaseRequest {

    /**
     * Both fields are private and have no getters, so only the constructor sets them and only
     * Gson's reflection reads them.
     */
    @SerializedName("menuItemType")
    @Expose
    private var menuItemType:String? = null

    @SerializedName("categoryId")
    @Expose
    private var categoryId:Int? = null

    constructor(menuItemType: String?, categoryId:Int?) : super(){
        this.menuItemType = menuItemType
        this.categoryId = categoryId
    }
}
