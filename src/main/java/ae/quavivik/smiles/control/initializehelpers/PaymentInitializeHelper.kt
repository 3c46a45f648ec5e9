/*
 * Gives the payment module a pay service ID taken from Secrets. The environment flag chooses
 * between the production and development values.
 */
package ae.quavivik.smiles.control.initializehelpers

import ae.quavivik.smiles.Secrets
import ae.quavivik.smiles.payment.PaymentModuleInitializer
import ae.quavivik.smiles.payment.PaymentModuleInitializerInterface

class PaymentInitializeHelper {
    fun initPaymentModule(secrets: Secrets?,isProductionEnvironment: Boolean){
        PaymentModuleInitializer.initializePaymentModule(object : PaymentModuleInitializerInterface{
            override val samsungPayServiceID: String?
                get() {
                    // Stays null when no Secrets was passed in or when the lookup fails.
                    var samsungServiceId: String? = null
                    try {
                        if (secrets != null) {
                            samsungServiceId = if (isProductionEnvironment) {
                                secrets.getSAMSUNG_PAY_SERVICE_PROD_ID("ae.quavivik.smiles")
                            } else {
                                secrets.getSAMSUNG_PAY_SERVICE_DEV_ID("ae.quavivik.smiles")
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        // Any Exception or Error from the lookup is printed and swallowed, so the
                        // getter returns null instead of throwing.
                        e.printStackTrace()
                    } catch (e1: java.lang.Error) {
                        e1.printStackTrace()
                    }
                    return samsungServiceId
                }
        })
    }
}
