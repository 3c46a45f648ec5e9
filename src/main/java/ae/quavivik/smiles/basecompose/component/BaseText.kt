package ae.quavivik.smiles.basecompose.component

import ae.quavivik.smiles.basecompose.theme.circularFontFamily
import ae.quavivik.smiles.basecompose.theme.default_Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Every argument here replaces the matching field of style, so only the fields not listed, such as
 * decoration or shadow, come from style. Defaults of one line with Clip cut long text without an
 * ellipsis.
 */
@Composable
fun BaseText(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Normal,
    fontSize: TextUnit = 14.sp,
    fontFamily: FontFamily = circularFontFamily,
    lineHeight: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null,
) {
    // A null text composes nothing, so it takes no layout space, unlike an empty string.
    text?.let {
        Text(
            text = it,
            modifier = modifier,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = style.copy(
                color = color,
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                letterSpacing = letterSpacing,
                lineHeight = lineHeight
            )
        )
    }
}

/**
 * Size 12sp, line height 14sp, spacing 0sp and the font family are fixed and cannot be overridden.
 * For example, one line of 12sp text gets 2sp of leading.
 */
@Composable
fun Text_Body_N_12(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Normal,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start,
) {
    text?.let {
        Text(
            text = it,
            modifier = modifier,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = style.copy(
                color = color,
                fontSize = 12.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamily,
                letterSpacing = 0.sp,
                lineHeight = 14.sp
            )
        )
    }
}

/**
 * Same as Text_Body_N_12 but with 14sp text on a 16sp line.
 */
@Composable
fun Text_Body_N_14(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Normal,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start,
) {
    // A null text composes nothing here too.
    text?.let {
        Text(
            text = it,
            modifier = modifier,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = style.copy(
                color = color,
                fontSize = 14.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamily,
                letterSpacing = 0.sp,
                lineHeight = 16.sp
            )
        )
    }
}
