package ae.quavivik.smiles.basecompose.component

import ae.quavivik.smiles.basecompose.theme.circularFontFamilyBook
import ae.quavivik.smiles.basecompose.theme.default_Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

// Text label composables that wrap Text with a fixed font family, size and line height.
// Nothing is drawn when the text is null.

@Composable
fun Text_Label_N_12_Book(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Normal,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start,
) {
    // A null text emits nothing at all, so the modifier is not applied and the label takes no
    // space. With the defaults of one line and Clip, longer text is cut off without an ellipsis.
    text?.let {
        // copy replaces the color, size, weight, family, letter spacing and line height of the
        // given style, so only its other attributes reach the label. Here that is 12sp text in a
        // 16sp line.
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
                fontFamily = circularFontFamilyBook,
                letterSpacing = 0.sp,
                lineHeight = 16.sp
            )
        )
    }
}

/**
 * Same as the 12 variant but 14sp in an 18sp line. textAlign defaults to null, which leaves
 * alignment to the passed style.
 */
@Composable
fun Text_Label_N_14_Book(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Normal,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null,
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
                fontSize = 14.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamilyBook,
                letterSpacing = 0.sp,
                lineHeight = 18.sp
            )
        )
    }
}

/**
 * Span styles inside the annotated text still override the color and weight set here for their
 * ranges.
 */
@Composable
fun Text_Label_N_14_Book_annotated(
    modifier: Modifier = Modifier,
    text: AnnotatedString? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Normal,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null,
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
                fontSize = 14.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamilyBook,
                letterSpacing = 0.sp,
                lineHeight = 18.sp
            )
        )
    }
}
