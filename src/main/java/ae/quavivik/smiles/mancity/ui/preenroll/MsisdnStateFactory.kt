/*
 * Creates a Compose state seeded with the msisdn read from shared preferences at call time; later
 * stored changes are not reflected.
 */
package ae.quavivik.smiles.mancity.ui.preenroll

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object MsisdnStateFactory : (() -> MutableState<String>) {
    override fun invoke(): MutableState<String> = mutableStateOf(SharedPreferencesManager.getInstance().msisdn)
}
