/*
 * Holds the module's one shared entry object: initializePaymentModule builds it from the given
 * interface and stores it in the lateinit instance, which must be set before anything reads it.
 */
package ae.quavivik.smiles.payment

class PaymentModuleInitializer {

    var initializerInterface: PaymentModuleInitializerInterface? = null
        private set

    constructor()

    constructor(initializerInterface: PaymentModuleInitializerInterface) {
        this.initializerInterface = initializerInterface
    }

    companion object {
        lateinit var instance: PaymentModuleInitializer
        fun initializePaymentModule(initializerInterface: PaymentModuleInitializerInterface): PaymentModuleInitializer {
            instance = PaymentModuleInitializer(initializerInterface)
            return instance
        }
    }
}
