// Stand-in for Algolia InstantSearch Insights (com.algolia:instantsearch-insights-android): the objects an event is about.
package com.algolia.instantsearch.insights.event

sealed class EventObjects {
    data class IDs(val objectIDs: List<String>) : EventObjects() {
        constructor(vararg objectIDs: String) : this(objectIDs.toList())
    }

    data class Filters(val filters: List<String>) : EventObjects() {
        constructor(vararg filters: String) : this(filters.toList())
    }
}
