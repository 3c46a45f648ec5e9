/*
 * Keeps one shared instance that carries the host's HomeModuleInitializerInterface.
 */
package ae.quavivik.smiles.home

class HomeModuleInitializer(val initializerInterface: HomeModuleInitializerInterface? = null) {

    companion object {
        /**
         * Reading this before initializeHomeModule runs throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: HomeModuleInitializer

        fun initializeHomeModule(initializerInterface: HomeModuleInitializerInterface): HomeModuleInitializer {
            instance = HomeModuleInitializer(initializerInterface)
            return instance
        }
    }

}
