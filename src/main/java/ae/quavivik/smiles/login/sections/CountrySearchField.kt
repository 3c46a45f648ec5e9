/*
 * Draws a one-line search box with a leading search icon, and keeps its text in a MutableState
 * supplied by the caller. Each keystroke is written back into that state, so any code that reads
 * it sees the new query on the next recomposition. While the state is empty, a faded placeholder
 * string is drawn under the input. The Done keyboard action hides the soft keyboard.
 */
package ae.quavivik.smiles.login.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ae.quavivik.smiles.basecompose.theme.circularFontFamilyBook
import ae.quavivik.smiles.basecompose.theme.davyGrey
import ae.quavivik.smiles.login.R

/**
 * Holds no state of its own: the query text and the keyboard controller both come from the caller,
 * and a null controller makes Done do nothing.
 */
internal class CountrySearchField(
    private val keyboardController: SoftwareKeyboardController?,
    private val textState: MutableState<String>,
) {
    @Composable
    operator fun invoke(outerScope: RowScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_search_country_selection),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = (15).dp)
                    .width(24.dp)
                    .height(24.dp)
                    .align(Alignment.CenterVertically)
                    .clip(CircleShape),
                contentScale = ContentScale.FillBounds,
            )

            // Reading textState.value here subscribes this composable to the state, so changes
            // made from outside, such as clearing the query, also refresh the field.
            val text = textState.value
            // Typed text and placeholder share size, weight and font, and the placeholder differs
            // only by drawing davyGrey at 60% alpha.
            val style = TextStyle(
                color = davyGrey,
                fontSize = (16).sp,
                fontWeight = FontWeight.Medium,
                fontFamily = circularFontFamilyBook
            )
            // onValueChange stores every edit unchanged. The decoration box tests emptiness on
            // textState rather than the local text, and draws the hint before innerTextField, so
            // the hint sits under the input and goes away once any character is typed.
            BasicTextField(
                value = text,
                onValueChange = { text ->
                    textState.value = text
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, top = (12).dp, end = (20).dp, bottom = 12.dp)
                    .align(Alignment.CenterVertically),
                textStyle = style,
                keyboardActions = KeyboardActions(
                    onDone = { keyboardController?.hide() },
                ),
                singleLine = true,
                decorationBox = { innerTextField ->
                    if (textState.value.isEmpty()) {
                        //Handles placeholder color from defined value
                        Text(
                            text = (stringResource(id = R.string.search_country_name)),
                            color = davyGrey.copy(0.6f),
                            fontSize = (16).sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = circularFontFamilyBook,
                        )
                    }
                    innerTextField()
                },
            )
        }
    }
}
