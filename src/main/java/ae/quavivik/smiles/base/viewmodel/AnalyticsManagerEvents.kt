package ae.quavivik.smiles.base.viewmodel

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import androidx.core.os.bundleOf

/**
 * Logs the event [name] with the given key/value parameters, put into one Bundle.
 */
fun AnalyticsManager.logEvent(
    name: String,
    parameters: Pair<String, Any?>,
    vararg moreParameters: Pair<String, Any?>
) {
    logEvent(name, bundleOf(parameters, *moreParameters))
}

/**
 * Logs the event [name] with the given key/value parameters, put into one Bundle.
 */
fun AnalyticsManager.logEvent(name: String, parameters: List<Pair<String, Any?>>) {
    logEvent(name, bundleOf(*parameters.toTypedArray()))
}
