// Stand-in for androidx.compose.material:material (M2) snackbars: SnackbarHostState,
// SnackbarData, SnackbarDuration, SnackbarResult and Snackbar (SnackbarHost is in SnackbarHost.kt).
// The host state queues messages like M2's; the bar itself hands on to material3's Snackbar.
package androidx.compose.material

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

enum class SnackbarDuration { Short, Long, Indefinite }

enum class SnackbarResult { Dismissed, ActionPerformed }

interface SnackbarData {
    val message: String
    val actionLabel: String?
    val duration: SnackbarDuration
    fun performAction()
    fun dismiss()
}

@Stable
class SnackbarHostState {
    private val mutex = Mutex()

    var currentSnackbarData by mutableStateOf<SnackbarData?>(null)
        private set

    /** Shows the message once the ones before it are gone; returns how it was dismissed. */
    suspend fun showSnackbar(
        message: String,
        actionLabel: String? = null,
        duration: SnackbarDuration = SnackbarDuration.Short
    ): SnackbarResult = mutex.withLock {
        try {
            suspendCancellableCoroutine { continuation ->
                currentSnackbarData = SnackbarDataImpl(message, actionLabel, duration, continuation)
            }
        } finally {
            currentSnackbarData = null
        }
    }

    private class SnackbarDataImpl(
        override val message: String,
        override val actionLabel: String?,
        override val duration: SnackbarDuration,
        private val continuation: CancellableContinuation<SnackbarResult>
    ) : SnackbarData {
        override fun performAction() {
            if (continuation.isActive) continuation.resume(SnackbarResult.ActionPerformed)
        }

        override fun dismiss() {
            if (continuation.isActive) continuation.resume(SnackbarResult.Dismissed)
        }
    }
}

/**
 * Draws material3's Snackbar, so its shape, colours and elevation come from material3 defaults
 * rather than M2's. M2's shape, backgroundColor, contentColor, actionColor and elevation
 * parameters are not offered here.
 */
@Composable
fun Snackbar(
    snackbarData: SnackbarData,
    modifier: Modifier = Modifier,
    actionOnNewLine: Boolean = false
) {
    val actionLabel = snackbarData.actionLabel
    androidx.compose.material3.Snackbar(
        modifier = modifier.padding(12.dp),
        action = if (actionLabel != null) {
            @Composable {
                TextButton(onClick = { snackbarData.performAction() }) { Text(actionLabel) }
            }
        } else null,
        actionOnNewLine = actionOnNewLine
    ) {
        Text(snackbarData.message)
    }
}
