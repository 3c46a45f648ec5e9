/*
 * Holds team ranking state; the loading and error flags are forwarded to BaseUIState, and the
 * rankings default to an empty list.
 */
package ae.quavivik.smiles.mancity.ui.states

import ae.quavivik.smiles.basecompose.uistate.BaseUIState
import ae.quavivik.smiles.core.models.mancity.ManCityTeamRanking

data class TeamRankingState(
    override val isLoading: Boolean = false,
    override val hasError: Boolean = false,
    val teamRanking: List<ManCityTeamRanking> = emptyList()
) : BaseUIState(isLoading, hasError)
