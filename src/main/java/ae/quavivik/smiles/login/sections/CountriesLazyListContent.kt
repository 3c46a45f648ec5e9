/*
 * Builds the rows of a country list grouped by initial letter and narrows each group by the
 * current search text. An instance is invoked with a LazyListScope and walks the map in its
 * iteration order. For each group it emits a letter header only when the group has matching
 * countries, then one white-backed row per match. The coroutine scope, sheet state and selection
 * callback are not used here and are passed unchanged to every row.
 */
package ae.quavivik.smiles.login.sections

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope

internal class CountriesLazyListContent(private val list: Map<Char, List<Country>>,
                                        private val searchText: MutableState<String>,
                                        private val coroutineScope: CoroutineScope,
                                        private val sheetState: ModalBottomSheetState,
                                        private val onCountrySelected: (Country) -> Unit) :
    Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Reassigned for every group: it holds the whole group unless the search text is
        // non-empty.
        var filteredList: List<Country>
        lazyListScope.run {
            list.forEach { (initial, resultList) ->
                filteredList = resultList
                // Keep only countries whose localized name contains the search text
                if (searchText.value.isNotEmpty())
                    // The empty check uses the untrimmed text, so a search of only spaces trims to
                    // "" and keeps every country with a non-null name. Matching ignores case, so "
                    // fr" matches both "France" and "South Africa". Names are taken in Arabic when
                    // the stored app language equals "ar" ignoring case.
                    filteredList = filteredList.filter {
                        // A null country, or one whose name comes back null, is dropped.
                        it?.let { country ->
                            country.getCountryName(
                                SharedPreferencesManager.getInstance().appLanguage.equals(
                                    "ar",
                                    true
                                )
                            )?.contains(searchText.value.trim(), true)
                        } ?: false
                    }.distinct()

                // A letter whose group has no matches gets no header, and the items call below
                // then adds nothing for it.
                if (filteredList.isNotEmpty())
                    item {
                        LetterHeader(
                            letter = initial
                        )
                    }

                // No key is given, so rows are identified by their position in the list.
                items(
                    items = filteredList
                ) {
                    Box(
                        contentAlignment = Alignment.TopStart, modifier = Modifier.background(
                            Color.White
                        )
                    ) {
                        CountryListItem(
                            country = it,
                            coroutineScope = coroutineScope,
                            sheetState = sheetState,
                            onCountrySelected = onCountrySelected
                        )
                    }
                }
            }
        }
    }
}
