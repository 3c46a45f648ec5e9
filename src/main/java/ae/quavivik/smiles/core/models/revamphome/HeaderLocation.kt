/*
 * Immutable pair of a nickname and location text, both non-null.
 */
package ae.quavivik.smiles.core.models.revamphome

data class HeaderLocation(
    val nickName: String,
    val location: String
)
