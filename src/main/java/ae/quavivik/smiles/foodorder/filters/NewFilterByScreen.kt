/*
 * Renders a scrollable filter screen from the view model's UI state, showing each filter type of
 * the first filter list as a heading and a wrapping row of chips. Rating groups use a star chip
 * and all other groups use a plain text chip. Neither chip keeps its own selection: each reports
 * the toggled value through a callback. The screen forwards that value to updateSelectedValue with
 * the group index and the value index, so a chip looks selected only once the collected state
 * carries the new isSelected.
 */
package ae.quavivik.smiles.foodorder.filters

import ae.quavivik.smiles.basecompose.component.Text_Body_N_16
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_16
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_18
import ae.quavivik.smiles.basecompose.theme.DIVIDER_LINE
import ae.quavivik.smiles.basecompose.theme.GiftCardBgColor
import ae.quavivik.smiles.basecompose.theme.ManCityCardColor
import ae.quavivik.smiles.basecompose.theme.Md_theme_light_shadow
import ae.quavivik.smiles.basecompose.theme.TextFieldPrefixTextColor
import ae.quavivik.smiles.foodorder.R
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun NewFilterByScreen(viewModel: NewFilterViewModel) {

    // Collection is tied to the lifecycle, and each new state emitted by mainUiState recomposes
    // this screen.
    val uiState by viewModel.mainUiState.collectAsStateWithLifecycle()
    // While filtersResponse is null, the column below is composed with no content.
    val entity = uiState.filtersResponse
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the first filter list is shown. If filterList is null or empty, or filterTypes is
        // null, nothing is drawn.
        entity?.filterList?.firstOrNull()?.filterTypes?.let { filterTypes ->

            for ((index, types) in filterTypes.withIndex()) {
                // The group heading is the filter type's name.
                Text_Headline_M_18(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 24.dp),
                    text = types.name,
                    color = Md_theme_light_shadow,
                    textAlign = TextAlign.Center
                )
                // FlowRow wraps chips onto new lines when they overflow the width, with 10dp
                // between chips on a line.
                FlowRow(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start),
                    verticalArrangement = Arrangement.Top
                ) {
                    // index01 is the value's position inside this group and index is the group's
                    // position. The view model needs both to find the value. A null filterValues
                    // leaves the row empty.
                    types.filterValues?.forEachIndexed { index01, filters ->
                        val name = filters.name.orEmpty()

                        // The match ignores case, so a type of "Rating" or "RATING" also gets the
                        // star chip.
                        if (types.type.equals("rating", ignoreCase = true)) {
                            FilterByRatingChip(text = name, isSelected = filters.isSelected) { isChecked ->
                                viewModel.updateSelectedValue(index, index01, isChecked)
                            }
                        } else {
                            FilterByChipItem(text = name, isSelected = filters.isSelected) { isChecked ->
                                viewModel.updateSelectedValue(index, index01, isChecked)
                            }
                        }
                    }
                }
                // With three groups, dividers follow indexes 0 and 1 but not 2, so the last group
                // has no trailing line.
                if (index < filterTypes.size - 1) {
                    HorizontalDivider(
                        modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 0.dp),
                        thickness = 0.5.dp,
                        color = DIVIDER_LINE
                    )
                }

            }

        }

    }
}

/**
 * Stateless text chip whose look depends only on isSelected. It has optional leading and trailing
 * icons, and onclick receives the value the chip should switch to.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterByChipItem(
    text: String,
    isSelected: Boolean = false,
    @DrawableRes trailingIconResource: Int? = null,
    @DrawableRes leadingIconResource: Int? = null,
    onclick: (Boolean) -> Unit
) {
    // Selected chips get GiftCardBgColor and the TextFieldPrefixTextColor border, and unselected
    // ones are white with a DIVIDER_LINE border. Both borders are 1dp, so selecting a chip does
    // not shift its size.
    FilterChip(
        selected = isSelected,
        onClick = {
            if (isSelected) {
                // A tap on a selected chip asks for false. The chip does not flip itself, so if
                // the caller ignores the callback it stays selected.
                onclick(false)
            } else {
                // A tap on an unselected chip asks for true.
                onclick(true)
            }
        },
        label = {
            Text_Body_N_16(
                modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                text = text,
                color = colorResource(R.color.black),
                fontWeight = FontWeight.Normal
            )
        },
        leadingIcon = leadingIconResource?.let {
            {
                // This slot is built only when a leading resource is given. Otherwise null is
                // passed and the chip shows no leading icon. Without an explicit tint, this icon
                // takes the chip's default icon color.
                Icon(
                    painter = painterResource(id = leadingIconResource),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            }
        },
        trailingIcon = trailingIconResource?.let {
            {
                // Color.Unspecified keeps the drawable's own colors instead of tinting it like the
                // leading icon.
                Icon(
                    painter = painterResource(id = trailingIconResource),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color.Unspecified

                )
            }
        },

        modifier = Modifier.padding(top = 3.dp, bottom = 3.dp),
        shape = FilterChipDefaults.shape,
        colors = FilterChipDefaults.filterChipColors(
            containerColor = Color.White, //  unselected bg color
            selectedContainerColor = GiftCardBgColor, // selected bg color

            ),
        border = FilterChipDefaults.filterChipBorder(
            enabled = true,
            selected = isSelected,
            borderColor = DIVIDER_LINE,
            selectedBorderColor = TextFieldPrefixTextColor,
            borderWidth = 1.dp,
            selectedBorderWidth = 1.dp
        )

    )
}

/**
 * Rating chip that always shows a star before a medium-weight label. It fills with
 * ManCityCardColor when selected and has no leading icon parameter.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterByRatingChip(
    text: String,
    isSelected: Boolean = false,
    @DrawableRes trailingIconResource: Int? = null,
    onclick: (Boolean) -> Unit
) {
    // The star swaps between ic_filter_star and ic_filter_star_selected to match isSelected, and
    // both are drawn untinted.
    FilterChip(
        selected = isSelected,
        onClick = {
            if (isSelected) {
                // Same toggle rule as the text chip: the negation of the current selection is
                // reported.
                onclick(false)
            } else {
                // An unselected rating chip asks to become selected.
                onclick(true)
            }
        },
        label = {
            Text_Headline_M_16(
                modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                text = text,
                color = colorResource(R.color.black),
                fontWeight = FontWeight.Medium
            )
        },
        leadingIcon = {
            Icon(
                painter =
                if (isSelected) painterResource(id = R.drawable.ic_filter_star_selected)
                else painterResource(id = R.drawable.ic_filter_star),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.Unspecified

            )
        },
        trailingIcon = trailingIconResource?.let {
            {
                // The optional trailing icon is drawn untinted at 16dp and is left out when no
                // resource is passed.
                Icon(
                    painter = painterResource(id = trailingIconResource),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color.Unspecified

                )
            }
        },

        modifier = Modifier.padding(top = 3.dp, bottom = 3.dp),
        shape = FilterChipDefaults.shape,
        colors = FilterChipDefaults.filterChipColors(
            containerColor = Color.White, //  unselected bg color
            selectedContainerColor = ManCityCardColor, // selected bg color

            ),
        border = FilterChipDefaults.filterChipBorder(
            enabled = true,
            selected = isSelected,
            borderColor = DIVIDER_LINE,
            selectedBorderColor = TextFieldPrefixTextColor,
            borderWidth = 1.dp,
            selectedBorderWidth = 1.dp
        )

    )
}
