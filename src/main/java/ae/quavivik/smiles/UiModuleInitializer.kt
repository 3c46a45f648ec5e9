/*
 * Holds one process-wide UiModuleInitializer wrapping the given interface implementation; call
 * initializeAppModule before reading instance.
 */
package ae.quavivik.smiles

class UiModuleInitializer(val initializerInterface: UiModuleInitializerInterface?=null) {

    companion object {
        lateinit var instance: UiModuleInitializer
        fun initializeAppModule(initializerInterface: UiModuleInitializerInterface)
        : UiModuleInitializer {
            // Each call replaces any earlier instance.
            instance = UiModuleInitializer(initializerInterface)
            return instance
        }
        /**
         * Throws UninitializedPropertyAccessException if read first.
         */
        fun instance() = instance
    }

}
