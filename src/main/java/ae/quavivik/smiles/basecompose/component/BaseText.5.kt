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

/**
 * Defaults to one line clipped without an ellipsis. A null textAlign leaves alignment to Text's
 * own default.
 */
@Composable
fun Text_Headline_M_18(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Medium,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null
) {
    // A null text renders nothing, so the modifier's size and padding take no space either.
    text?.let {
        // Only the fields not set here come from the caller's style. Its color, size, weight,
        // family, letter spacing and line height are always replaced, so passing a style cannot
        // change them.
        val textStyle = style.copy(
            color = color,
            fontSize = 18.sp,
            fontWeight = fontWeight,
            fontFamily = circularFontFamily,
            letterSpacing = (-0.5).sp,
            lineHeight = 24.sp
        )

        Text(
            text = it,
            modifier = modifier,
            style = textStyle,
            overflow = overflow,
            textAlign = textAlign,
            maxLines = maxLines,
        )
    }
}

/**
 * Unlike the 18sp variant, alignment defaults to Start.
 */
@Composable
fun Text_Headline_M_20(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Medium,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start
) {
    text?.let {
        val textStyle = style.copy(
            color = color,
            fontSize = 20.sp,
            fontWeight = fontWeight,
            fontFamily = circularFontFamily,
            letterSpacing = (-0.2).sp,
            lineHeight = 24.sp
        )

        Text(
            text = it,
            modifier = modifier,
            style = textStyle,
            overflow = overflow,
            textAlign = textAlign,
            maxLines = maxLines,
        )
    }
}

@Composable
fun Text_Headline_M_22(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Medium,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start
) {
    text?.let {
        // The line height stays 24sp across all three sizes, so here it is only 2sp above the 22sp
        // font.
        val textStyle = style.copy(
            color = color,
            fontSize = 22.sp,
            fontWeight = fontWeight,
            fontFamily = circularFontFamily,
            letterSpacing = (-0.2).sp,
            lineHeight = 24.sp
        )

        Text(
            text = it,
            modifier = modifier,
            style = textStyle,
            overflow = overflow,
            textAlign = textAlign,
            maxLines = maxLines,
        )
    }
}
