/*
 * Request for a page of restaurants, with a factory that flattens the chosen sort and filters into
 * key and value filter models. getRestaurant gathers every entry into a map keyed by filterKey and
 * joins values that share a key with commas. It then turns each map entry into a
 * RestaurantsFilterModel. The sort option travels as one more filter and is not kept in
 * sortSelected.
 */
package ae.quavivik.smiles.core.models.mamba

import ae.quavivik.smiles.core.models.base.BaseRequest
import ae.quavivik.smiles.core.models.mamba.getfilters.Filters
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import java.util.HashMap

class RestaurantsRequest constructor(
    @Expose @SerializedName("pageNo") var pageNo: Int = 0,
    @Expose @SerializedName("menuItemType") var menuItemType: String? = null,
    @Expose @SerializedName("filters") var filters: ArrayList<RestaurantsFilterModel>? = null,
    private var sortSelected: SortingList? = null
)
    : BaseRequest()
{
    companion object {
        fun getRestaurant(
            menuItemType: String,
            pageNo: Int,
            filtersData: ArrayList<Filters>,
            sortItem: SortingList?
        ): RestaurantsRequest {
            val filterMap = HashMap<String, String>()

            // A null key or value becomes an empty string; the sort goes in first, so a filter
            // with the same key appends to the sort value.
            sortItem?.let { filterMap[sortItem.filterKey ?: ""] = it.filterValue ?: "" }

            // Values sharing a key are joined with commas
            filtersData.forEach { filter ->
                if (filterMap.containsKey(filter.filterKey ?: ""))
                    filterMap[filter.filterKey ?: ""] =
                        filterMap[filter.filterKey ?: ""] + "," + (filter.filterValue?.toString() ?: "")
                else
                    filterMap[filter.filterKey ?: ""] = filter.filterValue?.toString() ?: ""


            }

            val filtersList = ArrayList<RestaurantsFilterModel>()
            // HashMap iteration order is not defined, so filtersList need not follow the order of
            // the input.
            filterMap.forEach { (key, value) ->
                filtersList.add(RestaurantsFilterModel(key, value))
            }




            // sortSelected is left at its default of null; the sort reaches the request only
            // through filtersList.
            return RestaurantsRequest(pageNo, menuItemType, filtersList)
        }
    }
}
