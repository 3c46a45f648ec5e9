/*
 * Pairs an optional enroll response with optional mega promo data, both null by default; only the
 * promo data is readable from outside.
 */
package ae.quavivik.smiles.login.ui.userdetail

import ae.quavivik.smiles.core.models.login.enroll.EnrollResponse
import ae.quavivik.smiles.core.models.welcome.getmegapromos.GetMegaPromosResponse

data class OnMegaPromoSuccess(
    private val enrollData: EnrollResponse? = null,
    val megaPromoData: GetMegaPromosResponse? = null
)
