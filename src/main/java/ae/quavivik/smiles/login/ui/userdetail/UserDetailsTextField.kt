/*
 * Draws a labelled single-line text input: a title, then a BasicTextField whose decoration box
 * draws a rounded row with an optional leading slot, prefix text, hint, input area and one end
 * icon, plus an error line under the row. The caller owns the text. Edits go back only through
 * onValueChange, and the maxLength filter decides which edits reach it. Background and border
 * depend on whether the text is blank. The keyboard's Done action is forwarded to
 * imeActionDoneLister.
 */
package ae.quavivik.smiles.login.ui.userdetail

import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.theme.bg_login_text_field
import ae.quavivik.smiles.basecompose.theme.circularFontFamily
import ae.quavivik.smiles.basecompose.theme.circularFontFamilyBook
import ae.quavivik.smiles.basecompose.theme.gray
import ae.quavivik.smiles.basecompose.theme.lightBlack
import ae.quavivik.smiles.basecompose.theme.primary
import ae.quavivik.smiles.basecompose.theme.textFieldPrefixTextColor
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun UserDetailsTextField(
    modifier: Modifier = Modifier,
    title: String = "",
    text: String,
    titleTextColor: Color = Color.Black,
    prefixText: String = "",
    startIcon: (@Composable () -> Unit)? = null,
    endIcon: Painter? = null,
    endIconRes: Int? = null,
    onValueChange: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    enabled: Boolean = true,
    endIconResClick: (() -> Unit)? = null,
    maxLength: Int? = null,
    maxLines: Int = 1,
    errorMessage: String = "",
    hint: String = "",
    shape: Shape = RoundedCornerShape(12.dp),
    imeActionDoneLister:(() -> Unit)? = null,
) {
    // isBlank treats whitespace-only text as empty, so "   " keeps the grey empty background. The
    // hint check below uses isEmpty, so that same text shows no hint.
    val textFieldBackground = if (text.isBlank())  bg_login_text_field else Color.White
    // A zero width and a transparent colour together hide the border while the text is blank.
    // Typing the first non-space character switches to a 1dp lightBlack border.
    val border = if (text.isBlank()) 0.dp else 1.dp
    val textFieldBorder = if (text.isBlank()) Color.Transparent else lightBlack

    // Disabled fields keep the black text colour at half alpha instead of switching to another
    // colour.
    val textColor = if (enabled) Color.Black else Color.Black.copy(alpha = 0.5f)
    val textStyle = TextStyle(
        color = textColor,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = circularFontFamily,
        textAlign = TextAlign.Start,
        lineHeight = 18.sp,
    )

    val cursorBrush = SolidColor(primary)
    val keyboardOptions =
        KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is drawn even when it is the default empty string.
        BaseText(
            modifier = Modifier.wrapContentSize(),
            text = title,
            color = titleTextColor
        )
        // The displayed value is always the caller's text. An edit that is filtered out, or that
        // the caller ignores, leaves the field showing the previous value.
        BasicTextField(
            value = text,
            onValueChange = {
                if (maxLength == null) {
                    // With no maxLength, every edit is passed on unchanged.
                    onValueChange(it)
                } else {
                    // An over-long edit is rejected whole, not truncated. With maxLength 10 and 9
                    // characters present, pasting 3 characters gives length 12, so nothing is
                    // reported and the caller's text stays at 9 characters.
                    if (it.length <= maxLength) onValueChange(it)
                }
            },
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth(),
            enabled = enabled,
            readOnly = false,
            singleLine = true,
            textStyle = textStyle,
            cursorBrush = cursorBrush,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(
                onDone = {
                    imeActionDoneLister?.invoke()
                }
            ),
            maxLines = maxLines,
            decorationBox = { innerTextField ->
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The background and the border share one shape, so the border follows the
                    // rounded corners. Padding comes after both, so the 12dp sits inside the
                    // coloured area.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = textFieldBackground, shape = shape)
                            .border(border, textFieldBorder, shape = shape)
                            .padding(12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {

                        // The leading slot comes first in the row. It is drawn only when the
                        // caller supplies it.
                        startIcon?.invoke()

                        // The prefix is shown only when it has visible characters. It sits outside
                        // the editable area, so it never becomes part of the text passed to
                        // onValueChange.
                        if (prefixText.isNotBlank()) {
                            BaseText(
                                modifier = Modifier
                                    .padding(end = 10.dp),
                                text = prefixText,
                                color = textFieldPrefixTextColor,
                                fontSize = 16.sp,
                                fontFamily = circularFontFamilyBook,
                                lineHeight = 25.sp,
                                textAlign = TextAlign.Start
                            )
                        }

                        // The weight gives the input all the width left after the icons and
                        // prefix, which pushes the end icon to the right edge.
                        Box(
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .weight(weight = 1f),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // The hint is stacked under the input in the same Box. It disappears
                            // as soon as any character is present.
                            if (text.isEmpty() && hint.isNotEmpty()) {
                                BaseText(
                                    text = hint,
                                    color = Color.Gray
                                )
                            }
                            // The decoration box must call innerTextField so the editable text is
                            // drawn and can take input.
                            innerTextField()
                        }

                        // A painter passed as endIcon takes precedence over endIconRes. This
                        // version is tinted gray and has no click handler.
                        if (endIcon != null) {
                            Icon(
                                painter = endIcon,
                                modifier = Modifier
                                    .width(25.dp)
                                    .height(25.dp).clip(CircleShape),
                                contentDescription = null,
                                tint = gray,
                            )
                        } else if (endIconRes != null) {
                            // Only the resource-based icon is clickable. With a null
                            // endIconResClick it still takes the click but does nothing.
                            Icon(
                                painter = painterResource(id = endIconRes),
                                modifier = Modifier
                                    .width(25.dp)
                                    .height(25.dp).clip(CircleShape).clickable {
                                        endIconResClick?.invoke()
                                    },
                                contentDescription = null,
                            )
                        }

                    }

                    // The error text sits inside the decoration box below the bordered row,
                    // indented 14dp and limited to two lines.
                    if (errorMessage.isNotEmpty()) {
                        BaseText(
                            modifier = Modifier.padding(
                                start = 14.dp,
                                top = 2.dp
                            ),
                            errorMessage,
                            color = Color.Red,
                            maxLines = 2,
                        )
                    }
                }
            }
        )
    }
}
