/*
 * Custom view showing a titled horizontal row of filters above a vertical list of product
 * carousels for the chosen filter. populate sorts and stores the filters, binds the row and
 * selects the first filter. Each tap in the row replaces selectedFilter and rebuilds the products
 * adapter from scratch. The filters list and selectedFilter are the state shared between the tap
 * callback and setProductsFilterAdapter.
 */
package com.ixtatro.shoppercore

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatro.shoppercore.databinding.EgLayoutMultiCarouselViewBinding
import com.ixtatro.shoppercore.model.CustomLandingComponentModel
import com.ixtatro.shoppercore.model.CustomLandingFilterModel
import com.ixtatro.shoppercore.utils.comparator.CustomLandingFiltersComparator
import java.util.ArrayList
import java.util.Collections

class MultiCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val filters: ArrayList<CustomLandingFilterModel> = ArrayList()
    private var selectedFilter: CustomLandingFilterModel? = null

    /**
     * Inflated and attached to this view at construction, so the child views exist before populate
     * is called.
     */
    val binding: EgLayoutMultiCarouselViewBinding =
        EgLayoutMultiCarouselViewBinding.inflate(LayoutInflater.from(context), this, true)

    var selectedPosition : Int = -1

    /*
    Convert carousel filter model to carousel products model
    * */
    private fun getCarouselProductsModel(customLandingFilterModel: CustomLandingFilterModel): CustomLandingComponentModel {
        // A missing name, Arabic name or query becomes an empty string; the colour "#00ffffff" has
        // zero alpha, so it is fully transparent.
        return CustomLandingComponentModel(
            customLandingFilterModel.name ?: "", customLandingFilterModel.nameAR ?: "", "#00ffffff",
            "top_deals", 1, customLandingFilterModel.query ?: "", "", ArrayList()
        )
    }

    /*
    * A selected filter of type -1 stands for all filters, so a products model is built
    * for every filter whose type is not -1; otherwise only for the selected filter
    * */


    private fun getCarouselProductsModels(
        filters: ArrayList<CustomLandingFilterModel>,
        selectedFilter: CustomLandingFilterModel
    ): ArrayList<CustomLandingComponentModel> {
        val models = ArrayList<CustomLandingComponentModel>()

        // Example: with filter types [-1, 2, 5] and the type -1 filter selected, two models are
        // built, for types 2 and 5; selecting the type 2 filter builds one.
        if (selectedFilter.type == -1) {
            for (filter in filters) {
                if (filter.type != -1) {
                    models.add(getCarouselProductsModel(filter))
                }
            }
        } else {
            models.add(getCarouselProductsModel(selectedFilter))
        }
        return models
    }

    /*
    Set nested  products adapter with recycler view
    * */
    private fun setProductsFilterAdapter() {
        binding.rvFilterProducts.layoutManager = LinearLayoutManager(context)
        selectedFilter?.let {
            binding.rvFilterProducts.adapter =
                MultiCarouselFilterProductsAdapter(getCarouselProductsModels(filters, it))
        }
    }

    fun populate(filters: ArrayList<CustomLandingFilterModel>, title: String) {
        this.filters.clear()
        // Sorts the caller's list in place, so the caller sees the new order and the index passed
        // to the tap callback matches this.filters.
        Collections.sort(filters, CustomLandingFiltersComparator())
        this.filters.addAll(filters)


        binding.tvMultiCarouselHeader.text = title
        binding.rvFilters.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)


        binding.rvFilters.adapter = MultiCarouselFiltersAdapter(context,this.filters) { i: Int ->
            this.selectedFilter = filters[i]
            setProductsFilterAdapter()
        }

            // An empty filters list throws IndexOutOfBoundsException here; selecting index 0 shows
            // products before any tap.
            selectedFilter = filters[0]
            setProductsFilterAdapter()
    }

}
