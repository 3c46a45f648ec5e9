package ae.quavivik.smiles.basecompose.component

import ae.quavivik.smiles.basecompose.theme.circularFontFamily
import ae.quavivik.smiles.basecompose.theme.circularFontFamilyBook
import ae.quavivik.smiles.basecompose.theme.default_Text
import ae.quavivik.smiles.basecompose.theme.latoFontFamily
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

// Composable text helpers that wrap Text with the app's Circular and Lato font styles.
// Nothing is drawn when text is null.

@Composable
fun Text_CircularBook_Headline_M_16(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Medium,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null
) {
    // Only the style's other attributes survive, because color, size, weight, family, letter
    // spacing and line height are always replaced, so a caller's style cannot change these six.
    val newTextStyle = style.copy(
        color = color,
        fontSize = 16.sp,
        fontWeight = fontWeight,
        fontFamily = circularFontFamilyBook,
        letterSpacing = (-0.02).sp,
        lineHeight = 24.sp
    )
    // A null text composes nothing, but an empty string still composes a Text.
    if (text != null)
        // With the defaults of one line and Clip, longer text is cut off with no ellipsis. A null
        // textAlign leaves alignment to the style.
        Text(
            text = text,
            overflow = overflow,
            maxLines = maxLines,
            textAlign = textAlign,
            style = newTextStyle,
            modifier = modifier
        )
}

/**
 * Unlike the other helpers, alignment defaults to Center and cannot be null.
 */
@Composable
fun Text_Filters_Button_Sub(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = Color.White,
    fontWeight: FontWeight = FontWeight.Medium,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Center
) {
    // The 16sp line height on 10sp text is 1.6 times the font size, which adds vertical room
    // inside the button.
    val newTextStyle = style.copy(
        color = color,
        fontSize = 10.sp,
        fontWeight = fontWeight,
        fontFamily = circularFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 16.sp
    )
    if (text != null)
        Text(
            text = text,
            overflow = overflow,
            maxLines = maxLines,
            textAlign = textAlign,
            style = newTextStyle,
            modifier = modifier
        )
}

@Composable
fun Text_Headline_L_13(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.SemiBold,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null
) {
    // The 20sp line height on 13sp text is about 1.54 times the font size.
    val newTextStyle = style.copy(
        color = color,
        fontSize = 13.sp,
        fontWeight = fontWeight,
        fontFamily = latoFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 20.sp
    )
    if (text != null)
        Text(
            text = text,
            overflow = overflow,
            maxLines = maxLines,
            textAlign = textAlign,
            style = newTextStyle,
            modifier = modifier
        )
}
