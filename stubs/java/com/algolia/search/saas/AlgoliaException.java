// Stand-in for the Algolia Android client (com.algolia:algoliasearch-android): a failed request.
package com.algolia.search.saas;

public class AlgoliaException extends Exception {
    private final int statusCode;
    public AlgoliaException(String message) { this(message, 0); }
    public AlgoliaException(String message, int statusCode) { super(message); this.statusCode = statusCode; }
    public int getStatusCode() { return statusCode; }
    public boolean isTransient() { return statusCode == 0 || statusCode / 100 == 5; }
}
