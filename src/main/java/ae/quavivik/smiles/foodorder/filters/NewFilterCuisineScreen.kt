/*
 * Builds the cuisine filter screen in Compose from state held by NewFilterViewModel. A search
 * field at the top is bound to the view model's searchText flow and sends every edit to
 * onSearchQueryChange. Below it, a horizontally scrolling row shows a removable chip for each
 * selected entry in mainUiState.cuisinesFiltersValues. Under that, a list shows the cuisines flow
 * with selection marks. Tapping a chip's close icon and tapping a list row both call
 * onCuisineClicked with that Filters item, so the view model alone decides what a click changes.
 */
package ae.quavivik.smiles.foodorder.filters

import ae.quavivik.smiles.basecompose.component.Text_Title_M_14
import ae.quavivik.smiles.basecompose.component.Text_Title_M_16
import ae.quavivik.smiles.basecompose.theme.CircularFontFamily
import ae.quavivik.smiles.basecompose.theme.DividerColor
import ae.quavivik.smiles.basecompose.theme.ManCityCardColor
import ae.quavivik.smiles.basecompose.theme.ManCityHeaderBg
import ae.quavivik.smiles.core.models.mamba.getfilters.Filters
import ae.quavivik.smiles.foodorder.R
import ae.quavivik.smiles.ui.filter.ui_components.FilterListDivider
import ae.quavivik.smiles.ui.filter.ui_components.FiltersListItem

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Draws one bordered, rounded chip with the filter's name and an optional trailing icon; the clip
 * and the border share the same 8dp corner radius, so the background stays inside the outline.
 */
@Composable
fun CuisineFilterChipItem(item: Filters, iconResource: Int? = null, onclick: (Filters) -> Unit) {
    Row(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                color = colorResource(R.color.black50),
                shape = RoundedCornerShape(8.dp)
            )
            .background(ManCityCardColor)
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text_Title_M_14(modifier = Modifier.padding(end = 4.dp), text = item.name, colorResource(R.color.black))
        // Only the icon is clickable, not the whole chip, so onclick fires only when an
        // iconResource is given and the icon itself is tapped.
        iconResource?.let { icon ->
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .clickable {
                        onclick.invoke(item)
                    }
            )
        }
    }
}

/**
 * Collects three flows with lifecycle awareness, so collection pauses while the screen's lifecycle
 * is below the started state.
 */
@Composable
fun NewFilterCuisineScreen(viewModel: NewFilterViewModel) {

    // Kept as a State holder rather than unwrapped, so state.value is read inside the chip row.
    val state = viewModel.mainUiState.collectAsStateWithLifecycle()
    val cuisines = viewModel.cuisines.collectAsStateWithLifecycle().value


    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(colorResource(R.color.white))
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The field is controlled: it shows only what searchText emits, and onSearchQueryChange
        // must feed the new text back into that flow or typing will not appear.
        SearchView(
            modifier = Modifier
                .padding(top = 30.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            hint = stringResource(R.string.search_dot),
            text = viewModel.searchText.collectAsStateWithLifecycle().value,
        ) {
            viewModel.onSearchQueryChange(it)
        }

        Row(
            modifier = Modifier
                .padding(vertical = 20.dp)
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start),
            verticalAlignment = Alignment.Top
        ) {
            // Only entries whose isSelected is true become chips. For example, with five cuisines
            // of which two are selected, exactly two chips render, each with the close icon.
            state.value.cuisinesFiltersValues.filter {
                it.isSelected
            }.forEach {
                CuisineFilterChipItem(
                    item = it,
                    iconResource = R.drawable.black_close
                ) { cuisine ->
                    viewModel.onCuisineClicked(cuisine)
                }
            }
        }

        // With an empty cuisines list, nothing is drawn below the chip row; no placeholder is
        // shown.
        if (cuisines.isNotEmpty()) {
            LazyColumn {
                items(cuisines.size) { it ->
                    FiltersListItem(
                        tittle = cuisines[it].name.orEmpty(),
                        isSelected = cuisines[it].isSelected
                    ) { _ ->
                        viewModel.onCuisineClicked(cuisines[it])
                    }
                    // Dividers go only between rows. With three cuisines, lastIndex is 2, so rows
                    // 0 and 1 get a divider and row 2 does not.
                    if (it < cuisines.lastIndex) {
                        FilterListDivider()
                    }
                }
            }
        }
    }
}

/**
 * A single-line, pill-shaped search box built on BasicTextField, with a search icon, an optional
 * hint and colours that default to theme values.
 */
@Composable
fun SearchView(
    modifier: Modifier = Modifier,
    hint: String,
    borderColor: Color = DividerColor,
    hintColor:Color = ManCityHeaderBg,
    textColor: Color = Color.Black,
    shape: Shape = RoundedCornerShape(50.dp),
    text: String,
    onTextChange: (String) -> Unit,
) {
    // Focus is tracked locally and starts as false; onFocusChanged updates it, which drives
    // whether the hint is shown.
    var hasFocused by remember { mutableStateOf(false) }
    BasicTextField(
        modifier = modifier.background(Color.White).onFocusChanged {
            hasFocused = it.hasFocus
        },
        value = text,
        onValueChange = onTextChange,
        readOnly = false,
        textStyle = TextStyle(
            color = textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = CircularFontFamily,
            letterSpacing = 0.sp,
            lineHeight = 18.sp
        ),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        singleLine = true,
        maxLines = 1,
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        width = 1.dp, color = borderColor, shape = shape
                    )
                    .padding(
                        horizontal = 16.dp,
                        vertical = 8.dp
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_search_filter),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.DarkGray
                )

                Spacer(modifier = Modifier.width(8.dp))

                // The hint shows only while the text is empty and the field is unfocused, so it
                // disappears as soon as the user taps in, even before typing.
                if (text.isEmpty() && !hasFocused) {
                    Text_Title_M_16(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp), text = hint, hintColor
                    )
                }

                // The decoration box must call innerTextField for the editable text and cursor to
                // be drawn; it is placed after the icon, spacer and optional hint within the same
                // row.
                innerTextField()
            }
        }
    )
}
