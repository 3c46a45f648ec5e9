package com.ixtatro.shoppercore.webcalls;

/**
 * Result of a search made against the Algolia indexes. onSuccess gets the parsed response model
 * of the call; onFail gets the error, the String "101" when the search found nothing.
 */
public interface AlgoliaCallback {

    void onSuccess(Object result);

    void onFail(Object error);
}
