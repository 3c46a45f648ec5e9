// Stand-in for Huawei HMS Site Kit (com.huawei.hms:site): callbacks of a search.
package com.huawei.hms.site.api;

import com.huawei.hms.site.api.model.SearchStatus;

public interface SearchResultListener<T> {
    void onSearchResult(T result);
    void onSearchError(SearchStatus status);
}
