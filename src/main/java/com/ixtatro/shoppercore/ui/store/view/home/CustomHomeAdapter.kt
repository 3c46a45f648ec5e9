/*
 * Renders the store home page as a RecyclerView in which every row inflates the same layout
 * holding all section views, and `bind` shows only the section matching the row's `HomeItem.type`.
 * Each position reports itself as its own view type, so a holder is never reused for another
 * position. `loadedViews` records which positions were bound, so a row binds once until
 * `resetAdapter` or `showRecipe` clears its flag. `showRecipe` stores the new flag, clears the
 * dynamic menu row's flag, then notifies, so the rebind passes the updated flag to `populate`.
 */
package com.ixtatro.shoppercore.ui.store.view.home

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.data.ABTestStorePageVariants
import com.ixtatro.shoppercore.data.remote.ABTestManager
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.interfaces.OnViewMoreClickListener
import com.ixtatro.shoppercore.model.BannerModel
import com.ixtatro.shoppercore.model.HomeItem
import com.ixtatro.shoppercore.ui.custom.BannerSliderView
import com.ixtatro.shoppercore.ui.custom.BuyItAgainStoreView
import com.ixtatro.shoppercore.ui.custom.ViewProductList
import com.ixtatro.shoppercore.ui.recipe.view.RecipeContainerView
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.BannerLocations

import java.util.ArrayList

