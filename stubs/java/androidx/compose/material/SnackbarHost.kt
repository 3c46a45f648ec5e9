// Stand-in for androidx.compose.material:material (M2) SnackbarHost, in SnackbarHost.kt as M2 has
// it: libraries built on M2 (accompanist's insets Scaffold) link to SnackbarHostKt. It shows the
// host state's current message for its duration, then dismisses it.
package androidx.compose.material

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

@Composable
fun SnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    snackbar: @Composable (SnackbarData) -> Unit = { Snackbar(it) }
) {
    val currentSnackbarData = hostState.currentSnackbarData
    LaunchedEffect(currentSnackbarData) {
        if (currentSnackbarData != null) {
            val millis = when (currentSnackbarData.duration) {
                SnackbarDuration.Indefinite -> Long.MAX_VALUE
                SnackbarDuration.Long -> 10000L
                SnackbarDuration.Short -> 4000L
            }
            delay(millis)
            currentSnackbarData.dismiss()
        }
    }
    Box(modifier) {
        if (currentSnackbarData != null) snackbar(currentSnackbarData)
    }
}
