/*
 * Declares an empty marker interface with no methods to implement.
 */
package ae.quavivik.smiles.payment.samsungpay.interfaces

interface SPayNormalSheetResultListener
