/*
 * Two constants, UNSUBSCRIBED then SUBSCRIBED, whose ordinals follow declaration order.
 */
package ae.quavivik.smiles.core.models.sections

enum class SMILE_EXPLORER_TYPE {
    UNSUBSCRIBED,
    SUBSCRIBED
}
