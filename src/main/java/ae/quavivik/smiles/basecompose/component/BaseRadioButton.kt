/*
 * Wraps the Material radio button so the selected color always comes from the theme, while callers
 * may override the unselected color and pass their own modifier and click handler.
 */
package ae.quavivik.smiles.basecompose.component

import ae.quavivik.smiles.basecompose.theme.tabSelectedColor
import ae.quavivik.smiles.basecompose.theme.tabUnSelectedColor
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun BaseRadioButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    unSelectedColor: Color = tabUnSelectedColor,
    onClick: () -> Unit
){
    // Turning off minimum touch-target enforcement stops Material from padding the button out to
    // the standard minimum touch size, so it takes only its own visual size in layouts.
    CompositionLocalProvider(
        LocalMinimumTouchTargetEnforcement provides false,
    ) {
            // The caller's modifier goes straight to the radio button, so any size or padding set
            // there applies to it directly.
            RadioButton(
                selected = selected,
                onClick = onClick,
                modifier = modifier,
                colors = RadioButtonDefaults.colors(
                    selectedColor = tabSelectedColor,
                    unselectedColor = unSelectedColor
                )
            )
        }
}
