/*
 * Keeps one process-wide InsuranceModuleInitializer that initializeInsuranceModule creates and
 * stores in instance. Every call replaces the stored object, and reading instance before the first
 * call throws UninitializedPropertyAccessException.
 */
package ae.quavivik.smiles.insurancenew

class InsuranceModuleInitializer(
    private var initializerInterface: InsuranceInitializerInterface? = null
) {
    companion object {
        lateinit var instance: InsuranceModuleInitializer
        fun initializeInsuranceModule(initializerInterface: InsuranceInitializerInterface): InsuranceModuleInitializer {
            instance = InsuranceModuleInitializer(
                initializerInterface = initializerInterface
            )
            return instance
        }
    }
}
