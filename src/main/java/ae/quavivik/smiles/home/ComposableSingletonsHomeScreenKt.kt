/*
 * Holds one shared composable that shows home-screen snackbars through BaseSnackbar with a green
 * check icon.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.basecompose.component.BaseSnackbar

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

/**
 * Each SnackbarData given is passed on unchanged.
 */
object ComposableSingletonsHomeScreenKt {

    // Snackbar shown on the home screen
    internal val lambda1: @Composable (SnackbarData) -> Unit = {
        BaseSnackbar(it, R.drawable.ic_green_check)
    }
}
