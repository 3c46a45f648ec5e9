/*
 * Holds team news state; the flags go to BaseUIState, and the news list defaults to empty rather
 * than null.
 */
package ae.quavivik.smiles.mancity.ui.states

import ae.quavivik.smiles.basecompose.uistate.BaseUIState
import ae.quavivik.smiles.core.models.mancity.TeamNews

data class TeamNewsState(
    override val isLoading: Boolean = false,
    override val hasError: Boolean = false,
    val teamNews: List<TeamNews> = emptyList()
) : BaseUIState(isLoading, hasError)
