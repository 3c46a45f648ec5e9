/*
 * Screen state for inviting friends, holding loading and error flags and the invite response,
 * which is null until set.
 */
package ae.quavivik.smiles.mancity.ui.states

import ae.quavivik.smiles.core.models.mancity.InviteFriendsResponse

data class InviteFriendsState(
    val isLoading: Boolean = false,
    private val hasError: Boolean = false,
    val inviteFriendsResponse: InviteFriendsResponse? = null
)
