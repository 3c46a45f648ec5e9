/*
 * Draws a rounded single-line input on BasicTextField, with an optional title above, optional
 * leading slot, prefix text, hint, trailing clickable icon and an error line below. The caller
 * owns the text: it passes `text` in and receives edits through `onValueChange`, which is filtered
 * by `maxLength` first. The decoration box builds the bordered row around the inner field, and the
 * border's width and colour follow whether the text is blank. The trailing icon comes from
 * `endIcon` if set, otherwise from `endIconRes`.
 */
package ae.quavivik.smiles.basecompose.component

import ae.quavivik.smiles.basecompose.theme.CircularFontFamily
import ae.quavivik.smiles.basecompose.theme.CircularFontFamilyBook
import ae.quavivik.smiles.basecompose.theme.LightBlack
import ae.quavivik.smiles.basecompose.theme.Primary
import ae.quavivik.smiles.basecompose.theme.TextFieldPrefixTextColor

import androidx.annotation.DrawableRes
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
import androidx.compose.runtime.remember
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

/**
 * Stateless composable. Nothing changes on screen until the caller feeds the accepted value back
 * as `text`.
 */
@Composable
fun SmileSearchField(
    modifier: Modifier = Modifier,
    title: String? = null,
    text: String,
    titleTextColor: Color = Color.Black,
    prefixText: String = "",
    startIcon: (@Composable () -> Unit)? = null,
    endIcon: Painter? = null,
    @DrawableRes endIconRes: Int? = null,
    onValueChange: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    enabled: Boolean = true,
    endIconClicked: (() -> Unit)? = null,
    maxLength: Int? = null,
    maxLines: Int = 1,
    errorMessage: String = "",
    hint: String = "",
    shape: Shape = RoundedCornerShape(50.dp),
    imeActionDoneLister: (() -> Unit)? = null,
) {
    // These locals are captured by the decoration box for the row fill, the cursor, the border and
    // the painter icon's tint.
    val backgroundColor = Color.White
    val primaryColor = Primary

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null or blank title draws nothing, so no empty gap is left above the field.
        title?.let {
            if (it.isNotBlank()) {
                BaseText(
                    modifier = Modifier.wrapContentSize(),
                    text = it,
                    color = titleTextColor
                )
            }
        }

        // The 4.dp top padding is applied even when no title is shown.
        BasicTextField(
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth(),
            value = text,
            onValueChange = remember(maxLength, onValueChange) {
                { newValue: String ->
                    if (maxLength == null || newValue.length <= maxLength) {
                        // The edit is forwarded only if it fits. With maxLength 5 and text
                        // "abcde", typing "f" gives "abcdef" (6 characters), so the edit is
                        // dropped and the field keeps "abcde". A paste that would go over the
                        // limit is rejected whole, not cut down. The wrapper is remembered on both
                        // maxLength and onValueChange, so it is rebuilt when either changes.
                        onValueChange(newValue)
                    }
                }
            },
            enabled = enabled,
            singleLine = true,
            maxLines = maxLines,
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType,
                imeAction = imeAction
            ),
            keyboardActions = KeyboardActions(
                onDone = { imeActionDoneLister?.invoke() }
            ),
            textStyle = TextStyle(
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = CircularFontFamily,
                textAlign = TextAlign.Start,
                lineHeight = 18.sp
            ),
            cursorBrush = SolidColor(primaryColor),
            decorationBox = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A blank value, including whitespace only such as "  ", gets a 1.dp
                    // LightBlack border. Any other text gets a 2.dp Primary border. The same shape
                    // clips both the background and the border.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(backgroundColor, shape)
                            .border(if (text.isBlank()) 1.dp else 2.dp,  if (text.isBlank()) LightBlack else primaryColor, shape)
                            .padding(12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically) {
                        // The caller's leading content is placed first, before any prefix.
                        startIcon?.let { it() }
                        // A prefix made only of whitespace is treated as absent.
                        if (prefixText.isNotBlank()) {
                            BaseText(
                                modifier = Modifier.padding(end = 10.dp),
                                text = prefixText,
                                color = TextFieldPrefixTextColor,
                                fontSize = 16.sp,
                                fontFamily = CircularFontFamilyBook,
                                lineHeight = 25.sp,
                                textAlign = TextAlign.Start
                            )
                        }
                        // weight(1f) gives this box all the width left over, which keeps the
                        // trailing icon at the end of the row.
                        Box(
                            contentAlignment = Alignment.TopStart,
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .weight(1f)
                        ) {
                            // The hint checks isEmpty, not isBlank. Whitespace-only text hides the
                            // hint even though the border still shows the blank style.
                            if (text.isEmpty() && hint.isNotEmpty()) {
                                BaseText(
                                    text = hint,
                                    color = Color.Gray
                                )
                            }
                            // This is the editable inner field passed in by BasicTextField.
                            // Without this call no input would be drawn. It sits in the same
                            // TopStart box as the hint, so the two overlap.
                            it()
                        }
                        // The painter takes precedence. The Icon call returns Unit, not null, so
                        // the resource branch after the elvis runs only when endIcon is null.
                        endIcon?.let { icon ->
                            val iconClickAction = remember(endIconClicked) {
                                {
                                    // With a null endIconClicked the icon is still clickable but
                                    // does nothing.
                                    endIconClicked?.invoke()
                                    // The explicit Unit gives the lambda the () -> Unit type that
                                    // clickable expects, since the safe call alone yields Unit?.
                                    Unit
                                }
                            }
                            // The painter icon is 24.dp and tinted with Primary. It is clipped to
                            // a circle so the click ripple stays round.
                            Icon(
                                modifier = Modifier
                                    .width(24.dp)
                                    .height(24.dp)
                                    .clip(CircleShape)
                                    .clickable(onClick = iconClickAction),
                                painter = icon,
                                contentDescription = null,
                                tint = primaryColor
                            )
                        } ?: endIconRes?.let { iconRes ->
                            val iconPainter = painterResource(iconRes)
                            // Remembered on the callback, like the painter branch.
                            val iconClickAction = remember(endIconClicked) {
                                {
                                    endIconClicked?.invoke()
                                    Unit
                                }
                            }
                            // The resource icon is 25.dp and has no tint argument.
                            Icon(
                                modifier = Modifier
                                    .width(25.dp)
                                    .height(25.dp)
                                    .clip(CircleShape)
                                    .clickable(onClick = iconClickAction),
                                painter = iconPainter,
                                contentDescription = null
                            )
                        }

                    }
                    // The error text goes under the bordered row and is shown whenever it is
                    // non-empty. It does not change the border colour.
                    if (errorMessage.isNotEmpty()) {
                        BaseText(
                            modifier = Modifier.padding(start = 14.dp, top = 2.dp),
                            text = errorMessage,
                            color = Color.Red
                        )
                    }
                }
            }
        )
    }
}
