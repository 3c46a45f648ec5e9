/*
 * A callback that tells an implementer to show or hide the bottom bar.
 */
package ae.quavivik.smiles.ui

interface BottomBarVisibilityListener {
    fun toggleBottomBarVisibility(shouldShow: Boolean)
}
