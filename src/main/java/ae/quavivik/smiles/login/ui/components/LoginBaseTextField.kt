/*
 * Two stateless Compose text fields for the login screens, both built on BasicTextField with the
 * same black 16sp medium text style and caller-chosen keyboard type and IME action. Each wraps the
 * input in a rounded, bordered, padded container and shows a red error line below it when
 * errorMessage is non-empty. The first puts an optional fixed prefix to the left of the input. The
 * second overlays a grey hint that shows only while the text is empty. The caller owns the text:
 * it must pass each onValueChange result back in as text, or the field will not change.
 */
package ae.quavivik.smiles.login.ui.components

import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.theme.circularFontFamily
import ae.quavivik.smiles.basecompose.theme.circularFontFamilyBook
import ae.quavivik.smiles.basecompose.theme.lightBlack
import ae.quavivik.smiles.basecompose.theme.primary
import ae.quavivik.smiles.basecompose.theme.textFieldPrefixTextColor
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Text field with an optional prefix label before the input and an optional error line below the
 * bordered box; the prefix is only displayed and never becomes part of the value passed to
 * onValueChange.
 */
@Composable
fun LoginBaseTextField(
    modifier: Modifier = Modifier,
    text: String,
    prefixText: String = "",
    onValueChange: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    bg: Color = Color.White,
    errorMessage: String = "",
    imeAction: ImeAction = ImeAction.Default,
    shape: Shape = RoundedCornerShape(12.dp),
    cursorColor: Brush = SolidColor(primary),
    imeActionDoneLister: (() -> Unit)? = null
) {
    // Built again on every recomposition; its 18sp line height is smaller than the 25sp used by
    // the prefix text, so the row centres both vertically.
    val textStyle = TextStyle(
        color = Color.Black,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = circularFontFamily,
        lineHeight = 18.sp
    )
    val keyboardOptions = KeyboardOptions(
        keyboardType = keyboardType,
        imeAction = imeAction
    )
    // Only onDone is wired, so other IME actions such as Next or Search never reach
    // imeActionDoneLister; a null listener makes Done do nothing here.
    BasicTextField(
        modifier = modifier,
        value = text,
        onValueChange = onValueChange,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(
            onDone = {
                imeActionDoneLister?.invoke()
            }
        ),
        cursorBrush = cursorColor,
        decorationBox = { innerTextField ->
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Background and border use the same shape, so the fill follows the rounded border
                // corners. The padding comes after the border, which keeps 12dp between the border
                // and the content.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(bg, shape)
                        .border(
                            width = 1.dp,
                            color = lightBlack,
                            shape = shape
                        )
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Skipped for an empty prefix, so the input starts right at the padded edge.
                    // With a prefix such as "AB", the label sits 10dp to the left of the typed
                    // text, but text holds only what the user typed.
                    if (prefixText.isNotEmpty()) {
                        BaseText(
                            modifier = Modifier
                                .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
                            text = prefixText,
                            color = textFieldPrefixTextColor,
                            fontSize = 16.sp,
                            fontFamily = circularFontFamilyBook,
                            lineHeight = 25.sp
                        )
                    }
                    // Placed after the prefix so the editable text sits to its right in the row.
                    innerTextField()
                }
                // Sits outside the bordered row, below it, and is indented 14dp.
                if (errorMessage.isNotEmpty()) {
                    BaseText(
                        modifier = Modifier
                            .padding(start = 14.dp, top = 2.dp, end = 0.dp, bottom = 0.dp),
                        text = errorMessage,
                        color = Color.Red
                    )
                }
            }
        }
    )
}

/**
 * Text field with the same style and error line as LoginBaseTextField, but it shows a placeholder
 * hint inside the box instead of a prefix.
 */
@Composable
fun EmailVerificationBaseTextField(
    modifier: Modifier = Modifier,
    text: String,
    hint: String = "",
    onValueChange: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    bg: Color = Color.White,
    errorMessage: String = "",
    imeAction: ImeAction = ImeAction.Default,
    shape: Shape = RoundedCornerShape(12.dp),
    cursorColor: Brush = SolidColor(primary),
    imeActionDoneLister: (() -> Unit)? = null
) {
    val textStyle = TextStyle(
        color = Color.Black,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = circularFontFamily,
        lineHeight = 18.sp
    )
    val keyboardOptions = KeyboardOptions(
        keyboardType = keyboardType,
        imeAction = imeAction
    )
    BasicTextField(
        modifier = modifier,
        value = text,
        onValueChange = onValueChange,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(
            onDone = {
                imeActionDoneLister?.invoke()
            }
        ),
        cursorBrush = cursorColor,
        decorationBox = { innerTextField ->
          Column(modifier = Modifier.fillMaxWidth()) {
            // A Box stacks its children at the top-start, so the hint and the input overlap in the
            // same spot.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(bg, shape)
                    .border(
                        width = 1.dp,
                        color = lightBlack,
                        shape = shape
                    )
                    .padding(12.dp),
            ) {
                // Checks the text parameter, so the hint follows what the caller passes back. For
                // example, with text "" and hint "Email" the hint shows. Once the user types "a"
                // and the caller passes "a" back, the hint is gone.
                if ((text.isEmpty()) && (hint.isNotEmpty())) {
                    BaseText(
                        modifier = Modifier
                            .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
                        text = hint,
                        color = Color.LightGray,
                        fontSize = 16.sp,
                        fontFamily = circularFontFamilyBook,
                        lineHeight = 25.sp
                    )
                }
                // Drawn after the hint so the input and its cursor appear on top of it.
                innerTextField()
            }
            // Unlike the prefix variant, this error line also has 2dp of bottom padding.
            if (errorMessage.isNotEmpty()) {
                BaseText(
                    modifier = Modifier
                        .padding(start = 14.dp, top = 2.dp, end = 0.dp, bottom = 2.dp),
                    text = errorMessage,
                    color = Color.Red
                )
            }
          }
        }
    )
}
