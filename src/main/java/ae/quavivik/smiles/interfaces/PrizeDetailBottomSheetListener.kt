/*
 * Single no-argument callback, closeSpinWhealAction, for implementers to handle when invoked.
 */
package ae.quavivik.smiles.interfaces

interface PrizeDetailBottomSheetListener {
    fun closeSpinWhealAction()

}