class CustomHomeAdapter(
    private val context: Context,
    private val onViewMoreClickListener: OnViewMoreClickListener,
    private val homeItems: ArrayList<HomeItem>,
    private var isShowRecipe: Boolean
) : RecyclerView.Adapter<CustomHomeAdapter.HomeStoreViewHolder>() {

    /**
     * Positions already bound. `SparseBooleanArray.get` returns false for a missing key, so a
     * position not seen yet is bound on its first `onBindViewHolder`.
     */
    private val loadedViews = SparseBooleanArray()

    override fun getItemCount(): Int = homeItems.size

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Using the position as the view type keeps a separate holder pool per position, which is what
     * lets `onBindViewHolder` skip a rebind without showing another row's data.
     */
    override fun getItemViewType(position: Int): Int = position

    fun resetAdapter() {
        // Only clears the bound flags and notifies nothing, so rows rebind only when RecyclerView
        // next binds them.
        loadedViews.clear()
    }

    fun showRecipe(isShowRecipe: Boolean) {
        this.isShowRecipe = isShowRecipe
        // The dynamic menu row (type 12) is looked for only at index 0 or 1; for example, if index
        // 0 is a banner and index 1 is type 12, `viewIndex` is 1.
        if (homeItems.size > 1) {
            val viewIndex =
                when {
                    homeItems[0].type == 12 -> 0
                    homeItems[1].type == 12 -> 1
                    else -> -1
                }

            if (viewIndex != -1) {
                // The flag must be cleared before notifying, or `onBindViewHolder` would skip the
                // bind and `populate` would not receive the new recipe flag.
                loadedViews.put(viewIndex, false)
                notifyItemChanged(viewIndex)
            }
        }
    }

    override fun onBindViewHolder(
        holder: HomeStoreViewHolder,
        position: Int
    ) {
        // Binds only when this position has no true flag, so scrolling a row back into view does
        // not fetch or populate it again.
        if (!loadedViews.get(position)) {
            holder.bind(position)
            loadedViews.put(position, true)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HomeStoreViewHolder {
        val view =
            LayoutInflater
                .from(context)
                .inflate(R.layout.eg_layout_home_store_item, parent, false)
        return HomeStoreViewHolder(view)
    }

    inner class HomeStoreViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val viewProductList: ViewProductList = itemView.findViewById(R.id.viewProductList)
        private val buyItAgainStoreView: BuyItAgainStoreView = itemView.findViewById(R.id.buyItAgain)
        private val bannerSliderView: BannerSliderView = itemView.findViewById(R.id.bannerSlideView)
        private val recipeBannerLayout: View = itemView.findViewById(R.id.recipeBannerLayout)
        private val storePageCategoriesView: StorePageCategoriesView =
            itemView.findViewById(R.id.storeCategories)
        private val recipeContainer: RecipeContainerView = itemView.findViewById(R.id.recipeContainerView)

        /**
         * Sets the visibility of every section view first, then performs the type-specific setup
         * in the `when` below.
         */
        fun bind(position: Int) {
            val homeItem = homeItems[position]
            val isBanner = homeItem.type == 9
            val isDynamicMenu = homeItem.type == 12
            val isRecipeBanner = homeItem.type == 10
            val isPromotional = homeItem.type == 11
            val isRecipe = homeItem.type == 13
            val isBuyItAgain = homeItem.type == 7

            // Any type outside 7, 9, 10, 11, 12 and 13 is treated as a product list; for example,
            // type 3 shows `viewProductList`.
            val isStandardProductList =
                !isBanner && !isRecipeBanner && !isPromotional && !isDynamicMenu && !isRecipe && !isBuyItAgain

            bannerSliderView.visibility = if (isBanner) View.VISIBLE else View.GONE
            storePageCategoriesView.visibility = if (isDynamicMenu) View.VISIBLE else View.GONE
            recipeContainer.visibility = if (isRecipe) View.VISIBLE else View.GONE
            buyItAgainStoreView.visibility = if (isBuyItAgain) View.VISIBLE else View.GONE
            // The recipe banner layout is hidden for every type, including 10, although type 10
            // still gets its click listener below.
            recipeBannerLayout.visibility = View.GONE
            viewProductList.visibility = if (isStandardProductList) View.VISIBLE else View.GONE

            val showProductSection =
                ABTestManager.getInstance().getStoreVariant(ABTestStorePageVariants.ShowProductSection)
            Log.d(
                "Custom",
                "home value$isStandardProductList"
            )
            // True when the variant is "true", null or empty, since `TextUtils.isEmpty` accepts
            // null. Any other value, such as "false", hides the product list and buy-it-again
            // sections, overriding the visibility set above.
            val updateViewCondition = "true" == showProductSection || TextUtils.isEmpty(showProductSection)
            viewProductList.visibility =
                if (isStandardProductList && updateViewCondition) View.VISIBLE else View.GONE

            buyItAgainStoreView.visibility =
                if (isBuyItAgain && updateViewCondition) View.VISIBLE else View.GONE

            // Only the exact value "false" selects the ingredients title. Null, empty or "true"
            // select the selected recipes title.
            if ("false" == showProductSection) {
                recipeContainer.binding.selectedRecipeTitle.text =
                    context?.resources?.getString(R.string.eg_shop_by_recipe_ingredients)
            } else {
                recipeContainer.binding.selectedRecipeTitle.text =
                    context?.resources?.getString(R.string.eg_selected_recipes)
            }

            when {
                isBanner -> {
                    // A banner at position 0 is placed at tier 1; a banner at any other position
                    // is placed at tier 2.
                    bannerSliderView.setBanners(
                        homeItem.data as ArrayList<BannerModel>,
                        if (position == 0) BannerLocations.STORE_TIRE_1 else BannerLocations.STORE_TIRE_2
                    )
                }
                isDynamicMenu ->
                    storePageCategoriesView.apply {
                        // A non-null category is logged and titled by its sub-category name. A
                        // null category is not logged and is titled with the shop-by-category
                        // string. Either way, a new type-12 `HomeItem` goes to `onViewMoreClicked`
                        // with a null second argument.
                        setOnCategoryClickListener { category,_ ->
                            category?.let {
                                EventTracker.getInstance().productCategorySelected(category.id,category.categorySlug)
                            }
                            val title = if (category == null) {
                                AppUtils.getStringValue(R.string.eg_shop_by_category)
                            } else {
                                category.subCategoryName
                            }
                            val homeItem = HomeItem(12, title, category)
                            onViewMoreClickListener.onViewMoreClicked(homeItem, null)
                        }
                        // Reads the adapter's current flag, not a copy captured at creation, so a
                        // rebind after `showRecipe` uses the new value.
                        populate(this@CustomHomeAdapter.isShowRecipe)
                    }
                isRecipeBanner -> {
                    recipeBannerLayout.setOnClickListener {
                        ShopperCoreData.getInstance().trackRecipeBannerClick()
                    }
                }
                isRecipe -> {
                    recipeContainer.loadChefs()
                }
                isBuyItAgain -> {
                    // Data is fetched only when the A/B condition left the view visible.
                    if (buyItAgainStoreView.visibility == View.VISIBLE) {
                        buyItAgainStoreView.fetchData(onViewMoreClickListener)
                    }
                }
                else -> {
                    // Data is set only when the list is visible, but the view-more listener below
                    // is attached in every case.
                    if (viewProductList.visibility == View.VISIBLE) {
                        viewProductList.setDataTypeAndValue(homeItem.type, homeItem)
                    }
                    viewProductList.setOnViewMoreClickListener(onViewMoreClickListener)
                }
            }
        }
    }
}
