/*
 * Builds the date picker's dismiss handler, which only closes the dialog and sets no date.
 */
package ae.quavivik.smiles.login.ui.userdetail

import androidx.compose.runtime.MutableState

fun dobDatePickerDismissAction(openDialog: MutableState<Boolean>): () -> Unit {
    return {
        openDialog.value = false // Close the dialog
    }
}
