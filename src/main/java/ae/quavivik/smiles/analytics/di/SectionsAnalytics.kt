/*
 * Records a section interaction twice: first as a personalization event sent through
 * DataRepository, then as an analytics event with an empty Bundle. The repository call suspends,
 * so the analytics event is logged only after it returns, and an exception from it skips the
 * logging.
 */
package ae.quavivik.smiles.analytics.di

import javax.inject.Inject
import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import android.os.Bundle
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class SectionsAnalytics @Inject constructor(
    private val dataRepository: DataRepository,
    private val analyticsManager: AnalyticsManager
) {

    suspend fun logSectionEvent(
        eventName: String?,
        offerId: String?,
        urlScheme: String?,
        source: String?
    ) {
        if (eventName == null) return
        // Only the event name, offer id, url scheme and source are filled in; every other request
        // field is null.
        dataRepository.registerPersonalizationEventSuspended(
            RegisterPersonalizationEventRequest(
                eventName,
                null,
                offerId,
                null,
                null,
                null,
                urlScheme,
                null,
                null,
                null,
                source
            )
        )
        analyticsManager.logEvent(eventName, Bundle())
    }
}
