// Stand-in for Huawei HMS Site Kit (com.huawei.hms:site): the place search service.
package com.huawei.hms.site.api;

import com.huawei.hms.site.api.model.TextSearchRequest;
import com.huawei.hms.site.api.model.TextSearchResponse;

public interface SearchService {
    void textSearch(TextSearchRequest request, SearchResultListener<TextSearchResponse> listener);
}
