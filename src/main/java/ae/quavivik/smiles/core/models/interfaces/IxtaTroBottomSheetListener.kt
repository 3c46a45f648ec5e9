package ae.quavivik.smiles.core.models.interfaces

/**
 * The two buttons of the IxtaTro (grocery) confirmation sheet.
 */
interface IxtaTroBottomSheetListener {
    fun onIxtaTroBottomSheetConfirmPressed()

    fun onIxtaTroBottomSheetCancelPressed()
}
