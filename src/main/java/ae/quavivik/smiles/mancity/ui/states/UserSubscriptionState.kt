/*
 * Lists three user subscription states, from NONE to POST_ENROLLED.
 */
package ae.quavivik.smiles.mancity.ui.states

enum class UserSubscriptionState {
    NONE,
    PRE_ENROLLED,
    POST_ENROLLED
}
