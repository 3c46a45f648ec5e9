/*
 * Shows a bottom sheet that lists sort options from a FilterSortUiState and marks the option whose
 * filterValue equals defaultValue. Tapping a row or its radio button passes that SortingList to
 * onSelectItem. The caller owns the selection and must update defaultValue for the mark to move. A
 * spinner is shown while isLoading is true.
 */
package ae.quavivik.smiles.ui.filter

import ae.quavivik.smiles.basecompose.component.BaseBottomSheetWithCenteredX
import ae.quavivik.smiles.basecompose.component.BaseRadioButton
import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.uistate.FilterSortUiState
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingList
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
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun FilterSortBottomSheet(
    modifier: Modifier = Modifier,
    bottomSheetScaffoldState: ModalBottomSheetState,
    filterSortUiState: FilterSortUiState,
    onSelectItem: (SortingList) -> Unit
) {
    BaseBottomSheetWithCenteredX(
        modifier = modifier,
        fractionHeight = 0.4f,
        bottomSheetScaffoldState = bottomSheetScaffoldState
    ){

        // The caller's modifier is applied both to the sheet and again to this Column, so any size
        // or padding it carries takes effect at both levels.
        Column(
            modifier = modifier
                .fillMaxSize(fraction = 1f)
                .background(Color.White)
        ){
            // The spinner is drawn in addition to the list, not instead of it. Its Box fills the
            // Column's height first, so the list below gets little or no room while loading.
            if (filterSortUiState.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(fraction = 1f)
                    .padding(top = 30.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ){
                // One row is built per entry in data. An empty list leaves the sheet blank apart
                // from the top padding.
                items(filterSortUiState.data){ sortingList ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp)
                            .clickable {
                                // Because padding comes before clickable, the 20dp outer margin of
                                // each row does not respond to taps.
                                onSelectItem(sortingList)
                            },
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        BaseText(
                            text = sortingList.name ?: ""
                        )

                        BaseRadioButton(
                            selected = sortingList.filterValue == filterSortUiState.defaultValue,
                            onClick = { onSelectItem(sortingList) }
                        )
                    }
                }
            }
        }
    }
}
