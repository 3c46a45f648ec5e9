package ae.quavivik.smiles.core.models.base

/**
 * Holds the BaseRequestInterface that every BaseRequest copies its shared fields from.
 * Until initializeModelsModule runs, instance() gives an initializer without an interface.
 */
class ModelsModuleInitializer private constructor(
    val baseRequestInterface: BaseRequestInterface?
) {
    companion object {
        @Volatile
        private var instance: ModelsModuleInitializer = ModelsModuleInitializer(null)

        @JvmStatic
        fun instance(): ModelsModuleInitializer = instance

        /** Replaces the shared instance with one backed by the given interface. */
        @JvmStatic
        fun initializeModelsModule(baseRequestInterface: BaseRequestInterface): ModelsModuleInitializer {
            instance = ModelsModuleInitializer(baseRequestInterface)
            return instance
        }
    }
}
