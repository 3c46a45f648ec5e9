/*
 * Two subscription segments, each tied to the string kept in segmentName.
 */
package ae.quavivik.smiles.core.models.giftcard

enum class GiftCodeSubscriptionSegment(val segmentName: String) {
    EXPLORER("smilesExplorer"),
    LIFESTYLE("lifestyle")
}
