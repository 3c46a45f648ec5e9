package ae.quavivik.smiles.basecompose.component

import ae.quavivik.smiles.basecompose.theme.Default_Text
import ae.quavivik.smiles.basecompose.theme.LatoFontFamily
import ae.quavivik.smiles.basecompose.theme.MontserratFontFamily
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

/**
 * With the defaults of one line and Clip, longer text is cut off with no ellipsis.
 */
@Composable
fun Text_Headline_Mon_16(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = Default_Text,
    fontWeight: FontWeight = FontWeight.SemiBold,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null
) {
    // Nothing is rendered when no text is given
    if (text != null) {
        // The copy overrides size, weight, family, color, letter spacing and line height, so a
        // caller's style only contributes its other attributes, and the color argument always wins
        // over the style's own color.
        Text(
            modifier = modifier,
            text = text,
            style = style.copy(
                fontSize = 16.sp,
                fontWeight = fontWeight,
                fontFamily = MontserratFontFamily,
                color = color,
                letterSpacing = 0.sp,
                lineHeight = 20.sp
            ),
            overflow = overflow,
            maxLines = maxLines,
            textAlign = textAlign
        )
    }
}

@Composable
fun Text_Headline_Mon_17(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = Default_Text,
    fontWeight: FontWeight = FontWeight.SemiBold,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null
) {
    // Nothing is rendered when no text is given
    if (text != null) {
        // The line height is still 20sp, only 3sp above the 17sp font size, against 4sp in the
        // 16sp variant.
        Text(
            modifier = modifier,
            text = text,
            style = style.copy(
                fontSize = 17.sp,
                fontWeight = fontWeight,
                fontFamily = MontserratFontFamily,
                color = color,
                letterSpacing = 0.sp,
                lineHeight = 20.sp
            ),
            overflow = overflow,
            maxLines = maxLines,
            textAlign = textAlign
        )
    }
}

/**
 * A null textAlign leaves alignment to Text's own default.
 */
@Composable
fun Text_Headline_Regular_L_12(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = Default_Text,
    fontWeight: FontWeight = FontWeight.Normal,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null
) {
    // Nothing is rendered when no text is given
    if (text != null) {
        // Line height stays 20sp in all three variants, so this 12sp text gets 8sp more line
        // height than its font size.
        Text(
            modifier = modifier,
            text = text,
            style = style.copy(
                fontSize = 12.sp,
                fontWeight = fontWeight,
                fontFamily = LatoFontFamily,
                color = color,
                letterSpacing = 0.sp,
                lineHeight = 20.sp
            ),
            overflow = overflow,
            maxLines = maxLines,
            textAlign = textAlign
        )
    }
}
