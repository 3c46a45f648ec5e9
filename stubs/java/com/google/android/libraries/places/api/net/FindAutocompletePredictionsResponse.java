// Stand-in for the Google Places SDK: the suggestions for an autocomplete query.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import java.util.List;

public class FindAutocompletePredictionsResponse {
    private final List<AutocompletePrediction> predictions;
    private FindAutocompletePredictionsResponse(List<AutocompletePrediction> p) { predictions = p; }
    public static FindAutocompletePredictionsResponse newInstance(List<AutocompletePrediction> p) { return new FindAutocompletePredictionsResponse(p); }
    public List<AutocompletePrediction> getAutocompletePredictions() { return predictions; }
}
