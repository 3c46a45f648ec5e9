package com.ixtatro.shoppercore.utils.comparator

import com.ixtatro.shoppercore.model.algoliaModels.SuggestionModel

/**
 * Groups suggestions by their group (history, trending, retailers, categories, brands, recipes,
 * in group number order); the sort is stable, so each group keeps its order.
 */
class AlgoliaSuggestionComparator : Comparator<SuggestionModel> {
    override fun compare(o1: SuggestionModel, o2: SuggestionModel): Int = o1.group.compareTo(o2.group)
}
