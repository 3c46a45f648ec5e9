/*
 * Screen state for choosing a player, holding the player list, the current selection and a default
 * selection kept as two strings.
 */
package ae.quavivik.smiles.mancity.ui.states

import ae.quavivik.smiles.basecompose.uistate.BaseUIState
import ae.quavivik.smiles.core.models.mancity.Player

/**
 * players defaults to an empty list, selectedPlayer starts null and both default strings start
 * empty, and the selection fields are var.
 */
data class PlayersListState(
    val players: List<Player>? = arrayListOf(),
    var selectedPlayer: Player? = null,
    var defaultSelectedPlayer: String = "",
    var defaultSelectedPlayerId: String = "",
    override val isLoading: Boolean = false,
    override val hasError: Boolean = false
) : BaseUIState(isLoading, hasError)
