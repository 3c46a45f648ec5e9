/*
 * Holds four shared composable lambdas: the first three emit nothing, while `lambda-4` shows
 * BaseBottomContentDisplay called with no arguments.
 */
package ae.quavivik.smiles.basecompose.component

import androidx.compose.runtime.Composable

object ComposableSingletonsBaseBottomSheetKt {
    internal val `lambda-1`: @Composable () -> Unit = {}

    internal val `lambda-2`: @Composable () -> Unit = {}

    internal val `lambda-3`: @Composable () -> Unit = {}

    @JvmField
    internal val `lambda-4`: @Composable () -> Unit = {
        BaseBottomContentDisplay()
    }
}
