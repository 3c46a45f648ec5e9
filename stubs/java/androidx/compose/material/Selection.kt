// Stand-in for androidx.compose.material:material (M2) Checkbox, RadioButton, their Defaults and
// LocalMinimumTouchTargetEnforcement. They hand on to material3's controls; the colour types are
// material3's, built from M2's colour parameters and defaults.
package androidx.compose.material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * M2's CheckboxColors and RadioButtonColors are interfaces that a caller can implement with its
 * own colour logic. These aliases are material3's classes, which cannot be implemented that way.
 */
typealias CheckboxColors = androidx.compose.material3.CheckboxColors
typealias RadioButtonColors = androidx.compose.material3.RadioButtonColors

/** Shared with material3, so the M3 controls these hand on to honour it. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
val LocalMinimumTouchTargetEnforcement: ProvidableCompositionLocal<Boolean> =
    androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement

object CheckboxDefaults {
    @Composable
    fun colors(
        checkedColor: Color = MaterialTheme.colors.secondary,
        uncheckedColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
        checkmarkColor: Color = MaterialTheme.colors.surface,
        disabledColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.38f),
        disabledIndeterminateColor: Color = checkedColor.copy(alpha = 0.38f)
    ): CheckboxColors = androidx.compose.material3.CheckboxDefaults.colors(
        checkedColor = checkedColor,
        uncheckedColor = uncheckedColor,
        checkmarkColor = checkmarkColor,
        disabledCheckedColor = disabledColor,
        disabledUncheckedColor = disabledColor,
        disabledIndeterminateColor = disabledIndeterminateColor
    )
}

@Composable
fun Checkbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: CheckboxColors = CheckboxDefaults.colors()
) {
    androidx.compose.material3.Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        interactionSource = interactionSource
    )
}

object RadioButtonDefaults {
    @Composable
    fun colors(
        selectedColor: Color = MaterialTheme.colors.secondary,
        unselectedColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
        disabledColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.38f)
    ): RadioButtonColors = androidx.compose.material3.RadioButtonDefaults.colors(
        selectedColor = selectedColor,
        unselectedColor = unselectedColor,
        disabledSelectedColor = disabledColor,
        disabledUnselectedColor = disabledColor
    )
}

@Composable
fun RadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: RadioButtonColors = RadioButtonDefaults.colors()
) {
    androidx.compose.material3.RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        interactionSource = interactionSource
    )
}
