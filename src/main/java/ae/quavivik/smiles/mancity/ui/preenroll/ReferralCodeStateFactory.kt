/*
 * Each call creates a new Compose state for a referral code, starting as an empty string.
 */
package ae.quavivik.smiles.mancity.ui.preenroll

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ReferralCodeStateFactory : (() -> MutableState<String>) {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
