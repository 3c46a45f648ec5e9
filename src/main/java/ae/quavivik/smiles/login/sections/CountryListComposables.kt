/*
 * Builds the pieces of the country selection sheet: a group header, a search line and a selectable
 * row. SearchField keeps no state and shows the text it is given, so the caller must feed each
 * onValueChange result back as value or typing has no effect. CountryListItem wraps CountryItem
 * and passes the sheet state and coroutine scope through unchanged.
 */
package ae.quavivik.smiles.login.sections

import ae.quavivik.smiles.basecompose.theme.circularFontFamilyBook
import ae.quavivik.smiles.basecompose.theme.davyGrey
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country
import ae.quavivik.smiles.login.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

/**
 * The initial that opens one group of the country list.
 */
@Composable
fun LetterHeader(letter: Char?) {
    // Hands the possibly null letter to Header as it is.
    Header(letter)
}

/**
 * Stateless search line of the country sheet: the caller keeps the text. Done on the keyboard
 * calls onDone.
 */
@Composable
fun SearchField(
    value: String,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit
) {
    // Shared by the typed text. The hint repeats the same size, weight and font, with its colour
    // at 60% alpha.
    val style = TextStyle(
        color = davyGrey,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = circularFontFamilyBook
    )
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // A fixed search icon, clipped to a circle.
        Image(
            painter = painterResource(id = R.drawable.ic_search_country_selection),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 15.dp)
                .size(24.dp)
                .clip(CircleShape)
        )
        // singleLine with ImeAction.Done shows a Done key, and pressing it calls onDone. The field
        // does not hide the keyboard or clear focus.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, top = 12.dp, end = 20.dp, bottom = 12.dp),
            textStyle = style,
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onDone() }),
            decorationBox = { innerTextField ->
                if (value.isEmpty()) {
                    // Drawn only while value is empty, so the hint goes away after the first
                    // character is typed.
                    Text(
                        text = stringResource(id = R.string.search_country_name),
                        color = davyGrey.copy(0.6f),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = circularFontFamilyBook
                    )
                }
                innerTextField()
            }
        )
    }
}

/**
 * One row of the country sheet: a CountryItem that reports only a real country.
 */
@Composable
fun CountryListItem(
    country: Country,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    onCountrySelected: (Country) -> Unit
) {
    // CountryItem can report null. let skips that case, so onCountrySelected only ever receives a
    // real Country.
    CountryItem(country, coroutineScope, sheetState) { selected ->
        selected?.let(onCountrySelected)
    }
}
