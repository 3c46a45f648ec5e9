package com.ixtatro.shoppercore.model.algoliaModels;

import java.io.Serializable;

/**
 * One exact match of a query suggestion: the object id of the matching record and the index it
 * came from.
 */
public class ExactMatchModel implements Serializable {

    private String id;
    private String index;

    public ExactMatchModel() {
    }

    public ExactMatchModel(String id, String index) {
        this.id = id;
        this.index = index;
    }

    public String getId() {
        return id;
    }

    public String getIndex() {
        return index;
    }
}
