/*
 * Wraps BaseText with e-health defaults: black, normal-weight 14sp Lato text on the titleLarge
 * style, limited to a single line. Every parameter is passed straight through, so callers override
 * only what differs, as BenefitItem does with maxLines and textAlign.
 */
package ae.quavivik.smiles.ehealth.components

import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.theme.latoFontFamily
import androidx.compose.material3.MaterialTheme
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
 * With the default of one line and Clip overflow, longer text is cut off with no ellipsis unless
 * the caller raises maxLines or changes overflow.
 */
@Composable
fun EhealthBaseText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    fontWeight: FontWeight = FontWeight.Normal,
    fontSize: TextUnit = 14.sp,
    fontFamily: FontFamily = latoFontFamily,
    lineHeight: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null
) {
    // textAlign stays null unless the caller gives one, so alignment is left to BaseText.
    BaseText(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        fontSize = fontSize,
        fontFamily = fontFamily,
        lineHeight = lineHeight,
        letterSpacing = letterSpacing,
        overflow = overflow,
        style = style,
        maxLines = maxLines,
        textAlign = textAlign,
    )
}
