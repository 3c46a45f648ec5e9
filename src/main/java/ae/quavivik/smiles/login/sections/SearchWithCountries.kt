/*
 * Shows a modal bottom sheet for choosing a country from a list, with a text search and one
 * lettered section per starting letter. CountriesBottomSheetModal groups the supplied countries
 * once by the first character of their name in the app language. It then narrows those groups on
 * each recomposition to match the search text, and renders each remaining group as a Header
 * followed by its rows. The sheet's ModalBottomSheetState is shared by the back handler, the close
 * icon and each row. Reaching the Hidden state is what reports cancellation to the caller through
 * onCancel.
 */
package ae.quavivik.smiles.login.sections

import ae.quavivik.smiles.basecompose.theme.americanSilver
import ae.quavivik.smiles.basecompose.theme.grayCountry
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country
import ae.quavivik.smiles.login.R
import ae.quavivik.smiles.ui.R as UiR

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.launch

/**
 * Selections are reported through onCountrySelected and dismissal through onCancel(true). While
 * isLoading is true, nine shimmer placeholder rows replace the list.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CountriesBottomSheetModal(
    countries: ArrayList<Country>,
    onCountrySelected: (Country) -> Unit,
    onCancel: (Boolean) -> Unit,
    isLoading: Boolean = false
) {

    // The sheet opens already Expanded. skipHalfExpanded means a hide goes straight to Hidden, and
    // confirmValueChange accepting every change lets a swipe close it.
    val modalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded,
        confirmValueChange = { true }, skipHalfExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // This check runs during composition, so any path that ends in Hidden (back press, swipe or
    // the close icon) reaches the caller as onCancel(true).
    if(modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden)
        onCancel(true)
    // Back is intercepted only while the sheet is visible. It animates the sheet closed, and the
    // Hidden check above then reports the cancellation.
    BackHandler(modalBottomSheetState.isVisible) {
        coroutineScope.launch { modalBottomSheetState.hide() }
    }

    // Countries grouped by the first letter of their name in the app language
    val alphabeticallyCustomers = rememberSaveable(countries) {
        // groupBy keeps the order in which keys first appear, so sections follow the input order
        // rather than being sorted: Bahrain, Belgium, Albania gives B then A. A country whose name
        // is null falls under a null key. Because the grouping is keyed only on countries, a
        // language change alone does not regroup.
        countries.groupBy {
            it.getCountryName(SharedPreferencesManager.getInstance().getAppLanguage().equals("ar", true))?.first()
        }
    }

    // Kept with rememberSaveable so the typed query survives configuration changes.
    var searchText by rememberSaveable { mutableStateOf("") }
    // Groups narrowed to countries whose name contains the search text, ignoring case.
    val filteredCustomers = alphabeticallyCustomers.mapValues { (_, group) ->
        group.filter {
            // The match ignores case and looks anywhere in the name, so "an" keeps Jordan but
            // drops Bahrain. A country with a null name stays only while the query is empty.
            // Groups left with no matches are then dropped so that no empty header is drawn.
            it.getCountryName(SharedPreferencesManager.getInstance().getAppLanguage().equals("ar", true))
                ?.contains(searchText, true) ?: searchText.isEmpty()
        }
    }.filterValues { it.isNotEmpty() }
    // May be null when no software keyboard controller is available, hence the safe call in
    // onDone.
    val keyboardController = LocalSoftwareKeyboardController.current
    val listState = rememberLazyListState()

    ModalBottomSheetLayout(
        sheetState = modalBottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
        sheetBackgroundColor = Color.White,
        modifier = Modifier.fillMaxWidth(),
        sheetElevation = 5.dp,
        sheetContent = {
            Column(modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(.9f)
                .background(Color.White)
                .padding(PaddingValues(start = 20.dp, top = 5.dp, end = 20.dp))) {

                    // A small grey bar centred at the top of the sheet.
                    Box(modifier = Modifier.fillMaxWidth(),contentAlignment= Alignment.Center){
                        Card(
                            modifier = Modifier.width(45.dp).height(5.dp),
                            shape = RoundedCornerShape(5.dp),
                            colors = CardDefaults.cardColors(
                                containerColor = Color.LightGray
                            ),
                        ) {
                        }
                    }
                    Spacer(modifier = Modifier.height(15.dp))
                    Box(modifier = Modifier.fillMaxWidth().align(Alignment.End)) {
                            Icon(
                                painter = painterResource(id = UiR.drawable.ic_close_btn),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .size(25.dp, 30.dp)
                                    .clickable {
                                        // The hide animation is launched in the background while
                                        // onCancel(true) is called straight away, without waiting
                                        // for the sheet to finish closing.
                                        coroutineScope.launch {
                                            modalBottomSheetState.hide()
                                        }
                                        onCancel(true)
                                    },
                                tint = Color.Unspecified
                            )
                    }
                    
                    Spacer(modifier = Modifier.height(10.dp))
                    OutlinedButton(
                        onClick = {

                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            ,
                            shape = RoundedCornerShape(50.dp),
                            colors = ButtonDefaults.outlinedButtonColors(
                                containerColor = Color.Transparent,
                                contentColor = Color.Transparent
                            ),
                            border = BorderStroke(1.dp, americanSilver),
                            contentPadding = PaddingValues(0.dp),
                        ) {
                            // Every keystroke writes searchText, which recomposes this function
                            // and recomputes filteredCustomers from the saved grouping.
                            SearchField(
                            value = searchText,
                            onValueChange = { searchText = it },
                            onDone = {
                                keyboardController?.hide()
                            }
                        )
                    }
                    Spacer(modifier = Modifier.height(10.dp))

                    // The list is built only once loading has finished.
                    if(!isLoading) {
                        LazyColumn(
                            state = listState,
                            contentPadding = PaddingValues(bottom = 50.dp)
                        ) {

                            // Each group contributes one plain header item and then one item per
                            // country, so headers scroll away with their rows.
                            filteredCustomers.forEach { (initial, countriesGroup) ->
                                item {
                                    Header(initial)
                                }

                                items(countriesGroup) { country ->
                                    CountryListItem(
                                        country,
                                        coroutineScope,
                                        modalBottomSheetState,
                                        onCountrySelected
                                    )
                                }
                            }
                        }
                    } else {
                        // The range 0..8 is inclusive, giving nine placeholder rows, each built
                        // from a default Country(). The trailing lambda forwards only non-null
                        // values to onCountrySelected.
                        for (i in 0..8){
                            ShimmerCountryItem(
                                Country(),
                                coroutineScope,
                                modalBottomSheetState
                            ) { it?.let(onCountrySelected) }
                        }
                    }

            }

        }) {

    }

}

/**
 * Draws one section heading: spacing, the group's letter in bold grey, more spacing, then a
 * full-width 1dp divider. A null key, such as a country with no name, is shown as the text "null"
 * because it goes through toString.
 */
@Composable
fun Header(char: Char?) {
    Spacer(modifier = Modifier.height(12.dp))
    Text(
        text = char.toString(),
        color = grayCountry,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    )
    Spacer(modifier = Modifier.height(12.dp))
    Divider(
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(id = R.color.divider_gray),
        thickness = 1.dp,
        startIndent = 0.dp
    )
}
