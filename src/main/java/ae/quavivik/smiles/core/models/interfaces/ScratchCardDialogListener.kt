package ae.quavivik.smiles.core.models.interfaces

/**
 * Told when the scratch card was used, so its banner can go.
 */
interface ScratchCardDialogListener {
    fun hideScratchCardBanner()
}
