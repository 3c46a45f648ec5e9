/*
 * Builds a click handler that hides the keyboard when a controller exists, then asks the view
 * model to open the countries sheet.
 */
package ae.quavivik.smiles.login.ui.userdetail

import ae.quavivik.smiles.login.viewmodels.UserDetailsViewModel
import androidx.compose.ui.platform.SoftwareKeyboardController

fun countriesBottomSheetAction(
    keyboardController: SoftwareKeyboardController?,
    viewModel: UserDetailsViewModel
): () -> Unit {
    return {
        keyboardController?.hide()
        viewModel.updateCountriesBottomSheet(true)
    }
}
