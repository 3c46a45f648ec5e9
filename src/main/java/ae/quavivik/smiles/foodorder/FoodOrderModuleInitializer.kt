/*
 * Keeps one shared FoodOrderModuleInitializer holding the supplied
 * FoodOrderModuleInitializerInterface, and each initializeFoodOrderModule call replaces it.
 */
package ae.quavivik.smiles.foodorder

class FoodOrderModuleInitializer() {
    var initializerInterface: FoodOrderModuleInitializerInterface? = null
        private set

    constructor(initializerInterface: FoodOrderModuleInitializerInterface) : this() {
        this.initializerInterface = initializerInterface
    }

    companion object {
        /**
         * Reading this before initializeFoodOrderModule runs throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: FoodOrderModuleInitializer

        fun initializeFoodOrderModule(initializerInterface: FoodOrderModuleInitializerInterface): FoodOrderModuleInitializer {
            instance = FoodOrderModuleInitializer(initializerInterface)
            return instance
        }
    }
}
