/*
 * Carries one custom-sheet payment outcome: the credential on success, error details on failure.
 */
package ae.quavivik.smiles.payment.samsungpay

import android.os.Bundle

class SPayCustomSheetResult(val isSuccess: Boolean, val paymentCredentialJson: String, private val errorCode: Int, val errorData: Bundle?)
