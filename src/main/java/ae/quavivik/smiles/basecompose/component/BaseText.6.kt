package ae.quavivik.smiles.basecompose.component

import ae.quavivik.smiles.basecompose.theme.circularFontFamily
import ae.quavivik.smiles.basecompose.theme.default_Text
import ae.quavivik.smiles.basecompose.theme.montserratFontFamily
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

// Headline text composables: each takes a style and layout options and draws a Text
// with defaults taken from the theme. Nothing is drawn when the text is null.
@Composable
fun Text_Headline_M_24(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight? = FontWeight.Medium,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start,
) {
    text?.let {
        // Every field set here replaces the one in the caller's style, so a style passed in only
        // adds its other fields. Passing null for fontWeight leaves the weight unset rather than
        // keeping the style's own.
        val fontSpec = style.copy(
            color = color,
            fontSize = 24.sp,
            fontWeight = fontWeight,
            fontFamily = circularFontFamily,
            letterSpacing = (-0.5).sp,
            lineHeight = 28.sp,
        )
        // With the defaults of one line and Clip, longer text is cut at the edge without an
        // ellipsis.
        Text(
            text = text,
            modifier = modifier,
            style = fontSpec,
            overflow = overflow,
            maxLines = maxLines,
            textAlign = textAlign,
        )
    }
}

@Composable
fun Text_Headline_M_32(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight? = FontWeight.Medium,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start,
) {
    text?.let {
        // Letter spacing is tighter than at size 24 (-1sp against -0.5sp), and lines are 4sp
        // taller than the font.
        val fontSpec = style.copy(
            color = color,
            fontSize = 32.sp,
            fontWeight = fontWeight,
            fontFamily = circularFontFamily,
            letterSpacing = (-1).sp,
            lineHeight = 36.sp,
        )
        Text(
            text = text,
            modifier = modifier,
            style = fontSpec,
            overflow = overflow,
            maxLines = maxLines,
            textAlign = textAlign,
        )
    }
}

/**
 * Unlike the headlines above, this one uses Montserrat and has a 20sp line height over a 12sp
 * font.
 */
@Composable
fun Text_Headline_Mon_12(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight? = FontWeight.SemiBold,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null,
) {
    text?.let {
        val fontSpec = style.copy(
            color = color,
            fontSize = 12.sp,
            fontWeight = fontWeight,
            fontFamily = montserratFontFamily,
            letterSpacing = 0.sp,
            lineHeight = 20.sp,
        )
        // A null textAlign lets Text keep whatever alignment the style already has.
        Text(
            text = text,
            modifier = modifier,
            style = fontSpec,
            overflow = overflow,
            maxLines = maxLines,
            textAlign = textAlign,
        )
    }
}
