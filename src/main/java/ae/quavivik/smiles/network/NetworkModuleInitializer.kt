/*
 * Holds the network settings in a process-wide instance set by initializeNetworkModule. Reading
 * instance before that call throws UninitializedPropertyAccessException, and each later call
 * replaces the instance.
 */
package ae.quavivik.smiles.network

class NetworkModuleInitializer(
    networkInitializerInterface: NetworkInitializerInterface? = null
) {
    var networkInitializerInterface: NetworkInitializerInterface? = null
        private set

    companion object {
        lateinit var instance: NetworkModuleInitializer

        fun initializeNetworkModule(
            networkInitializerInterface: NetworkInitializerInterface
        ): NetworkModuleInitializer {
            instance = NetworkModuleInitializer(networkInitializerInterface)
            return instance
        }
    }

    /**
     * The property's setter is private, so the constructor argument is fixed once copied here.
     */
    init {
        this.networkInitializerInterface = networkInitializerInterface
    }
}
