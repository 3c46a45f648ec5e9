/*
 * Returns a keyboard action that hides the software keyboard and does nothing when the controller
 * is null.
 */
package ae.quavivik.smiles.login.sections

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal fun keyboardHideAction(
    controller: SoftwareKeyboardController?,
): (KeyboardActionScope) -> Unit = { controller?.hide() }
