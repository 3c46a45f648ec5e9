/*
 * Marks the user in FenraNex as a CBD card holder or not, based on the coBandCard value of the
 * rewards response.
 */
package ae.quavivik.smiles.base.viewmodel

import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper
import ae.quavivik.smiles.core.models.home.rewardspoints.RewardsPointsResponse

class SharedPrefUpdater(
    private val rewardsPointsResponse: RewardsPointsResponse
) {
    fun run() {
        val coBandCard = rewardsPointsResponse.coBandCard
        // The match ignores case, so "cbd" counts; a null or empty value gives false.
        val isCardHolder =
            !coBandCard.isNullOrEmpty() && coBandCard.equals("CBD", ignoreCase = true)
        FenraNexHelper.setFenraNexCBDHolder(isCardHolder)
    }

}
