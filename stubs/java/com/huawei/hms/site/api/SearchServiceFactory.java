// Stand-in for Huawei HMS Site Kit (com.huawei.hms:site): creates a SearchService. HMS Core is
// not present here, so every search reports an error status to its listener.
package com.huawei.hms.site.api;

import android.content.Context;
import com.huawei.hms.site.api.model.SearchStatus;

public final class SearchServiceFactory {
    private SearchServiceFactory() {}
    public static SearchService create(Context context, String apiKey) {
        return (request, listener) -> listener.onSearchError(new SearchStatus("907135000", "HMS Core is not available on this device"));
    }
}
