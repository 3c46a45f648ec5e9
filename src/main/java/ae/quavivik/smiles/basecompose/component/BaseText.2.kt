package ae.quavivik.smiles.basecompose.component

import ae.quavivik.smiles.basecompose.theme.circularFontFamily
import ae.quavivik.smiles.basecompose.theme.default_Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

// BODY
// Each body text draws nothing when text is null.
@Composable
fun Text_Body_N_16(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Normal,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null
) {
    // Color, size, weight, family, spacing and line height always replace those in style, so style
    // only adds its other attributes. With textAlign null, the alignment in style stays. One line
    // with Clip cuts longer text off.
    if (text != null)
        Text(
            text = text,
            modifier = modifier,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = style.copy(
                color = color,
                fontSize = 16.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamily,
                letterSpacing = 0.sp,
                lineHeight = 20.sp
            )
        )
}

/**
 * Alignment here defaults to Start, which overrides any alignment in style. Line height 22 sp is 5
 * sp above the 17 sp font.
 */
@Composable
fun Text_Body_N_17(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Normal,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start
) {
    if (text != null)
        Text(
            text = text,
            modifier = modifier,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = style.copy(
                color = color,
                fontSize = 17.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamily,
                letterSpacing = 0.sp,
                lineHeight = 22.sp
            )
        )
}

/**
 * The 22 sp line height matches the 17 sp version, leaving only 4 sp over the 18 sp font.
 */
@Composable
fun Text_Body_N_18(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Normal,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start
) {
    if (text != null)
        Text(
            text = text,
            modifier = modifier,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = style.copy(
                color = color,
                fontSize = 18.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamily,
                letterSpacing = 0.sp,
                lineHeight = 22.sp
            )
        )
}
