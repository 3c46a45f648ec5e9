package com.ixtatro.shoppercore.model.algoliaModels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The hits of one Algolia suggestions query.
 */
public class AlgoliaSuggestionResponse {

    @SerializedName("hits")
    private ArrayList<SuggestionModel> suggestions;

    @SerializedName("queryID")
    private String queryID;

    public ArrayList<SuggestionModel> getSuggestions() {
        return suggestions;
    }

    public String getQueryID() {
        return queryID;
    }

    /**
     * Used when the index suggested nothing: the typed text itself as the only suggestion.
     */
    public ArrayList<SuggestionModel> getDefaultList(String query) {
        ArrayList<SuggestionModel> list = new ArrayList<>();
        if (query != null && !query.trim().isEmpty()) {
            list.add(new SuggestionModel(query.trim(), null, null, SuggestionModel.GROUP_RECIPE));
        }
        return list;
    }
}
