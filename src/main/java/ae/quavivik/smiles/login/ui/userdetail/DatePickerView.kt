/*
 * Renders a labelled, read-only date field that opens a picker through a callback instead of
 * accepting typed input. The caller owns the text and receives every change through onValueChange,
 * so the shown value is only what the caller passes back. Whether the text is blank drives the
 * field's whole look, switching between a filled grey-style box with no outline and a white box
 * with a thin dark border. The title sits above a rounded box holding either the hint or the
 * current text.
 */
package ae.quavivik.smiles.login.ui.userdetail

import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.theme.DOB_SUBTITLE_COLOR
import ae.quavivik.smiles.basecompose.theme.bg_login_text_field
import ae.quavivik.smiles.basecompose.theme.circularFontFamily
import ae.quavivik.smiles.basecompose.theme.lightBlack
import ae.quavivik.smiles.basecompose.theme.primary
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A tap anywhere on the title or the box calls onDateClick, which is the only way this view asks
 * for a new value.
 */
@Composable
 fun DatePickerView(
    modifier: Modifier = Modifier,
    maxLength: Int? = 0,
    title: String,
    text: String,
    onValueChange: (String) -> Unit,
    onDateClick: () -> Unit,
    hint: String = ""
) {
    // These three values are computed once per recomposition from text, so a blank value (empty or
    // spaces only) gets the background colour with a zero-width transparent border, and any other
    // value gets white with a 1 dp lightBlack border.
    val bgColor = if (text.isBlank()) bg_login_text_field else Color.White
    val borderWidth = if (text.isBlank()) 0.dp else  1.dp
    val borderColor = if (text.isBlank()) Color.Transparent else lightBlack

    // The clickable sits on the outer Column because the text field below is disabled and does not
    // handle taps itself.
    Column(
        modifier = modifier
            .wrapContentSize()
            .clickable { onDateClick() },
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start
    ) {
        BaseText(
            text = title,
            color = DOB_SUBTITLE_COLOR,
            fontSize = 12.sp,
            modifier = Modifier
                .fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(2.dp))
        // Edits pass through a length filter before reaching onValueChange: with maxLength 8, a
        // 9-character string is dropped and the last accepted value stays. With the default of 0,
        // only an empty string is forwarded, and null forwards everything.
        BasicTextField(
            modifier = Modifier
                .fillMaxWidth(),
            value = text,
            onValueChange = {
                if (maxLength != null) {
                    if (it.length <= maxLength) {
                        onValueChange(it)
                    }
                } else
                    onValueChange(it)
            },
            enabled = false,
            textStyle = TextStyle(
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = circularFontFamily,
                textAlign = TextAlign.Start,
                lineHeight = 18.sp
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            cursorBrush = SolidColor(primary),
            decorationBox = { innerTextField ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The rounded background and border are both drawn with a 12 dp corner radius,
                    // so the outline follows the filled shape.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(bgColor, RoundedCornerShape(12.dp))
                            .border(borderWidth, borderColor, RoundedCornerShape(12.dp))
                            .padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // weight(1F) gives this box the Row's remaining width, so long text or the
                        // hint stays inside the rounded field.
                        Box(
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .weight(1F),
                            contentAlignment  = Alignment.TopStart
                        ) {
                            // This check uses isEmpty while the styling uses isBlank: with text "
                            // " the box keeps the blank styling but shows the spaces instead of
                            // the hint.
                            if (text.isEmpty() && hint.isNotEmpty()) {
                                BaseText(
                                    text = hint,
                                    color = Color.Gray
                                )
                            } else {
                                innerTextField()
                            }
                        }
                    }

                }

            }
        )

    }
}
