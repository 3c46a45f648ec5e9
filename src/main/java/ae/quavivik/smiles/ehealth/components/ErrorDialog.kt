/*
 * Shows a fixed-text error dialog while isShow is true. The caller owns that flag and must clear
 * it in onDismiss, because both the OK button and a dismiss request only invoke that callback.
 */
package ae.quavivik.smiles.ehealth.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun ErrorDialog(
    isShow: Boolean,
    onDismiss: () -> Unit
) {
    // When isShow is false nothing is emitted, which removes the dialog from composition.
    if (isShow) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = onDismiss) {
                    EhealthBaseText(text = "OK")
                }
            },
            title = {
                EhealthBaseText(text = "Oops")
            },
            text = {
                EhealthBaseText(text = "Something went wrong. Please try again.")
            }
        )
    }
}
