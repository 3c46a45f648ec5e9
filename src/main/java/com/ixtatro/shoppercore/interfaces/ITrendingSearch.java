/*
 * Reports a tapped search suggestion as its SuggestionModel.
 */
package com.ixtatro.shoppercore.interfaces;

import com.ixtatro.shoppercore.model.algoliaModels.SuggestionModel;

public interface ITrendingSearch {

    void onItemClick(SuggestionModel suggestionModel);
}
