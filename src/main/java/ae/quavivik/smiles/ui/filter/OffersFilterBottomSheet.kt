/*
 * Shows offer filter subcategories as checkable rows in a modal bottom sheet, with an Apply button
 * at the end. Loading state and the filter list are read from the passed UI state. Tapping a row
 * or its checkbox changes the selected flag on that SubCategoryType object in place and reports
 * the change through onCheckedChange. Apply then gathers every item whose flag is set and hands
 * them to onSelectFilterItems, so the selection lives on the shared filter objects rather than in
 * this composable.
 */
package ae.quavivik.smiles.ui.filter

import ae.quavivik.smiles.basecompose.component.BaseBottomSheetWithCenteredX
import ae.quavivik.smiles.basecompose.component.BaseButton
import ae.quavivik.smiles.basecompose.component.BaseCheckBox
import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategoryType
import ae.quavivik.smiles.ui.offers.OffersFilterUiState
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun OffersFilterBottomSheet(
    modifier: Modifier = Modifier,
    bottomSheetScaffoldState: ModalBottomSheetState,
    offersFilterUiState: OffersFilterUiState,
    onSelectFilterItems: (List<SubCategoryType>) -> Unit,
    onCheckedChange: (SubCategoryType, Boolean) -> Unit,
) {
    BaseBottomSheetWithCenteredX(
        modifier = modifier,
        fractionHeight = 0.6f,
        bottomSheetScaffoldState = bottomSheetScaffoldState,
        content = {
            Column(
                modifier = modifier
                    .fillMaxSize(1f)
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // While loading, only a centered spinner is drawn and the list is not shown.
                if (offersFilterUiState.isLoading) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                } else if (offersFilterUiState.data.isNotEmpty()) {
                    // The branch opens only when data is non-empty, but the rows come from
                    // allFilters. When data is empty and nothing is loading, the sheet body stays
                    // blank.
                    val allFilters = offersFilterUiState.allFilters
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize(1f)
                            .padding(top = 30.dp),
                        verticalArrangement = Arrangement.spacedBy(2.dp)
                    ) {
                        // Rows are built by index over allFilters.size, one row per filter item.
                        items(allFilters.size,) { index ->
                            val item = allFilters[index]
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(20.dp)
                                    .clickable {
                                        // The flag is flipped before the callback, so the callback
                                        // receives the new value. For example, an unselected item
                                        // becomes true and onCheckedChange gets (item, true).
                                        item.selected = !item.selected
                                        onCheckedChange.invoke(item, item.selected)
                                    },
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                BaseText(text = item.subCategoryTypeName.orEmpty())
                                // The checkbox sets the flag to the value it reports instead of
                                // flipping it, then notifies the same callback as a row tap.
                                BaseCheckBox(checked = item.selected, onCheckedChange = {
                                    item.selected = it
                                    onCheckedChange.invoke(item, item.selected)
                                })
                            }
                        }
                        // Apply is added as the last list item, so it scrolls along with the rows.
                        item {
                            // On click, allFilters is filtered by the flags as they stand at that
                            // moment, logged, and passed on. If nothing is selected, an empty list
                            // is passed.
                            BaseButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(20.dp),
                                text = "Apply",
                                onClick = {
                                    val selectedFiltersList = offersFilterUiState.allFilters.filter { it.selected }
                                    Log.i("Offers Filter","Offers Filter"+selectedFiltersList.toList())
                                    onSelectFilterItems(selectedFiltersList)
                                },
                            )
                        }
                    }

                }
            }

        })
}
