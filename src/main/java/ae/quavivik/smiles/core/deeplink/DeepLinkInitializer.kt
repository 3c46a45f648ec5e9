/*
 * Holds the single DeepLinkInitializer whose DeepLinkInitializerInterface the deep-link processors
 * use to get screens, intents and sheets. initializeDeepLinkModule must run before any processor
 * reads instance, because reading an unset lateinit property throws.
 */
package ae.quavivik.smiles.core.deeplink

import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInitializerInterface

class DeepLinkInitializer() {
    /**
     * The JVM name is changed so this property's generated getter does not clash with the explicit
     * getDeepLinkInitializerInterface below; instance and getInstance work the same way.
     */
    @get:JvmName("deepLinkInitializerInterfaceValue")
    var deepLinkInitializerInterface: DeepLinkInitializerInterface? = null
        private set

    /** Getter-style accessor, which most callers use. */
    fun getDeepLinkInitializerInterface(): DeepLinkInitializerInterface? = deepLinkInitializerInterface

    companion object {
        @get:JvmName("instanceValue")
        lateinit var instance: DeepLinkInitializer

        /** Getter-style accessor, which most callers use. */
        @JvmStatic
        fun getInstance(): DeepLinkInitializer = instance

        /**
         * Each call replaces the previous instance, so processors see the interface from the
         * latest call.
         */
        fun initializeDeepLinkModule(deepLinkInitializerInterface: DeepLinkInitializerInterface) : DeepLinkInitializer {
            instance = DeepLinkInitializer(deepLinkInitializerInterface)
            return instance
        }
    }

    constructor(deepLinkInitializerInterface: DeepLinkInitializerInterface) : this() {
        this.deepLinkInitializerInterface = deepLinkInitializerInterface
    }



}
