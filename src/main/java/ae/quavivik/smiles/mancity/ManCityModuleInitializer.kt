/*
 * Holds one module-wide instance wrapping an optional initializer interface. Each
 * initializeManCityModule call replaces it.
 */
package ae.quavivik.smiles.mancity

class ManCityModuleInitializer(private var initializerInterface: ModuleInitializerInterface? = null) {
    companion object {
        /**
         * Reading this before initializeManCityModule runs throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: ManCityModuleInitializer
        fun initializeManCityModule(initializerInterface: ModuleInitializerInterface): ManCityModuleInitializer {
            instance = ManCityModuleInitializer(initializerInterface)
            return instance
        }
    }
}
