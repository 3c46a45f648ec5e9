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

// Headline text composables (14, 16 and 17 sp) that share one parameter list
// and differ in their text style. Nothing is drawn when the text is null.

@Composable
fun Text_Headline_M_14(
    modifier: Modifier = Modifier,
    text: String?=null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Medium,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null,
) {
    // A null text emits no Text and takes no space; an empty string still draws one. With the
    // defaults of one line and Clip, longer text is cut off without an ellipsis.
    text?.apply {
        // The style is copied with color, size, weight, font family, letter spacing and line
        // height forced, so those fields of a caller's style never take effect; only its other
        // fields, such as decoration or shadow, carry through.
        Text(
            text = this,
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
                lineHeight = 20.sp
            )
        )
    }
}


@Composable
fun Text_Headline_M_16(
    modifier: Modifier = Modifier,
    text: String?=null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Medium,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null,
) {
    text?.apply {
        // Same overrides as the 14 sp variant, but with -0.5 sp letter spacing and a 24 sp line
        // height.
        Text(
            text = this,
            modifier = modifier,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = style.copy(
                color = color,
                fontSize = 16.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamily,
                letterSpacing = (-0.5).sp,
                lineHeight = 24.sp
            )
        )
    }
}

@Composable
fun Text_Headline_M_17(
    modifier: Modifier = Modifier,
    text: String?=null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Medium,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null,
) {
    text?.apply {
        // Differs from the 16 sp variant only in font size.
        Text(
            text = this,
            modifier = modifier,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = style.copy(
                color = color,
                fontSize = 17.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamily,
                letterSpacing = (-0.5).sp,
                lineHeight = 24.sp
            )
        )
    }
}
