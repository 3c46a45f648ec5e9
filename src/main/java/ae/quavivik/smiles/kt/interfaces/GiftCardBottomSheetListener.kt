/*
 * Callback contract for opening gift details or validating an entered gift card string.
 */
package ae.quavivik.smiles.kt.interfaces

interface GiftCardBottomSheetListener {
    fun openGiftDetail()
    fun validateGiftCard(giftCard: String)
}
