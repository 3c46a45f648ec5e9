/*
 * Holds an optional enroll response; the private message is not readable from outside, but it
 * still counts in equals and toString.
 */
package ae.quavivik.smiles.login.ui.userdetail

import ae.quavivik.smiles.core.models.login.enroll.EnrollResponse

data class OnMegaPromoFailure(
    private val message: String? = null,
    val enrollData: EnrollResponse? = null
)
