package ae.quavivik.smiles.ui.error

/** How SmileErrorView shows an error: as a dialog over the screen or filling the screen. */
enum class SmileErrorViewType {
    VIEW_TYPE_DIALOG,
    VIEW_TYPE_FULL_SCREEN,
}
