/*
 * Shows a modal bottom sheet where the user picks a city from a two-column grid and confirms it
 * with a button. CitiesBottomSheetV2 asks for the cities once. It shows a spinner while
 * citiesUIState.isLoading is true and otherwise shows GridOfCities with the current selection. The
 * selection is kept as an index in the sheet. GridOfCities only reports taps back through its
 * callback, and the button hides the sheet and hands the chosen City to onCitySelected. The index
 * is a position in citiesUIState.citiesList, so it picks the intended City only while that list
 * keeps the same order.
 */
package ae.quavivik.smiles.ui.addressbook

import ae.quavivik.smiles.basecompose.component.BaseBottomSheet
import ae.quavivik.smiles.basecompose.component.BaseButton
import ae.quavivik.smiles.basecompose.component.Text_Body_N_16
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_16
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_24
import ae.quavivik.smiles.basecompose.theme.blackColorWithOpacity
import ae.quavivik.smiles.basecompose.theme.citySelectedBg
import ae.quavivik.smiles.basecompose.theme.disabledButtonGray
import ae.quavivik.smiles.basecompose.theme.disabledTextColor
import ae.quavivik.smiles.basecompose.theme.newColorSubtitle
import ae.quavivik.smiles.core.models.mamba.getcities.City
import ae.quavivik.smiles.ui.R

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun CitiesBottomSheetV2(
    bottomSheetScaffoldState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
    citiesUIState: CityUiState,
    getAllCities: () -> Unit,
    onCitySelected: (City) -> Unit
) {
    // Keyed on Unit, so getAllCities runs when the sheet first enters composition and not on later
    // recompositions. It runs again only if the composable leaves and re-enters composition.
    LaunchedEffect(key1 = Unit) {
        getAllCities.invoke()
    }
    // -1 means no city has been chosen yet. remember keeps the index across recompositions, but it
    // resets whenever the sheet leaves composition.
    val selectedIndex = remember {
        mutableIntStateOf(-1)
    }
    // derivedStateOf recomputes only when selectedIndex changes, so the flag is false at -1 and
    // becomes true at the first tap. For example, tapping the first tile sets 0 and gives true.
    val enableCityButton by remember {
        derivedStateOf { selectedIndex.intValue >= 0 }
    }

    BaseBottomSheet(
        bottomSheetScaffoldState = bottomSheetScaffoldState,
        coroutineScope = coroutineScope,
        onDismiss = onDismiss,
        content = {
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 0.dp,
                        bottom = 0.dp
                    )
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text_Headline_M_24(
                    text = stringResource(R.string.set_your_location),
                    color = Color.Black
                )
                Text_Body_N_16(
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            end = 0.dp,
                            top = 16.dp,
                            bottom = 0.dp
                        ),
                    text = stringResource(id = R.string.select_emirate),
                    color = newColorSubtitle,
                    textAlign = TextAlign.Center,
                    maxLines = 3
                )
                // While loading, an 80dp-high spinner replaces both the grid and the button, so
                // nothing can be selected or confirmed.
                if (citiesUIState.isLoading) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(80.dp)
                            .padding(
                                start = 0.dp,
                                end = 0.dp,
                                top = 32.dp,
                                bottom = 0.dp
                            ),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        CircularProgressIndicator()
                    }
                } else {
                    // The tap callback ignores the City and stores only its index. The grid then
                    // highlights from the index passed back down on the next recomposition.
                    GridOfCities(
                        citiesList = citiesUIState.citiesList,
                        selectedIndex = selectedIndex.intValue
                    ) { index, city ->
                        selectedIndex.intValue = index
                    }
                    BaseButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 0.dp,
                                end = 0.dp,
                                top = 32.dp,
                                bottom = 0.dp
                            ),
                        text = stringResource(id = R.string.continueS),
                        enabled = enableCityButton,
                        disabledBgColor = disabledButtonGray,
                        defaultDisabledTextColor = disabledTextColor
                    ) {
                        // The hide is launched in the coroutine scope, so onCitySelected runs
                        // straight away rather than after the sheet has finished hiding.
                        coroutineScope.launch {
                            bottomSheetScaffoldState.hide()
                        }
                        // The button is enabled only once selectedIndex is at least 0, so this
                        // reads a real position. For example, tapping the third tile stores 2 and
                        // passes citiesList[2].
                        onCitySelected(citiesUIState.citiesList[selectedIndex.intValue])
                    }
                }
            }
        }
    )

}

/**
 * Stateless grid that draws citiesList two per row with 8dp gaps and highlights the tile whose
 * position equals selectedIndex. It reports taps through onChangeCity. With -1, no tile is
 * highlighted.
 */
@Composable
fun GridOfCities(
    citiesList: List<City>,
    selectedIndex: Int,
    onChangeCity: (index: Int, city: City) -> Unit
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .padding(
                start = 8.dp,
                end = 8.dp,
                top = 32.dp,
                bottom = 25.dp
            )
            .background(Color.White),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // itemsIndexed supplies each city's position, and that position is the value the sheet
        // stores as its selection.
        itemsIndexed(
            items = citiesList
        ) { index, item ->
            Text_Headline_M_16(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        if (selectedIndex == index)
                            citySelectedBg else Color.White, RoundedCornerShape(8.dp)
                    )
                    .clip(RoundedCornerShape(8.dp))
                    .border(1.dp, blackColorWithOpacity, RoundedCornerShape(8.dp))
                    .clickable {
                        // clickable comes before the inner padding in the modifier chain, so the
                        // whole rounded tile, including its 11dp top and bottom padding, responds
                        // to taps.
                        onChangeCity(index, item)
                    }
                    .padding(
                        start = 0.dp,
                        end = 0.dp,
                        top = 11.dp,
                        bottom = 11.dp
                    ),
                text = item.cityName,
                color = Color.Black,
                textAlign = TextAlign.Center
            )
        }
    }
}
