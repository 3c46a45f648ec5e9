/*
 * Holds a single process-wide AnalyticsModuleInitializer in a lateinit companion field;
 * initializeAnalyticsModule must run before instance is read, and each call replaces the previous
 * instance.
 */
package ae.quavivik.smiles.analytics

class AnalyticsModuleInitializer(
    val analyticsInitializerInterface: AnalyticsModuleInitializerInterface? = null
) {

    companion object {
        lateinit var instance: AnalyticsModuleInitializer

        fun initializeAnalyticsModule(
            analyticsInitializerInterface: AnalyticsModuleInitializerInterface
        ): AnalyticsModuleInitializer {
            instance = AnalyticsModuleInitializer(
                analyticsInitializerInterface = analyticsInitializerInterface
            )

            return instance
        }
    }
}
