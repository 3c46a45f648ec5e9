/*
 * Renders the search bar section as a composable function object built from the screen's base UI
 * state and a context. Tapping the bar opens search in the same way SearchActivityClick does.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

import ae.quavivik.smiles.basecompose.uistate.ScreenBaseUIState
import ae.quavivik.smiles.smilesexplorer.R
import ae.quavivik.smiles.ui.foodorder.SearchViewHomeAndOrderFood
import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal class SearchSectionContent(
    private val sectionUIState: ScreenBaseUIState,
    private val context: Context,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The text comes from the top bar's searchPlaceHolder when it is non-null. Otherwise it
        // falls back to the string resource, so a null placeholder shows that resource's text.
        SearchViewHomeAndOrderFood(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 20.dp),
            text = sectionUIState.topBarDataModel.searchPlaceHolder ?: stringResource(R.string.explore_foode_in_search),
            onClickSearch = {
                searchActivity(context)
            },
        )
    }
}
