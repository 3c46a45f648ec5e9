package ae.quavivik.smiles.basecompose.component

import ae.quavivik.smiles.basecompose.theme.circularFontFamily
import ae.quavivik.smiles.basecompose.theme.default_Text
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

@Composable
fun Text_Label_Ribbon(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Normal,
    fontFamily: FontFamily = circularFontFamily,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start,
) {
    // A null text emits nothing, so the label takes no space in the layout.
    text?.let {
        // Size and line height are fixed at 12sp and 14sp regardless of style.
        Text(
            text = text,
            modifier = modifier,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = style.copy(
                color = color,
                fontSize = 12.sp,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                lineHeight = 14.sp
            )
        )
    }
}

@Composable
fun Text_Terms_And_Condition_16(
    modifier: Modifier = Modifier,
    text: AnnotatedString? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Normal,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    tag: String = "",
    onClick: () -> Unit
) {
    // A null text renders nothing. The click lambda is rebuilt only when text, tag or onClick
    // changes.
    text?.let {
        // Invokes onClick only when the clicked offset carries an annotation with the given tag
        val urlClicker = remember(
            text, tag, onClick
        ) {
            { offset: Int ->
                text
                    .getStringAnnotations(tag, offset, offset)
                    .firstOrNull()
                    ?.let {
                        // onClick receives neither the offset nor the annotation's value, so every
                        // span carrying this tag triggers the same action.
                        onClick()
                    }
            }
        }

        // The font family is always circularFontFamily here, and size, line height and letter
        // spacing are fixed at 16sp, 20sp and 0sp, overriding whatever the passed style sets.
        ClickableText(
            text = text,
            modifier = modifier,
            style = style.copy(
                color = color,
                fontSize = 16.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamily,
                letterSpacing = 0.sp,
                lineHeight = 20.sp
            ),
            overflow = overflow,
            // Set max lines
            maxLines = maxLines,
            onClick = urlClicker
        )
    }
}
