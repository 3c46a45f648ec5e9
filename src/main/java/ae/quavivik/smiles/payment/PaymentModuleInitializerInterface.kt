/*
 * Supplies the service ID that the payment helper puts into its partner info.
 */
package ae.quavivik.smiles.payment

interface PaymentModuleInitializerInterface {
    val samsungPayServiceID: String?
}
