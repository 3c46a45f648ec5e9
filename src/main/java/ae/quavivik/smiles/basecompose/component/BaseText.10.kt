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
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/**
 * By default the text shows on one line and the rest is clipped without an ellipsis. Pass overflow
 * or maxLines to change that.
 */
@Composable
fun Text_Title_M_12(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Medium,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null
) {
    // A null text emits no Text at all, so the slot takes no space rather than showing an empty
    // line.
    if (text != null) {
        // Size, family, letter spacing and line height always override the passed style, and only
        // its other attributes survive. Here that gives 12sp glyphs on a 14sp line.
        Text(
            text = text, modifier = modifier, style = style.copy(
                color = color,
                fontSize = 12.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamily,
                letterSpacing = 0.sp,
                lineHeight = 14.sp,

                ),
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,

            )
    }
}

/**
 * Unlike the 12 and 16 variants, textAlign defaults to Start instead of null, so any alignment set
 * in the passed style is overridden here.
 */
@Composable
fun Text_Title_M_14(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Medium,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start
) {
    if (text != null) {
        Text(
            text = text, modifier = modifier, style = style.copy(
                color = color,
                fontSize = 14.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamily,
                letterSpacing = 0.sp,
                lineHeight = 16.sp,

                ),
            overflow = overflow,
            maxLines = maxLines,
            textAlign = textAlign,

            )
    }
}

@Composable
fun Text_Title_M_16(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Medium,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null,
    textDecoration: TextDecoration = TextDecoration.None
) {
    if (text != null) {
        // textDecoration defaults to None, which replaces any decoration already set in the passed
        // style.
        Text(
            text = text, modifier = modifier, style = style.copy(
                color = color,
                fontSize = 16.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamily,
                letterSpacing = 0.sp,
                textDecoration = textDecoration,
                lineHeight = 18.sp,

                ),
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,

            )
    }
}
