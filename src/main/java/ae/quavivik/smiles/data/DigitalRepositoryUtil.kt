/*
 * Filters restaurant menu categories by the selected veg, egg and BOGO flags, keeping only
 * categories that still have matching items. Each kept category has its restaurantMenus list
 * replaced with the matching items, with exclusive items placed first.
 */
package ae.quavivik.smiles.data

import ae.quavivik.smiles.core.models.mamba.RestaurantMenuCategoryModel
import ae.quavivik.smiles.core.models.mamba.RestaurantMenuModel

object DigitalRepositoryUtil {

    fun filterMenu(menuList: java.util.ArrayList<RestaurantMenuCategoryModel?>,
                   isVegSelected: Boolean, isEggSelected: Boolean, isBogoSelected: Boolean): java.util.ArrayList<RestaurantMenuCategoryModel?> {

        // With no flag selected, the same list instance is returned unchanged, not a copy.
        if (!isVegSelected && !isEggSelected && !isBogoSelected) {

            return menuList

        }

        val filteredMenuList: java.util.ArrayList<RestaurantMenuCategoryModel?> = java.util.ArrayList<RestaurantMenuCategoryModel?>()

        for (item: RestaurantMenuCategoryModel? in menuList) {

            if (item != null) {

                var menu: ArrayList<RestaurantMenuModel>? = null
                // Selected flags are combined with AND. The all-false case has already returned,
                // so one of these seven branches always applies, and menu stays null only when
                // restaurantMenus is null.
                when {
                    isVegSelected && isEggSelected && isBogoSelected -> menu = item.restaurantMenus?.filterTo(ArrayList()) { m -> m!!.isVeg && m.isEggIncluded && m.isBogo }
                    isVegSelected && isEggSelected && !isBogoSelected -> menu = item.restaurantMenus?.filterTo(ArrayList()) { m -> m!!.isVeg && m.isEggIncluded }
                    isVegSelected && !isEggSelected && isBogoSelected -> menu = item.restaurantMenus?.filterTo(ArrayList()) { m -> m!!.isVeg && m.isBogo }
                    isVegSelected && !isEggSelected && !isBogoSelected -> menu = item.restaurantMenus?.filterTo(ArrayList()) { m -> m!!.isVeg }
                    !isVegSelected && isEggSelected && isBogoSelected -> menu = item.restaurantMenus?.filterTo(ArrayList()) { m -> m!!.isEggIncluded && m.isBogo }
                    !isVegSelected && isEggSelected && !isBogoSelected -> menu = item.restaurantMenus?.filterTo(ArrayList()) { m -> m!!.isEggIncluded }
                    !isVegSelected && !isEggSelected && isBogoSelected -> menu = item.restaurantMenus?.filterTo(ArrayList()) { m -> m!!.isBogo }
                }

                // Categories with null restaurantMenus or no matching item are left out of the
                // result.
                if (menu != null) {
                    if (!menu.isEmpty()) {
                        // Exclusive items are moved to the front of the category's menu
                        val exclusiveMenuItems = menu.filterTo(ArrayList()) { m -> m.isExclusiveItem }
                        if (exclusiveMenuItems != null) {
                            if (!exclusiveMenuItems.isEmpty()) {
                                menu.removeAll { it.isExclusiveItem }
                                menu.addAll(0, exclusiveMenuItems)
                            }
                        }

                        // This writes to the caller's category object, so the categories in the
                        // input list also hold the filtered menus afterwards.
                        item.restaurantMenus = menu!!
                        filteredMenuList.add(item)
                    }
                }
            }
        }
        return filteredMenuList
    }

}
