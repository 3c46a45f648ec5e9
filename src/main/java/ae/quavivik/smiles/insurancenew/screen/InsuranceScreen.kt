/*
 * Renders the insurance screen as a Compose Scaffold. The top bar is built from the view model's
 * screen UI state, and the body is a pull-to-refresh list holding a needs section followed by an
 * FAQ section. The state is collected with lifecycle awareness, so collection pauses while the
 * lifecycle is below started. The FAQ entries come from a fixed local list, not from the view
 * model.
 */
package ae.quavivik.smiles.insurancenew.screen

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.icon.Icon
import ae.quavivik.smiles.basecompose.theme.manCityCardColor
import ae.quavivik.smiles.basecompose.uistate.ScreenBaseUIState
import ae.quavivik.smiles.core.models.revamphome.TopBarDataModel
import ae.quavivik.smiles.core.models.settings.getfaqdetails.FAQDetails
import ae.quavivik.smiles.insurancenew.InsuranceViewModel
import ae.quavivik.smiles.insurancenew.components.FAQSection
import ae.quavivik.smiles.insurancenew.components.InsuranceForYourNeedSection
import ae.quavivik.smiles.offers.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

@Composable
fun InsuranceScreen(
    viewModel: InsuranceViewModel,
    onBackPress: () -> Unit,
    onItemClickShowGuestBottomSheet: () -> Unit = {},
    source: String?
) {

    // The collected value is cast to ScreenBaseUIState, so the view model must emit that type or
    // this line throws ClassCastException on composition.
    val screenResponse =
        viewModel.screenUiState.collectAsStateWithLifecycle().value as ScreenBaseUIState
    val topBarDataModel = screenResponse.topBarDataModel
    Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
        InsuranceToolbar(model = topBarDataModel, onBackPress = onBackPress)
    }, backgroundColor = Color.White) { padding ->

        val swipeRefreshState =
            rememberSwipeRefreshState((viewModel.screenUiState.collectAsStateWithLifecycle().value as ScreenBaseUIState).isPullRefreshing)
        // The refresh indicator's initial state is taken from isPullRefreshing in a second
        // collection of the same state flow.
        SwipeRefresh(state = swipeRefreshState,
            onRefresh = {  }) {
            LazyColumn() {
                // The Scaffold's inner padding is applied only through this modifier, which only
                // the needs section receives, so the FAQ section is laid out without that padding.
                val modifier = Modifier
                    .background(Color.White)
                    .padding(padding)
                item {
                    InsuranceForYourNeedSection(
                        modifier,
                        {},
                        {}
                    )
                }
                item {
                    FAQSection(
                        viewModel,
                        faqDetailsDummyList()
                    )
                }
            }
        }
    }
}

/**
 * Builds three entries with ids 0, 1 and 2.
 */
private fun faqDetailsDummyList(): List<FAQDetails> =
    listOf(
        FAQDetails(
            0,
            "What would my VIP experience include ?",
            "How can i share this with my friend"
        ),
        FAQDetails(
            1,
            "What is the duration of my membership ?",
            "How can i share this with my friend"
        ),
        FAQDetails(
            2,
            "How can i share this with my friend ?",
            "How can i share this with my friend "
        )
    )


@Composable
private fun InsuranceToolbar(model: TopBarDataModel, onBackPress: () -> Unit) {
    // When the model has no title, the toolbar shows "Insurance".
    val title = model.title ?: "Insurance"
    val imageVectorIcon =
        Icon.DrawableResourceIcon(ae.quavivik.smiles.offers.R.drawable.ic_order_food_toolbar_icon)
    // A null icon URL becomes an empty string, and the drawable icon is passed to AppToolBar
    // alongside it.
    val image = model.icon ?: ""
    AppToolBar(
        modifier = Modifier,
        backButtonColor = Color.Black,
        title = title,
        titleIcon = imageVectorIcon,
        titleIconUrl = image,
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = manCityCardColor),
        onBackPressed = onBackPress
    )
}
