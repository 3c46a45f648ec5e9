/*
 * Draws a Material checkbox using the theme's checked fill and checkmark colours. The checked
 * state and change callback pass straight through, so the caller owns the state and must update
 * checked itself.
 */
package ae.quavivik.smiles.basecompose.component

import ae.quavivik.smiles.basecompose.theme.Default_Checked_BG_Color
import ae.quavivik.smiles.basecompose.theme.Default_Checkmark_Color
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BaseCheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)
) {
    // Turning off minimum touch target enforcement lets the checkbox keep its own size instead of
    // being padded out, which also shrinks its tap area.
    CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides false) {
        // Only the checked and checkmark colours are overridden; unchecked and disabled colours
        // keep the CheckboxDefaults values.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier,
            colors = CheckboxDefaults.colors(
                checkedColor = Default_Checked_BG_Color,
                checkmarkColor = Default_Checkmark_Color
            )
        )
    }
}
