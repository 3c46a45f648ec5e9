/*
 * Shows a store's categories as a grid of tiles, with the tile set and layout chosen by A/B test
 * variants. populate takes the selected retailer's categories, or the session's. It may insert
 * synthetic tiles keyed by id 0 and -1, and custom-landing tiles from a banner request. It then
 * picks a GridLayoutManager and attaches the inner Adapter. The Adapter's holders style each tile
 * from the same variants and route clicks by tile kind, either to a fragment swap through the
 * host's FragmentBehavior or to the StoreCategoryClickListener. Set the listener before populate,
 * because the adapter keeps the listener it gets when created; populate also sets
 * selectedPosition, which decides the highlighted tile.
 */
package com.ixtatro.shoppercore.ui.store.view.home

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.data.ABTestStorePageVariants
import com.ixtatro.shoppercore.data.remote.ABTestManager
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.databinding.EgLayoutStoreCategoriesBinding
import com.ixtatro.shoppercore.interfaces.FragmentBehavior
import com.ixtatro.shoppercore.interfaces.StoreCategoryClickListener
import com.ixtatro.shoppercore.model.BannerResponse
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.ui.fragment.CommonProductFragment
import com.ixtatro.shoppercore.ui.fragment.CustomLandingFragment
import com.ixtatro.shoppercore.ui.fragment.ShoppingListFragment
import com.ixtatro.shoppercore.ui.store.model.entity.local.RetailerSubCategories
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.BannerLocations
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.ImageLoader
import com.ixtatro.shoppercore.utils.UiUtils
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager

class StorePageCategoriesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val subCategories = ArrayList<RetailerSubCategories>()
    /**
     * The view-all link reads this field at click time, but populate hands its current value to
     * the Adapter it builds, so a listener set after populate reaches only the view-all link.
     */
    private var categoryClickListener: StoreCategoryClickListener? = null
    /**
     * Set by populate and read by the Adapter's holders, which draw the selected-tile highlight
     * and the elevated card style only when it is true.
     */
    var isFromSubCatPage = false
    private var isFromBottomSheet = false

    /**
     * Inflated with attachToParent true, so the layout becomes this view's child as soon as the
     * object is constructed.
     */
    val binding = EgLayoutStoreCategoriesBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Adapter position of the tile to highlight; -1 means none. populate derives it from the
     * category id it is given.
     */
    var selectedPosition = -1

    /**
     * Linear scan that returns the position of the first element whose id equals targetCatID, or
     * -1 when none does. Null elements give a null id, so they match only a null target, which
     * populate never passes. Example: ids [0, 12, 5] with target 5 give 2.
     */
    fun findIndexByCatID(
        categoryRetailerList: List<RetailerSubCategories?>,
        targetCatID: Int?
    ): Int {
        var index = 0
        for (categories: RetailerSubCategories? in categoryRetailerList) {
            if (categories?.getId() == targetCatID) {
                return index
            }
            index++
        }
        return -1
    }

    /**
     * Builds the tile list and layout for the store page (both flags false), the sub-category page
     * or the bottom sheet. The nullable flags are compared with == true or == false, so null
     * counts as neither value in those checks. categoryID defaults to 0, the id of the synthetic
     * first tile, so without an explicit id that tile becomes the selected one when present.
     */
    fun populate(
        isShowShoppingList: Boolean,
        isFromSubCatPage: Boolean? = false,
        isFromBottomSheet: Boolean? = false,
        categoryID: Int? = 0
    ) {
        // A null argument keeps the value given to setFromBottomSheet, and any other value,
        // including the false default, replaces it. The rest of this method reads the parameter,
        // which shadows the property.
        isFromBottomSheet?.let { this.isFromBottomSheet = it }

        // Stored for the Adapter with null treated as false; below, the name still refers to the
        // nullable parameter.
        this.isFromSubCatPage = isFromSubCatPage == true

        with(binding) {
            if (ShopperInitializer.initializeShopper().flavour == ShopperInitializer.MarketType.SINGLE_STORE) {
                storeCategoriesParent.setBackgroundColor(resources.getColor(R.color.app_background_color))
            }

            // The condition is true whenever isShowShoppingList is false; when it is true, the
            // condition holds only if isFromSubCatPage is false. So the shop-by-category title
            // appears only when the shopping list is shown and isFromSubCatPage is true or null.
            tvTitle.text =
                if (isShowShoppingList.and(isFromSubCatPage == false) == isShowShoppingList) context.getString(
                    R.string.eg_title_store_category
                ) else resources.getString(R.string.eg_shop_by_category)

            // Sends the listener no category, the same callback the tiles use with a category. The
            // field is read on each click.
            tvCategoriesViewAll.setOnClickListener { categoryClickListener?.onSubCatClicked(null, null) }

            // Falls back to the session categories when the retailer's list is empty. The list
            // object obtained here is the one changed below, and the Adapter is handed that same
            // object.
            val selectedRetailer = DatabaseManager.getSelectedRetailer()
            val categories =
                if (selectedRetailer.categoriesList.isEmpty()) SessionManager.getInstance().retailerCategories else selectedRetailer.categoriesList

            // added for ABtest

            val categoriesCount = ABTestManager.getInstance()
                .getStoreVariant(ABTestStorePageVariants.ShowProductSection)

            // CategoryStyle drives both the synthetic tiles and the grid shape: three_row,
            // two_row, or any other value, which keeps the two-row default and can only lose an
            // id-0 first tile.
            val categoriesStyle = ABTestManager.getInstance()
                .getStoreVariant(ABTestStorePageVariants.CategoryStyle)

            //add Previously purchased category

            if (isFromSubCatPage == false && isFromBottomSheet == false) {

                // AppUtils.isEmpty guards the categories[0] reads in the branches below.
                if (!AppUtils.isEmpty(categories)) {
                    // In three_row, id 0 marks the previously purchased tile. Checking the first
                    // element stops repeated populate calls on the same list from inserting it
                    // twice. If it is already first, no branch here runs for three_row, so the
                    // shopping-list tile is not re-checked either.
                    if (categoriesStyle == "three_row" && categories[0].id != 0) {
                        // Create a category for "previously purchased products"
                        val previouslyPurchasedCategory = RetailerSubCategories()
                        previouslyPurchasedCategory.subCategoryName =
                            context.resources
                                .getString(R.string.eg_previously_purchased_products)
                        previouslyPurchasedCategory.id = 0

                        categories.add(
                            0,
                            previouslyPurchasedCategory
                        ) // Add it to the beginning of the list

                        // Check if "search by shopping list" should be added or removed
                        val searchByShoppingListCategory: RetailerSubCategories?

                        val shoppingCategoryIndex =
                            if (categoriesCount == "false") 1
                            else
                                minOf(3, categories.size)

                        // The shopping-list tile (id -1) goes at index 1 when ShowProductSection
                        // is "false", otherwise at minOf(3, size), counted after the id-0 tile was
                        // added. Example: 6 categories become 7 items, so the tile lands at 3.
                        // With 1 category the size is 2, getOrNull(2) is null, null != -1 holds,
                        // and the tile is appended. The -1 check blocks a duplicate, and the else
                        // branch removes an existing tile when the list is hidden.
                        if (isShowShoppingList && categories.getOrNull(shoppingCategoryIndex)?.id != -1) {
                            searchByShoppingListCategory = RetailerSubCategories()
                            searchByShoppingListCategory.subCategoryName =
                                context.resources
                                    .getString(R.string.eg_search_by_shopping_list)
                            searchByShoppingListCategory.id = -1
                            categories.add(shoppingCategoryIndex, searchByShoppingListCategory)
                        } else if (!isShowShoppingList && categories.getOrNull(shoppingCategoryIndex)?.id == -1) {
                            categories.removeAt(shoppingCategoryIndex) // Remove "Search by shopping list"
                        }
                    } else if (categoriesStyle != "three_row" && categories[0].id == 0 && isShowShoppingList.not()) {
                        // Remove "previously purchased products" if it's not supposed to be there
                        categories.removeAt(0)
                    } else if (categoriesStyle == "two_row" && isShowShoppingList) {
                        // In two_row the shopping-list tile takes id 0 and the first slot, so a
                        // non-zero first id means it is not there yet. When the list is hidden,
                        // the earlier branch for non-three_row styles already drops an id-0 first
                        // tile.
                        if (categories[0].id != 0) {
                            val searchByShoppingListCategory = RetailerSubCategories()
                            searchByShoppingListCategory.subCategoryName =
                                context.resources
                                    .getString(R.string.eg_search_by_shopping_list)
                            // Id 0 rather than -1, because bindView treats id 0 as the
                            // shopping-list tile when the style is two_row.
                            searchByShoppingListCategory.id = 0
                            categories.add(
                                0,
                                searchByShoppingListCategory
                            ) // Add it to the beginning
                        }
                    } else if (categoriesStyle == "two_row" && isShowShoppingList.not()) {
                        if (categories[0].id == 0) {
                            // Remove "searchByShoppingList" if it's not supposed to be there
                            categories.removeAt(0)
                        }
                    }
                }
            }
            // layout of the category list depends on the A/B test variant
            val adapter = Adapter(categories, categoryClickListener)
            // Two horizontal rows is the default. The branches below may replace the manager, and
            // the last one assigned before the adapter is set is the one used.
            rvCategories.layoutManager =
                GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
            // three_row gets three horizontal rows with no view-all link. Other styles show the
            // link and request custom-landing tiles, which arrive asynchronously and are inserted
            // into this same list object.
            if (categoriesStyle == "three_row") {
                rvCategories.layoutManager =
                    GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false)
                storeCategoriesParent.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.transparent
                    )
                )
                tvCategoriesViewAll.visibility = View.GONE
            } else {
                tvCategoriesViewAll.visibility = View.VISIBLE
                storeCategoriesParent.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_background_color
                    )
                )
                // The banner reply may come after the sub-category or bottom-sheet branch has
                // replaced the list contents; the tiles then go into whatever the list holds at
                // that moment.
                getCustomLandingCategories(categories)

            }

            if (isFromSubCatPage == true) {
                // The source is copied into a new ArrayList before categories is cleared, since
                // categories may be that very list object and clearing it first would leave
                // nothing to copy. Here a null session list, not an empty one, selects the
                // retailer's list.
                val subCatSource = ArrayList(if (SessionManager.getInstance().retailerCategories == null) selectedRetailer.categoriesList else SessionManager.getInstance().retailerCategories)
                categories.clear()
                categories.addAll(subCatSource)

                val subCategoryVariant = ABTestManager.getInstance()
                    .getStoreVariant(ABTestStorePageVariants.variant)
                // Horizontal Categories gives a single scrolling row. Vertical Categories gives a
                // single column with a 16-pixel left padding. Both hide the title and view-all
                // link; any other variant keeps the layout chosen above.
                if (subCategoryVariant == "Horizontal Categories") {
                    rvCategories.layoutManager =
                        GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)

                    tvTitle.visibility = View.GONE
                    tvCategoriesViewAll.visibility = View.GONE
                } else if (subCategoryVariant == "Vertical Categories") {
                    rvCategories.layoutManager =
                        GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
                    tvTitle.visibility = View.GONE
                    tvCategoriesViewAll.visibility = View.GONE
                    storeCategoriesParent.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.transparent
                        )
                    )
                    rvCategories.setPadding(16, 0, 0, 0)
                }
            }
            if (isFromBottomSheet == true) {
                // Same copy-then-replace as the sub-category branch, shown as a three-column
                // vertical grid. It runs after that branch, so its layout wins if both flags are
                // true.
                val sheetSource = ArrayList(if (SessionManager.getInstance().retailerCategories == null) selectedRetailer.categoriesList else SessionManager.getInstance().retailerCategories)
                categories.clear()
                categories.addAll(sheetSource)

                rvCategories.layoutManager =
                    GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
                tvTitle.visibility = View.GONE
                tvCategoriesViewAll.visibility = View.GONE
                storeCategoriesParent.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.transparent
                    )
                )
            }


            // On the store page, three_row with ShowProductSection "false" replaces the three
            // horizontal rows with a three-column vertical grid. A null isFromSubCatPage does not
            // qualify.
            if (isFromSubCatPage == false && categoriesStyle == "three_row" && categoriesCount == "false") {
                rvCategories.layoutManager =
                    GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
            }

            // Attached after the final layout manager is chosen and the list has its final
            // contents.
            rvCategories.adapter = adapter

            // Selection applies only under the two sub-category variants. selectedPosition is set
            // at once so the first bind can highlight the tile, and set again in the runnable. The
            // scroll is posted to the main looper with a 500 ms delay, so it runs after this call
            // returns and the new adapter has had time to lay out. Example: ids [0, 12, 5] with
            // categoryID 5 give position 2; an id not in the list gives -1 and no scroll.
            if (ABTestManager.getInstance()
                    .getStoreVariant(ABTestStorePageVariants.variant) == "Horizontal Categories"
                ||
                ABTestManager.getInstance()
                    .getStoreVariant(ABTestStorePageVariants.variant) == "Vertical Categories"
            ) {
                val index =
                    if (categoryID == null) -1 else findIndexByCatID(categories, categoryID)
                selectedPosition = index

                val handler = Handler(Looper.getMainLooper())
                val runnable = Runnable {
                    if (index != -1) {
                        binding.rvCategories.smoothScrollToPosition(index)
                    }
                    selectedPosition = index
                }
                handler.postDelayed(runnable, 500)

            }

        }
    }

    /**
     * The value survives a later populate only if that call passes null for isFromBottomSheet.
     */
    fun setFromBottomSheet(isFromBottomSheet: Boolean) {
        this.isFromBottomSheet = isFromBottomSheet
    }

    /**
     * Asks for the selected retailer's store-page category banners only while the
     * HomeStoreFragment flag is false. That flag is reached through the class, so every instance
     * shares it. It is set only after a non-empty reply, so a failed or empty reply lets a later
     * populate ask again. Banners become custom-landing tiles inserted from position 1 in banner
     * order, or from 0 when the list is empty. Example: [A, B, C] with banners X, Y becomes [A, X,
     * Y, B, C].
     */
    private fun getCustomLandingCategories(list: ArrayList<RetailerSubCategories>) {
        if (!HomeStoreFragment.isCustomLandingCategoryAdded) {
            RestClientManager.getInstance(context).getAllBanners(
                DatabaseManager.getSelectedRetailer().id,
                BannerLocations.STORE_PAGE_CATEGORY, -1, "",
                object : MyCallback<BannerResponse>() {
                    override fun onFail(error: ElErrorModel) {}
                    override fun onSuccess(response: BannerResponse) {
                        if (!AppUtils.isEmpty(response.banners)) {
                            HomeStoreFragment.isCustomLandingCategoryAdded = true
                            var index = minOf(1, list.size)
                            response.banners?.forEach { banner ->
                                val retailerSubCategories = RetailerSubCategories()
                                retailerSubCategories.getCustomLandingCategory(
                                    banner.name,
                                    banner.imageUrl,
                                    banner.customScreenId
                                )

                                list.add(index++, retailerSubCategories)
                                binding.rvCategories.adapter?.notifyDataSetChanged()

                            }
                        }
                    }
                })
        }
    }


    /**
     * Binds by position over the list populate passes in. The adapter keeps that list object, so
     * later insertions appear after a notify. onItemClick is fixed when the adapter is built.
     */
    inner class Adapter(private val categories: ArrayList<RetailerSubCategories>,
                        private val onItemClick: StoreCategoryClickListener?) :
        RecyclerView.Adapter<Adapter.StoreCategoryViewHolder>() {

        /**
         * Using the position as the view type gives every row its own type, so the recycled pool
         * never hands a holder styled for one position to another. This matters because bindView
         * changes layout params, elevation and foreground per row.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }

        /**
         * Ids mirror positions, so they identify slots, not categories.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getItemCount(): Int {
            return categories.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreCategoryViewHolder {
            return StoreCategoryViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.eg_row_store_category, parent, false)
            )
        }

        override fun onBindViewHolder(holder: StoreCategoryViewHolder, position: Int) {
            holder.bindView(position)
        }

        /**
         * Finds the row's views once; bindView restyles them for each tile kind and variant and
         * installs the click listener.
         */
        inner class StoreCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val layoutCategory: RelativeLayout =
                itemView.findViewById(R.id.layoutCategory)
            private val ivCategory: ImageView = itemView.findViewById(R.id.ivCategory)
            private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
            private val card: CardView = itemView.findViewById(R.id.card)
            fun bindView(position: Int) {
                val item = categories[position]
                // The id gives the tile kind: -1 is the shopping-list tile and 0 the buy-it-again
                // tile. In two_row the check below moves the shopping-list role to id 0, matching
                // the id populate gives that tile in that style.
                var shouldAddSearchByShoppingList = item.id == -1
                val isBuyItAgain = item.id == 0
                val isCustomLanding = item.isCustomLanding
                var colorRes = R.color.transparent
                tvTitle.text = item.subCategoryName
                var elImage: Any? = item.colorImageUrl
                // The highlight is drawn only on the sub-category page; the title colour is
                // resolved from the theme's colorPrimary attribute.
                if (position == selectedPosition && isFromSubCatPage) {
                    card.foreground = ContextCompat.getDrawable(context, R.drawable.eg_background_selected_cat_ab_test)
                    tvTitle.setTextColor(ContextCompat.getColor(context, UiUtils.getResIdFromAttribute(context, R.attr.colorPrimary)))
                }

                var padding = 0
                val shouldShowTwoRow = ABTestManager.getInstance()
                    .getStoreVariant(ABTestStorePageVariants.CategoryStyle)
                if (shouldShowTwoRow == "two_row") {
                    shouldAddSearchByShoppingList = item.id == 0
                }
                val shouldShowThreeRow: Boolean = shouldShowTwoRow == "three_row";
                // three_row enlarges the image to 92dp. It sets a 16-pixel top margin on the title
                // and 16-pixel side margins on the image params; setMargins takes pixels, not dp.
                if (shouldShowThreeRow) {
                    ivCategory?.layoutParams?.height =
                        itemView.context.resources.getDimension(R.dimen.dp_92).toInt();
                    ivCategory?.layoutParams?.width =
                        itemView.context.resources.getDimension(R.dimen.dp_92).toInt();

                    // below logic to change margin for title
                    val layoutParams = (tvTitle.layoutParams as MarginLayoutParams)
                    layoutParams.setMargins(
                        0,
                        16,
                        0,
                        0
                    )
                    tvTitle.layoutParams = layoutParams

                    //below code to change margin for image
                    val iVlayoutParams =
                        (ivCategory.layoutParams as MarginLayoutParams)
                    iVlayoutParams.setMargins(
                        16,
                        0,
                        16,
                        0
                    )
                    tvTitle.layoutParams = layoutParams

                }

                // condition to apply shadow and height for second page
                if ((ABTestManager.getInstance()
                        .getStoreVariant(ABTestStorePageVariants.variant) == "Horizontal Categories"
                            && isFromSubCatPage)
                    ||
                    (ABTestManager.getInstance()
                        .getStoreVariant(ABTestStorePageVariants.variant) == "Vertical Categories"
                            && isFromSubCatPage)
                ) {
                    // On the sub-category page, under either layout variant, the image is set to
                    // 64dp, replacing the 92dp size set above, and the card gets elevation 1.
                    ivCategory?.layoutParams?.height =
                        itemView.context.resources.getDimension(R.dimen.dp_64).toInt();
                    ivCategory?.layoutParams?.width =
                        itemView.context.resources.getDimension(R.dimen.dp_64).toInt();
                    card.cardElevation = 1F
                } else {
                    card.cardElevation = 0F
                }

                // The shopping-list tile uses a bundled drawable with 8dp padding on a warning
                // background. In three_row it uses a different icon on a transparent background.
                if ((shouldAddSearchByShoppingList)) {
                    padding = (context.resources
                        .getDimension(R.dimen.dp_8)).toInt()
                    elImage = R.drawable.eg_img_shopping_list
                    colorRes = R.color.warning_background_color
                    if (shouldShowThreeRow) {
                        elImage = R.drawable.eg_ic_shopping_list_ab_test
                        colorRes = R.color.transparent
                    }
                }
                if (shouldShowThreeRow) { // the three row UI always uses a transparent background
                    colorRes = R.color.transparent;
                }

                //to set buy it again icon for buy it again
                if (shouldShowThreeRow && isBuyItAgain) {
                    // Only three_row tiles with id 0 reach this branch. It works out that tile's
                    // image, padding, background and click routing from its own copies of those
                    // values.
                    val buyItAgainItem = categories[position]
                    var isBuyItAgainShoppingList = buyItAgainItem.id == -1
                    val isBuyItAgainTile = buyItAgainItem.id == 0
                    val isBuyItAgainCustomLanding = buyItAgainItem.isCustomLanding
                    tvTitle.text = buyItAgainItem.subCategoryName
                    if (position == selectedPosition && isFromSubCatPage) {
                        card.foreground = ContextCompat.getDrawable(context, R.drawable.eg_background_selected_cat_ab_test)
                        tvTitle.setTextColor(ContextCompat.getColor(context, UiUtils.getResIdFromAttribute(context, R.attr.colorPrimary)))
                    }

                    val buyItAgainStyle = ABTestManager.getInstance()
                        .getStoreVariant(ABTestStorePageVariants.CategoryStyle)
                    if (buyItAgainStyle == "two_row") {
                        isBuyItAgainShoppingList = buyItAgainItem.id == 0
                    }
                    var buyItAgainPadding = 0
                    if (buyItAgainStyle == "three_row") {
                        ivCategory?.layoutParams?.height =
                            itemView.context.resources.getDimension(R.dimen.dp_92).toInt();
                        ivCategory?.layoutParams?.width =
                            itemView.context.resources.getDimension(R.dimen.dp_92).toInt();

                        val layoutParams = (tvTitle.layoutParams as MarginLayoutParams)
                        layoutParams.setMargins(
                            0,
                            16,
                            0,
                            0
                        )
                        tvTitle.layoutParams = layoutParams

                        val iVlayoutParams =
                            (ivCategory.layoutParams as MarginLayoutParams)
                        iVlayoutParams.setMargins(
                            16,
                            0,
                            16,
                            0
                        )
                        tvTitle.layoutParams = layoutParams
                    }

                    if ((ABTestManager.getInstance()
                            .getStoreVariant(ABTestStorePageVariants.variant) == "Horizontal Categories"
                                && isFromSubCatPage)
                        ||
                        (ABTestManager.getInstance()
                            .getStoreVariant(ABTestStorePageVariants.variant) == "Vertical Categories"
                                && isFromSubCatPage)
                    ) {
                        ivCategory?.layoutParams?.height =
                            itemView.context.resources.getDimension(R.dimen.dp_64).toInt();
                        ivCategory?.layoutParams?.width =
                            itemView.context.resources.getDimension(R.dimen.dp_64).toInt();
                        card.cardElevation = 1F
                    } else {
                        card.cardElevation = 0F
                    }

                    var buyItAgainImage: Any? = buyItAgainItem.colorImageUrl
                    var buyItAgainColorRes = R.color.transparent
                    if (isBuyItAgainShoppingList) {
                        buyItAgainPadding = (context.resources
                            .getDimension(R.dimen.dp_8)).toInt()
                        buyItAgainImage = R.drawable.eg_img_shopping_list
                        buyItAgainColorRes = R.color.warning_background_color
                        if (buyItAgainStyle == "three_row") {
                            buyItAgainImage = R.drawable.eg_ic_shopping_list
                            buyItAgainColorRes = R.color.transparent
                        }
                    }
                    if (buyItAgainStyle == "three_row") {
                        buyItAgainColorRes = R.color.transparent
                    }
                    if (buyItAgainStyle == "three_row" && isBuyItAgainTile) {
                        buyItAgainImage = R.drawable.eg_ic_buy_it_again_ab_test
                    }

                    ivCategory.setPadding(buyItAgainPadding, buyItAgainPadding, buyItAgainPadding, buyItAgainPadding)
                    ImageLoader.getInstance().load(buyItAgainImage!!, ivCategory)
                    layoutCategory.setBackgroundColor(ContextCompat.getColor(context, buyItAgainColorRes))

                    if (buyItAgainStyle == "three_row") {
                        layoutCategory.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.transparent
                            )
                        )
                    }

                    // Same case order as the general listener below: shopping list, custom
                    // landing, buy-it-again, then the category callback.
                    itemView.setOnClickListener {
                        when {
                            isBuyItAgainShoppingList -> {
                                val storeList = ArrayList<Int>().also { it.add(DatabaseManager.getSelectedRetailerId()) }
                                (context as FragmentBehavior).iReplaceFragment(ShoppingListFragment())
                            }

                            isBuyItAgainCustomLanding -> {
                                (context as FragmentBehavior).iReplaceFragment(
                                    CustomLandingFragment.getInstance(
                                        buyItAgainItem.id
                                    )
                                )
                            }

                            isBuyItAgainTile -> {
                                val bundle = Bundle()
                                bundle.putInt("TYPE", 7)
                                bundle.putSerializable(
                                    "LIST",
                                    ArrayList<Any>()
                                )
                                (context as FragmentBehavior).iReplaceFragment(CommonProductFragment.newInstance(bundle))
                            }

                            else -> {
                                if (!AppPreferences.isPg18Confirmed() && buyItAgainItem.isPg18) {
                                    AppUtils.showPg18Dialog {
                                        onItemClick?.onSubCatClicked(buyItAgainItem, null)
                                    }

                                } else
                                    onItemClick?.onSubCatClicked(buyItAgainItem, null)
                            }
                        }
                    }
                    // The code after this branch loads elImage and installs the row's final click
                    // listener, so this assignment decides the icon the tile ends up showing.
                    elImage = R.drawable.eg_ic_buy_it_again_ab_test
                }

                // padding stays 0 unless the shopping-list branch set 8dp.
                ivCategory.setPadding(padding, padding, padding, padding)
                // The non-null assertion throws when colorImageUrl is null and no branch put a
                // drawable in its place.
                ImageLoader.getInstance().load(elImage!!, ivCategory)
                layoutCategory.setBackgroundColor(ContextCompat.getColor(context, colorRes))

                if (shouldShowThreeRow) {
                    layoutCategory.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.transparent
                        )
                    )
                }

                // The first matching case wins, so in two_row the id-0 tile opens the shopping
                // list, not the buy-it-again screen. Casting context to FragmentBehavior requires
                // the hosting context to implement it; otherwise the click throws
                // ClassCastException.
                itemView.setOnClickListener {
                    when {
                        shouldAddSearchByShoppingList -> {
                            val storeList = ArrayList<Int>().also { it.add(DatabaseManager.getSelectedRetailerId()) }
                            (context as FragmentBehavior).iReplaceFragment(ShoppingListFragment())
                        }

                        isCustomLanding -> {
                            (context as FragmentBehavior).iReplaceFragment(
                                CustomLandingFragment.getInstance(
                                    item.id
                                )
                            )
                        }

                        isBuyItAgain -> {
                            val bundle = Bundle()
                            bundle.putInt("TYPE", 7)
                            bundle.putSerializable(
                                "LIST",
                                ArrayList<Any>()
                            )
                            (context as FragmentBehavior).iReplaceFragment(CommonProductFragment.newInstance(bundle))
                        }

                        else -> {
                            // While AppPreferences reports no PG-18 confirmation, a flagged
                            // category's callback is handed to showPg18Dialog as a lambda, so the
                            // listener runs only when that dialog invokes it. Otherwise it is
                            // called at once with a null second argument.
                            if (!AppPreferences.isPg18Confirmed() && item.isPg18) {
                                AppUtils.showPg18Dialog {
                                    onItemClick?.onSubCatClicked(item, null)
                                }

                            } else
                                onItemClick?.onSubCatClicked(item, null)
                        }
                    }
                }
            }

        }
    }

    /**
     * Call this before populate: the adapter keeps the listener it receives when created, while
     * the view-all link reads this field on every click.
     */
    fun setOnCategoryClickListener(listener: StoreCategoryClickListener) {
        categoryClickListener = listener
    }

    /**
     * A fun interface, so callers can pass a lambda. This compiles only because
     * StoreCategoryClickListener leaves a single abstract method for the lambda to supply.
     */
    fun interface OnCategoryNewClickListener : StoreCategoryClickListener
}
