/*
 * Callback contract that delivers one SPayCustomSheetResult to whoever implements it.
 */
package ae.quavivik.smiles.payment.samsungpay.interfaces

import ae.quavivik.smiles.payment.samsungpay.SPayCustomSheetResult

interface SPayCustomSheetResultListener {
    fun onSamsungPayResultListener(samsungPayResult: SPayCustomSheetResult)
}
