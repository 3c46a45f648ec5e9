/*
 * Closed set of two singleton events, matchable exhaustively in a when.
 */
package ae.quavivik.smiles.mancity.domain

sealed class InviteFriendsEvent {
    data object GetInviteFriendsCode: InviteFriendsEvent()
    data object AddPersonalizedEvent: InviteFriendsEvent()
}
