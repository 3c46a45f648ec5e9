// Stand-in for the Google Places SDK: a request for one place's details.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import java.util.List;

public class FetchPlaceRequest {
    private final String placeId;
    private final List<Place.Field> placeFields;
    private final AutocompleteSessionToken sessionToken;
    private FetchPlaceRequest(String placeId, List<Place.Field> fields, AutocompleteSessionToken token) {
        this.placeId = placeId; this.placeFields = fields; this.sessionToken = token;
    }
    public static FetchPlaceRequest newInstance(String placeId, List<Place.Field> fields) { return new FetchPlaceRequest(placeId, fields, null); }
    public static Builder builder(String placeId, List<Place.Field> fields) { return new Builder(placeId, fields); }
    public String getPlaceId() { return placeId; }
    public List<Place.Field> getPlaceFields() { return placeFields; }
    public AutocompleteSessionToken getSessionToken() { return sessionToken; }

    public static class Builder {
        private final String placeId;
        private final List<Place.Field> fields;
        private AutocompleteSessionToken token;
        Builder(String placeId, List<Place.Field> fields) { this.placeId = placeId; this.fields = fields; }
        public Builder setSessionToken(AutocompleteSessionToken t) { token = t; return this; }
        public FetchPlaceRequest build() { return new FetchPlaceRequest(placeId, fields, token); }
    }
}
