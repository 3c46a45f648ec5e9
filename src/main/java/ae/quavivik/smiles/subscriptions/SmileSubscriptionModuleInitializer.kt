/*
 * Keeps one shared initializer that holds the host's callback interface, created through the
 * companion factory.
 */
package ae.quavivik.smiles.subscriptions

class SmileSubscriptionModuleInitializer() {

    var initializerInterface: SmileSubscriptionModuleInitializerInterface? = null
        private set

    constructor(initializerInterface: SmileSubscriptionModuleInitializerInterface?) : this() {
        this.initializerInterface = initializerInterface
    }

    companion object {
        /**
         * Reading this before initializeSmilesSubscriptionModule runs throws
         * UninitializedPropertyAccessException, and each later call replaces the stored instance.
         */
        lateinit var instance: SmileSubscriptionModuleInitializer
        fun initializeSmilesSubscriptionModule(initializerInterface: SmileSubscriptionModuleInitializerInterface):SmileSubscriptionModuleInitializer {
            instance = SmileSubscriptionModuleInitializer(initializerInterface)
            return instance
        }
    }

}
