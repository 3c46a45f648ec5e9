/*
 * Holds an immutable result for the gamification calls: a loading flag, an error value and one
 * nullable field for each success response.
 */
package ae.quavivik.smiles.home.sharedviewmodel

import ae.quavivik.smiles.core.models.gamification.getdailyscratchcard.GetDailyScratchCardResponse
import ae.quavivik.smiles.core.models.gamification.getlotteryseries.BeginSpinTheWheel
import ae.quavivik.smiles.core.models.gamification.gettreasurechest.TreasureChestResponse

data class GamificationResponseStateV2(
    val onLoading: Boolean = false,
    val onError: Boolean? = null,
    val onGetDailyScratchCardSuccess: GetDailyScratchCardResponse? = null,
    val onGetTreasureChestSuccess: TreasureChestResponse? = null,
    val onGetSpinTheWheelSuccess: BeginSpinTheWheel? = null,
    val viewType: String? = null,
)
