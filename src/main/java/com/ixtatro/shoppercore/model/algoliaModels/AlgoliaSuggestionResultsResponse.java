package com.ixtatro.shoppercore.model.algoliaModels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The results of a multi-index Algolia query, in the order the queries were sent (query
 * suggestions first, then matching products).
 */
public class AlgoliaSuggestionResultsResponse {

    @SerializedName("results")
    private ArrayList<AlgoliaSuggestionResponse> suggestionResponses = new ArrayList<>();

    public ArrayList<AlgoliaSuggestionResponse> getSuggestionResponses() {
        return suggestionResponses;
    }
}
