// Stand-in for the Google Places SDK: the Places API client. The Places web service is not
// reachable here, so every request fails with an ApiException (NETWORK_ERROR).
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PlacesClient {
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return Tasks.forException(unreachable());
    }
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Tasks.forException(unreachable());
    }
    private static ApiException unreachable() {
        return new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, "Places API not reachable"));
    }
}
