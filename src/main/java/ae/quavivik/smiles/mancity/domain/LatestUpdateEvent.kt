/*
 * Closed set of two singleton events for exhaustive when matching.
 */
package ae.quavivik.smiles.mancity.domain

sealed class LatestUpdateEvent {
    data object GetTeamNews : LatestUpdateEvent()
    data object GetTeamRanking : LatestUpdateEvent()
}
