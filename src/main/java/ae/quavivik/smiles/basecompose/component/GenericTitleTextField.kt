/*
 * Renders a titled single-line text input on top of BasicTextField, whose look switches between an
 * empty style and a filled style depending on whether the text is blank. The caller owns the text:
 * the field only reports edits through onValueChange, so the caller must pass the accepted value
 * back as text before it shows up. Above the field sits either the default title or a
 * caller-supplied composable. The decoration box lays out a row with the start slot, the prefix,
 * the hint, the editable text and an optional end icon, and puts an error line below that row.
 */
package ae.quavivik.smiles.basecompose.component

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
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Generic Text Field
 *
 * Input [BasicTextField] with
 * - optional trailing and leading icons
 * - optional title text
 * - optional error message text
 * - optionall action button "enter"
 * - hint text
 * - [maxLines] = 1
 * - [enabled]
 *
 * @param text the input text to be shown in the text field
 * @param onValueChange called when the input service updates the values in [BasicTextField]
 */
@Composable
fun GenericTitleTextField(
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
    shape: androidx.compose.ui.graphics.Shape = RoundedCornerShape(50.dp),
    imeActionDoneLister: (() -> Unit)? = null,
    titleTextView: (@Composable () -> Unit)? = null,
    textFieldEmptyBgColor: Color = bg_login_text_field,
    textFieldFilledBgColor: Color = Color.White,
    textFieldEmptyBorderColor: Color = Color.Transparent,
    textFieldFilledBorderColor: Color = lightBlack,
    textHintColor: Color = Color.Gray,
    tittleFontFamily: androidx.compose.ui.text.font.FontFamily = circularFontFamily,
    titleFontWeight: FontWeight = FontWeight.Normal,

    ) {

    // Uses isBlank, so whitespace-only text such as "   " still counts as empty and gets the empty
    // background with a 0.dp border, while "a" gets the filled background and a 1.dp border.
    val containersAppearance =
        if (text.isBlank()) {
            Pair(textFieldEmptyBgColor, 0.dp)
        } else {
            Pair(textFieldFilledBgColor, 1.dp)
        }
    // Follows the same isBlank test as the appearance pair, so border width and border colour
    // always switch together.
    val containersBorderColor = if (text.isBlank()) {
        textFieldEmptyBorderColor
    } else {
        textFieldFilledBorderColor
    }
    Column(
        modifier.then(Modifier),
    ) {

        // The default title is built from title, titleTextColor, titleFontWeight and
        // tittleFontFamily. A non-null titleTextView replaces it completely, so those four
        // parameters have no effect in that case.
        if (titleTextView == null) {
            BaseText(
                modifier = Modifier.wrapContentSize(),
                text = title,
                color = titleTextColor,
                fontWeight = titleFontWeight,
                fontFamily = tittleFontFamily
            )
        } else {
            titleTextView()
        }

        // The Done keyboard action is the only one wired to a callback here, and it calls
        // imeActionDoneLister only when that listener is non-null.
        BasicTextField(
            value = text,
            onValueChange = { newValue ->
                if (maxLength == null || newValue.length <= maxLength) {
                    // An edit that would exceed maxLength is rejected as a whole, not cut short.
                    // For example, with maxLength 5 and current text "abcd", pasting "xyz" yields
                    // "abcdxyz" (length 7), so onValueChange is never called and the text stays
                    // "abcd". A null maxLength means there is no limit.
                    onValueChange(newValue)
                }
            },
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth(),
            enabled = enabled,
            readOnly = false,
            textStyle = TextStyle(
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                lineHeight = 18.sp,
                fontFamily = circularFontFamily,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType,
                imeAction = imeAction
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    imeActionDoneLister?.invoke()
                }
            ),
            singleLine = true,
            maxLines = maxLines,
            cursorBrush = SolidColor(primary),
            decorationBox = { innerTextField ->
                Column(
                    Modifier.fillMaxWidth()
                ) {
                    // The background and the border use the same shape, so the fill and the
                    // outline match. The 12.dp padding comes after both, so it insets the content
                    // inside the outline.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(containersAppearance.first, shape = shape)
                            .border(
                                containersAppearance.second,
                                containersBorderColor,
                                shape = shape
                            )
                            .padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                        ,

                    ) {

                        // The start slot is composed first in the row, and no spacing is added
                        // after it.
                        startIcon?.invoke()

                        // A whitespace-only prefix fails isNotBlank and is not shown.
                        if (prefixText.isNotBlank()) {
                            BaseText(
                                text = prefixText,
                                color = textFieldPrefixTextColor,
                                fontSize = 16.sp,
                                fontFamily = circularFontFamilyBook,
                                lineHeight = 25.sp,
                                textAlign = TextAlign.Start,
                                modifier = Modifier.padding(end = 10.dp)
                            )
                        }

                        // weight(1f, fill = false) lets the text area take the width left over by
                        // the icons and the prefix without being stretched to fill it.
                        // SpaceBetween then spreads any remaining width between the row's
                        // children.
                        Box(
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .weight(1f, fill = false),
                            contentAlignment = Alignment.TopStart
                        ) {

                            // The hint appears only for truly empty text. Text like "  " therefore
                            // shows no hint, even though it still gets the empty style. The hint
                            // and innerTextField are stacked in the same TopStart box, so the hint
                            // sits where typing begins.
                            if (text.isEmpty() && hint.isNotEmpty()) {
                                BaseText(
                                    text = hint,
                                    color = textHintColor
                                )
                            }

                            // BasicTextField needs innerTextField composed inside decorationBox
                            // for the text and cursor to appear and accept input.
                            innerTextField()

                        }

                        // A Painter in endIcon takes precedence over endIconRes. This painter icon
                        // is tinted gray and has no click handler, so endIconResClick can only
                        // fire when endIcon is null and endIconRes is set.
                        if (endIcon != null) {
                            Icon(
                                painter = endIcon,
                                contentDescription = null,
                                modifier = Modifier
                                    .width(25.dp)
                                    .height(25.dp)
                                    .clip(CircleShape),
                                tint = gray
                            )
                        } else if (endIconRes != null) {
                            // This icon comes from a resource id and sets no tint, so Icon's
                            // default tint applies.
                            Icon(
                                painter = painterResource(id = endIconRes),
                                contentDescription = null,
                                modifier = Modifier
                                    .width(25.dp)
                                    .height(25.dp)
                                    .clip(CircleShape)
                                    .clickable {
                                        // Tapping the icon does nothing when endIconResClick is
                                        // null. The clip is applied before clickable, so the touch
                                        // feedback stays inside the circle.
                                        endIconResClick?.invoke()
                                    },
                            )
                        }
                    }

                    // The error line is part of the decoration box, below the bordered row, and is
                    // indented 14.dp. Any non-empty message shows it, including one made only of
                    // spaces.
                    if (errorMessage.isNotEmpty()) {
                        BaseText(
                            text = errorMessage,
                            color = Color.Red,
                            modifier = Modifier.padding(start = 14.dp, top = 2.dp)
                        )
                    }
                }
            }

        )
    }
}
