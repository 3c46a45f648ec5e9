/*
 * Draws a labelled input box around the Material3 outlined text field, adding an optional title
 * above it, a hint, a prefix, leading and trailing icons, an error line and an optional length
 * cap. The function keeps no text state of its own. The caller owns the string, passes it in as
 * text and gets each accepted edit back through onValueChange. The field shows a new value only
 * after the caller stores that value and recomposes with it.
 */
package ae.quavivik.smiles.basecompose.component

import ae.quavivik.smiles.basecompose.theme.bg_login_text_field
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * textStyle sets the title's font weight and textStyle_textField sets the input's weight. maxLines
 * of 1 or less turns on single-line mode. The disabled background always uses bg_login_text_field,
 * whatever container colors the caller passes.
 */
@Composable
fun BaseTextField(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
    titleTextColor: Color = Color.Black,
    prefixText: String = "",
    startIcon: ImageVector? = null,
    endIcon: Int? = null,
    endIconRes: Int? = null,
    onValueChange: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    enabled: Boolean = true,
    endIconResClick: (() -> Unit)? = null,
    maxLength: Int? = null,
    maxLines: Int = 1,
    errorMessage: String = "",
    hint: String = "",
    hintColor: Color = Color.Gray,
    prefixTextColor: Color = Color.Gray,
    textStyle: FontWeight,
    textStyle_textField: FontWeight,
    fontFamily: FontFamily,
    titleTextSize: TextUnit = 14.sp,
    textFieldSize: TextUnit = 14.sp,
    visualTransformation : VisualTransformation = VisualTransformation.None,
    textFieldColor: Color = Color.Black,
    focusBorderColorBG : Color = Color.Transparent,
    unfocusBorderColorBG : Color = Color.Transparent,
    focusedContainerColorBG : Color = bg_login_text_field,
    unfocusedContainerColorBG : Color = bg_login_text_field,
    textAlign: TextAlign = TextAlign.Start
) {
    // The caller's modifier goes to the title and to the field separately, so each gets the
    // caller's size and padding, while the Column itself takes a plain Modifier.
    Column(modifier = Modifier) {
        // An empty title leaves out the title row, so the field sits at the top of the column.
        if (title.isNotEmpty()) BaseText(modifier = modifier, text = title, color = titleTextColor, fontWeight = textStyle, fontSize = titleTextSize)
        // When startIcon is null this stays null, so no leading slot is laid out and no space is
        // kept for an icon.
        val startIconVal: (@Composable () -> Unit)? = startIcon?.let {
            {
                // A null content description marks the icon as decorative for accessibility
                // services.
                Icon(it, contentDescription = null)
            }
        }

        // Custom Text Field
        OutlinedTextField(
            value = text,
            onValueChange = { newValue ->  if(maxLength == null) onValueChange(newValue) else
                if (newValue.length <= maxLength) {
                // An edit is forwarded only if it fits the cap. With maxLength 10 and ten
                // characters already typed, an eleventh gives length 11, which is more than 10, so
                // it is dropped and the old text stays. A longer paste is dropped whole rather
                // than cut down. A null maxLength forwards every edit.
                onValueChange(newValue)
            } else {} },
            modifier = modifier.padding(top = 4.dp),
            enabled = enabled,
            readOnly = false,
            textStyle = TextStyle(color = textFieldColor, fontSize = textFieldSize , fontWeight = textStyle_textField, textAlign = textAlign),
            label = null,
            placeholder = {
                // Hint text using BaseText
                if (hint.isNotEmpty()) {
                    // The placeholder slot appears only while the field is empty, and this adds
                    // nothing when hint is empty too.
                    BaseText(text = hint, color = hintColor)
                }
            },
            leadingIcon = startIconVal,
            trailingIcon = {
                // End icon; the resource icon is clickable
                if (endIcon != null && endIcon != -1)
                    Icon(
                        painter = painterResource(id = endIcon),
                        contentDescription = null,
                        modifier = Modifier.width(20.dp).height(20.dp)
                    )
                else {
                    // endIcon wins when set. A value of -1 counts as no icon. It is drawn at 20dp
                    // and cannot be clicked, and only when it is missing is endIconRes tried.
                    if(endIconRes != null)
                        // Clipping before clickable keeps the touch ripple inside the 25dp circle.
                        // A null endIconResClick makes the tap do nothing.
                        Icon(
                            painter = painterResource(id = endIconRes),
                            contentDescription = null,
                            modifier = Modifier.width(25.dp).height(25.dp).clip(CircleShape).clickable { endIconResClick?.invoke() }
                        )
                }
            },
            prefix = {
                BaseText(text = prefixText, color = prefixTextColor)
            },
            suffix = null,
            supportingText = {
                // Error message in the theme's error color
                if (errorMessage.isNotEmpty()) {
                    // The message appears below the field in the theme's error color. isError
                    // stays false, so the border and container colors do not change when an error
                    // is shown.
                    Text(
                        text = errorMessage,
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.error, // Error color
                    )
                }
            },
            isError = false,
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType,
            ),
            singleLine = maxLines <= 1,
            maxLines = maxLines,
            minLines = 1,
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = textFieldColor,
                focusedContainerColor = focusedContainerColorBG,
                unfocusedContainerColor = unfocusedContainerColorBG,
                disabledContainerColor = bg_login_text_field,
                focusedBorderColor = focusBorderColorBG,
                unfocusedBorderColor = unfocusBorderColorBG)
        )


    }
}
