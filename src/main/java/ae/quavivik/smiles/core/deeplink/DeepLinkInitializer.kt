package ae.quavivik.smiles.core.deeplink

import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInitializerInterface

class DeepLinkInitializer() {
    var deepLinkInitializerInterface: DeepLinkInitializerInterface? = null
        private set

    companion object {
        /**
         * Set only by initializeDeepLinkModule. Reading it before that call throws, and each later
         * call replaces it.
         */
        lateinit var instance: DeepLinkInitializer
        fun initializeDeepLinkModule(deepLinkInitializerInterface: DeepLinkInitializerInterface) : DeepLinkInitializer {
            instance = DeepLinkInitializer(deepLinkInitializerInterface)
            return instance
        }
    }

    constructor(deepLinkInitializerInterface: DeepLinkInitializerInterface) : this() {
        this.deepLinkInitializerInterface = deepLinkInitializerInterface
    }



}
