/*
 * Stateless Compose buttons that wrap the Material3 `Button` (and the Material `OutlinedButton`)
 * and draw their labels through `BaseText` or the text helpers. Each one takes its look from
 * parameters or theme constants and reports taps only through `onClick`. The container colors go
 * to the button through `ButtonDefaults`, but each label's color is picked inside the content
 * lambda from the enabled flag and handed straight to the text composable. The filter variant also
 * adds a selected-count line and tightens its vertical padding while that line is shown.
 */
package ae.quavivik.smiles.basecompose.component

import ae.quavivik.smiles.basecompose.theme.OUTLINE_BUTTON_BORDER_COLOR
import ae.quavivik.smiles.basecompose.theme.OUTLINE_BUTTON_TEXT_COLOR
import ae.quavivik.smiles.basecompose.theme.circularFontFamily
import ae.quavivik.smiles.basecompose.theme.default_Button_BG
import ae.quavivik.smiles.basecompose.theme.default_Button_Disabled_BG
import ae.quavivik.smiles.basecompose.theme.default_Button_Disabled_Text
import ae.quavivik.smiles.basecompose.theme.default_Text_On_Dark_BG
import ae.quavivik.smiles.ui.R

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedButton
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Most general variant, with radius, border, colors, padding and line limit all adjustable.
 * `fontSize` is a plain `Int` turned into sp when drawn, and a null `border` leaves the button
 * without a stroke.
 */
@Composable
fun BaseButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    shapeRadius: Dp = 24.dp,
    border: BorderStroke? = null,
    defaultBgColor: Color = default_Button_BG,
    disabledBgColor: Color = default_Button_Disabled_BG,
    defaultEnabledTextColor: Color = default_Text_On_Dark_BG,
    defaultDisabledTextColor: Color = default_Button_Disabled_Text,
    fontSize: Int = 16,
    maxLines: Int = 1,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(shapeRadius),
        colors = ButtonDefaults.textButtonColors(
            containerColor = defaultBgColor,
            disabledContainerColor = disabledBgColor
        ),
        border = border,
        contentPadding = contentPadding) {
        // The button's colors only set container colors, so the label color is chosen here: with
        // `enabled` false the text switches to `defaultDisabledTextColor`.
        val textColor = if (enabled) {
            defaultEnabledTextColor
        } else {
            defaultDisabledTextColor
        }
        BaseText(
            text = text,
            color = textColor,
            fontWeight = FontWeight.Medium,
            fontSize = fontSize.sp,
            textAlign = TextAlign.Center,
            maxLines = maxLines
        )
    }
}

/**
 * Colors are fixed to the theme defaults and only the typography and shape can be changed. No
 * `contentPadding` is passed, so the Material default padding applies.
 */
@Composable
fun BaseContainedButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
    fontWeight: FontWeight = FontWeight.Medium,
    shape: RoundedCornerShape = RoundedCornerShape(24.dp),
    fontSize: TextUnit = 16.sp,
    fontFamily: FontFamily = circularFontFamily
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.textButtonColors(
            containerColor = default_Button_BG,
            disabledContainerColor = default_Button_Disabled_BG
        ),
    ) {
        // Same enabled-based text color rule as `BaseButton`, but built from the theme constants,
        // not parameters.
        val textColor = if (enabled) default_Text_On_Dark_BG else default_Button_Disabled_Text
        BaseText(
            text = text,
            color = textColor,
            fontWeight = fontWeight,
            fontSize = fontSize,
            fontFamily = fontFamily,
            letterSpacing = (-0.1).sp,
            lineHeight = 18.sp,
        )
    }
}

/**
 *
 * This button is used in filter sections
 *
 */
@Composable
fun BaseFilterContainedButton(
    modifier: Modifier = Modifier,
    text: String,
    selectedItemsCount: Int,
    enabled: Boolean = true,
    onClick: () -> Unit,
    fontWeight: FontWeight = FontWeight.Medium,
    shape: RoundedCornerShape = RoundedCornerShape(50.dp)
) {

    // A positive count adds a second text line, so the vertical padding drops to keep the height
    // close. For example, `selectedItemsCount` = 3 gives 6.5dp above and below, while 0 or a
    // negative count gives 12dp and a single line.
    val paddingValue = if (selectedItemsCount > 0) 6.5f.dp else 12.dp

    // Horizontal content padding is zero, so the full-width column below spans the whole button
    // and centers both lines across it.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.textButtonColors(
            containerColor = default_Button_BG,
            disabledContainerColor = default_Button_Disabled_BG
        ),
        contentPadding = PaddingValues(
            start = 0.dp, top = paddingValue, end = 0.dp, bottom = paddingValue
        ),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Enabled text here is plain white rather than `default_Text_On_Dark_BG`. Both lines
            // share this color.
            val color = if (enabled) Color.White else default_Button_Disabled_Text
            Text_Title_M_16(
                text = text, color = color, fontWeight = fontWeight
            )
            if (selectedItemsCount > 0) {
                // The count is passed as the format argument of `filters_selected`, so a count of
                // 3 is substituted into that string resource.
                Text_Filters_Button_Sub(
                    text = stringResource(id = R.string.filters_selected, selectedItemsCount),
                    color = color,
                    fontWeight = fontWeight
                )
            }
        }
    }
}

/**
 * Uses `OutlinedButton` from the Material library, not Material3. It gets a 1dp border in
 * `OUTLINE_BUTTON_BORDER_COLOR` unless another stroke is given.
 */
@Composable
fun BaseOutLinedButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    maxLines: Int = 1,
    shape: RoundedCornerShape = RoundedCornerShape(24.dp),
    borderStroke: BorderStroke = BorderStroke(width = 1.dp, color = OUTLINE_BUTTON_BORDER_COLOR),
    fontWeight: FontWeight = FontWeight.Medium,
    fontSize: TextUnit = 16.sp,
    fontFamily: FontFamily = circularFontFamily,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier,
        shape = shape,
        border = borderStroke,
        contentPadding = contentPadding
    ) {
        // The text switches to `default_Button_Disabled_Text` when disabled. The border stroke
        // stays the same in both states.
        val textColor = if (enabled) OUTLINE_BUTTON_TEXT_COLOR else default_Button_Disabled_Text
        BaseText(
            text = text,
            color = textColor,
            fontWeight = fontWeight,
            fontSize = fontSize,
            fontFamily = fontFamily,
            maxLines = maxLines,
        )
    }
}


@Composable
fun LoginButton(
    modifier: Modifier = Modifier,
    text: String, isEnabled: Boolean = true, textColor: Color = Color.White,
    onClick: () -> Unit
) {
    // The color set is picked from `isEnabled`: the theme primary color when enabled, gray
    // otherwise. In each set the content color equals the container color, but the label does not
    // use it because it gets `textColor` directly.
    val buttonColors = if (isEnabled) {
        ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.primary
        )
    } else {
        ButtonDefaults.buttonColors(
            containerColor = Color.Gray,
            contentColor = Color.Gray
        )
    }

    // Modifier order matters: `height(48.dp)` sets the slot and the `padding(4.dp)` after it
    // insets the button inside that slot. The visible button is therefore 40dp tall and 4dp
    // narrower on each side than the full width.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(4.dp),
        enabled = isEnabled,
        shape = RoundedCornerShape(24.dp),
        colors = buttonColors
    ) {
        // `textColor` (white by default) is used whether or not the button is enabled.
        BaseText(text = text, color = textColor, fontSize = 16.sp)
    }
}
