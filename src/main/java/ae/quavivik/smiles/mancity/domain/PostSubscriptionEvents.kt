/*
 * Closed set of three singleton events; a when over it must cover each.
 */
package ae.quavivik.smiles.mancity.domain

sealed class PostSubscriptionEvents {
    data object GetSubscriptionEvent: PostSubscriptionEvents()
    data object GetRewardEvent: PostSubscriptionEvents()
    data object GetSectionDetailsEvent: PostSubscriptionEvents()
}
