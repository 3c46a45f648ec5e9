/*
 * Two constants, LANDING then UPDATES, whose ordinals follow declaration order.
 */
package ae.quavivik.smiles.core.models.sections

enum class MANCITY_POST_ENROLLED_TYPE {
    LANDING,
    UPDATES
}
