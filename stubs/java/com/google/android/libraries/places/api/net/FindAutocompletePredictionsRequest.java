// Stand-in for the Google Places SDK: an autocomplete query.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FindAutocompletePredictionsRequest {
    private final String query;
    private final List<String> countries;
    private final AutocompleteSessionToken sessionToken;
    private FindAutocompletePredictionsRequest(Builder b) { query = b.query; countries = b.countries; sessionToken = b.sessionToken; }
    public String getQuery() { return query; }
    public List<String> getCountries() { return countries; }
    public AutocompleteSessionToken getSessionToken() { return sessionToken; }
    public static Builder builder() { return new Builder(); }
    public static FindAutocompletePredictionsRequest newInstance(String query) { return builder().setQuery(query).build(); }

    public static class Builder {
        private String query;
        private List<String> countries = Collections.emptyList();
        private AutocompleteSessionToken sessionToken;
        public Builder setQuery(String q) { query = q; return this; }
        public Builder setCountries(String... c) { countries = Arrays.asList(c); return this; }
        public Builder setCountries(List<String> c) { countries = c; return this; }
        public Builder setCountry(String c) { countries = Collections.singletonList(c); return this; }
        public Builder setSessionToken(AutocompleteSessionToken t) { sessionToken = t; return this; }
        public FindAutocompletePredictionsRequest build() { return new FindAutocompletePredictionsRequest(this); }
    }
}
