/*
 * Builds the confirm handler for the date-of-birth picker, which closes the dialog and then passes
 * the picked date to onDateSet.
 */
package ae.quavivik.smiles.login.ui.userdetail

import ae.quavivik.smiles.login.viewmodels.UserDetailsViewModel
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState

fun dobDatePickerConfirmAction(
    openDialog: MutableState<Boolean>,
    viewModel: UserDetailsViewModel,
    datePickerState: DatePickerState
): () -> Unit {
    return {
        openDialog.value = false // Close the dialog
        // selectedDateMillis is null when no date is picked, and it is handed to onDateSet
        // unchanged.
        onDateSet(viewModel, datePickerState.selectedDateMillis)
    }
}
