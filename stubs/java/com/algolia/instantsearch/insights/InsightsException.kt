// Stand-in for Algolia InstantSearch Insights (com.algolia:instantsearch-insights-android): Insights errors.
package com.algolia.instantsearch.insights

open class InsightsException(message: String? = null) : Exception(message) {
    class IndexNotRegistered : InsightsException("No index was registered with Insights.register().")
    class NoUserToken : InsightsException("No user token was set.")
}
