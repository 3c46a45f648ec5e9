/*
 * Sealed set of home tile tap actions, so a when over them can cover every case; the data classes
 * carry each tap's payload, while the two objects carry none.
 */
package com.ixtatro.shoppercore.view_models.other

import com.fentavio.peltedor.StoryGroup

sealed class HomeTileClickActions {
    data class DealsClicked(val storyGroupList: List<StoryGroup>) : HomeTileClickActions()
    data class CategoryClicked(val categoryName: String, val categoryId: Int) : HomeTileClickActions()
    data class RetailerTileClicked(val retailerId: Int) : HomeTileClickActions()
    object AllCategoryClicked : HomeTileClickActions()
    object ActionConsumed : HomeTileClickActions()
}
