/*
 * Two separate callbacks, cancel and confirm, that implementers handle per press.
 */
package ae.quavivik.smiles.interfaces

interface BottomSheetCancelConfirmListener {
    fun onBottomSheetCancelPressed()
    fun onBottomSheetConfirmPressed()
}
