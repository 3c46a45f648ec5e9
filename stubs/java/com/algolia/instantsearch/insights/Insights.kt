// Stand-in for Algolia InstantSearch Insights (com.algolia:instantsearch-insights-android): click,
// conversion and view events for an index. There is no Algolia server here: events are validated
// and queued in memory (readable with getQueuedEvents) instead of being sent.
package com.algolia.instantsearch.insights

import android.content.Context
import com.algolia.instantsearch.insights.event.EventObjects
import java.util.Collections

class Insights private constructor(
    val appId: String,
    val apiKey: String,
    val indexName: String,
    val configuration: Configuration
) {
    class Configuration @JvmOverloads constructor(
        val connectTimeoutInMilliseconds: Int,
        val readTimeoutInMilliseconds: Int,
        val defaultUserToken: String? = null
    )

    data class Event(
        val type: String,
        val eventName: String,
        val indexName: String,
        val userToken: String,
        val timestamp: Long,
        val objects: EventObjects,
        val queryId: String? = null,
        val positions: List<Int>? = null
    )

    var userToken: String? = configuration.defaultUserToken
    /**
     * Never read here, as nothing is uploaded; Algolia's Insights sends queued events once this
     * many have gathered.
     */
    var minBatchSize: Int = 10
    var enabled: Boolean = true
    private val queue = Collections.synchronizedList(ArrayList<Event>())

    fun getQueuedEvents(): List<Event> = ArrayList(queue)

    private fun add(type: String, eventName: String, objects: EventObjects, timestamp: Long, queryId: String? = null, positions: List<Int>? = null) {
        val token = userToken ?: throw InsightsException.NoUserToken()
        if (eventName.isEmpty()) throw InsightsException("eventName must not be empty.")
        if (!enabled) return
        queue.add(Event(type, eventName, indexName, token, timestamp, objects, queryId, positions))
    }

    @JvmOverloads
    fun viewed(eventName: String, objectIDs: EventObjects.IDs, timestamp: Long = System.currentTimeMillis()) =
        add("view", eventName, objectIDs, timestamp)

    @JvmOverloads
    fun clickedAfterSearch(eventName: String, queryId: String, objectIDs: EventObjects.IDs, positions: List<Int>, timestamp: Long = System.currentTimeMillis()) {
        if (objectIDs.objectIDs.size != positions.size) throw InsightsException("objectIDs and positions must have the same size.")
        add("click", eventName, objectIDs, timestamp, queryId, positions)
    }

    @JvmOverloads
    fun convertedAfterSearch(eventName: String, queryId: String, objectIDs: EventObjects.IDs, timestamp: Long = System.currentTimeMillis()) =
        add("conversion", eventName, objectIDs, timestamp, queryId)

    companion object {
        private val insightsMap = HashMap<String, Insights>()
        private var lastRegistered: Insights? = null

        @JvmStatic
        fun register(context: Context, appId: String, apiKey: String, indexName: String, configuration: Configuration): Insights {
            val insights = Insights(appId, apiKey, indexName, configuration)
            synchronized(insightsMap) {
                insightsMap[indexName] = insights
                lastRegistered = insights
            }
            return insights
        }

        @JvmStatic
        fun shared(): Insights = synchronized(insightsMap) { lastRegistered } ?: throw InsightsException.IndexNotRegistered()

        @JvmStatic
        fun shared(indexName: String): Insights = synchronized(insightsMap) { insightsMap[indexName] } ?: throw InsightsException.IndexNotRegistered()
    }
}
