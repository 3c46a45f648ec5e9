/*
 * Shows a "sort by" picker. FilterSortScreen keeps the chosen SortingList in remembered state and
 * draws each option as a SortListItem row. Rows do not track their own selection: they report taps
 * through a callback, and the screen passes back an isSelected flag. The caller's onItemSelected
 * runs only when the Apply button in the bottom bar is pressed, not when a row is tapped.
 * FiltersBottomBarTopShadow draws a faded strip and a divider above that button.
 */
package ae.quavivik.smiles.ui.filter

import ae.quavivik.smiles.basecompose.component.BaseContainedButton
import ae.quavivik.smiles.basecompose.component.Text_Body_N_16
import ae.quavivik.smiles.basecompose.component.Text_Title_M_16
import ae.quavivik.smiles.basecompose.theme.colorBorderSortScreen
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingList
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.ui.filter.ui_components.FilterToolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.ui.Scaffold
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun FilterSortScreen(
    sortArray: ArrayList<SortingList>?, selectedItem: String? = null,
    onClose: () -> Unit, onItemSelected: ((SortingList) -> Unit)
) {
    // This runs on every recomposition, so the system bars are set to white with dark icons each
    // time the screen redraws.
    val uiController = rememberSystemUiController()
    uiController.setSystemBarsColor(Color.White, darkIcons = true)
    // Preselect the entry whose name matches the given one, ignoring case and surrounding spaces
    var mSelectedItem: SortingList? by remember {
        // The remember block has no keys, so the preselection is computed only once. Later changes
        // to sortArray or selectedItem do not reset it. When selectedItem is null, no entry
        // matches and the Apply button starts disabled.
        mutableStateOf(
            sortArray?.firstOrNull { it.name.equals(selectedItem?.trim(), true) })
    }
    Scaffold(topBar = {
        FilterToolbar(
            title = stringResource(id = R.string.sort_by),
            onClose = { onClose() },
        )
    }, bottomBar = {
        Column {
            FiltersBottomBarTopShadow(modifier = Modifier.padding(bottom = 20.dp))
            // The button is enabled only while mSelectedItem is non-null. Because of that, the
            // non-null assertion in onClick only runs when a selection exists.
            BaseContainedButton(
                modifier = Modifier
                    .padding(bottom = 20.dp)
                    .padding(horizontal = 16.dp)
                    .height(48.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.apply),
                enabled = (mSelectedItem != null),
                onClick = { onItemSelected(mSelectedItem!!) },
            )
        }
    }, backgroundColor = Color.White, content = {
        Column(modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.white))
            .padding(it)
            .verticalScroll(rememberScrollState())) {
            // A row counts as selected when its name equals the stored item's name, so two entries
            // with the same name would both show as selected. A tap clears the isSelected flag of
            // the first flagged entry in the caller's list and then stores the tapped item.
            sortArray?.forEachIndexed { index, item ->
                SortListItem(item.name == mSelectedItem?.name, item,
                    onItemSelected = { sortItem ->
                        sortArray.firstOrNull { it.isSelected }?.isSelected = false
                        mSelectedItem = sortItem
                    })
                // Dividers are drawn only between rows. For example, three options produce two
                // dividers and none below the last row.
                if (index != sortArray.lastIndex) {
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .height(1.dp)
                            .background(colorResource(R.color.dark)),
                        color = colorResource(R.color.dark)
                    )
                }
            }
        }
    })
}

@Composable
fun FiltersBottomBarTopShadow(modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The 12dp strip runs a vertical gradient from transparent at the top to
        // colorBorderSortScreen at 6% alpha at the bottom. It is lightly blurred so it reads as a
        // shadow cast over the content above.
        androidx.compose.foundation.Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(12.dp)
                .blur(radius = 0.6.dp),
            onDraw = {
                drawRect(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent, colorBorderSortScreen.copy(alpha = 0.06f)
                        )
                    )
                )
            })
        // This thin 0.8dp line sits directly under the shadow strip, along the top edge of the
        // button area.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.8.dp)
                .background(colorResource(id = R.color.dark)),
            color = colorResource(id = R.color.dark)
        )
    }
}

@Composable
fun SortListItem(
    isSelected: Boolean,
    sortingItem: SortingList,
    onItemSelected: ((SortingList) -> Unit)
) {
    // Tapping anywhere on the row and tapping the radio button both call the same callback with
    // this row's item.
    Row(modifier = Modifier
        .background(colorResource(id = R.color.white))
        .clickable {
            onItemSelected(sortingItem)
        }
        .padding(horizontal = 18.dp, vertical = 10.dp)
        .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically) {
        // The selected row uses the title text style with 4dp end padding, while other rows use
        // the body style with 10dp. weight(1f) lets the text take the remaining width so the radio
        // button stays at the end, and long names are cut off with an ellipsis.
        if (isSelected) Text_Title_M_16(
            modifier = Modifier
                .weight(1f)
                .padding(end = 4.dp),
            text = sortingItem.name, overflow = TextOverflow.Ellipsis
        )
        else Text_Body_N_16(
            modifier = Modifier
                .weight(1f)
                .padding(end = 10.dp),
            text = sortingItem.name, overflow = TextOverflow.Ellipsis
        )

        RadioButton(
            selected = isSelected,
            onClick = { onItemSelected(sortingItem) }
        )
    }
}
