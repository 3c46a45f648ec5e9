/*
 * Three callbacks: play, view prize with a reward size, and cancel.
 */
package ae.quavivik.smiles.interfaces

interface ConfirmPlayBottomSheetListener {
    fun onPlayPressed()
    fun onViewPrizePressed(rewardSize:Int)
    fun onSheetCancelPressed()
}
