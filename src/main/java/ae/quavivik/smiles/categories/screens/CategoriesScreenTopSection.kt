/*
 * Composable that draws the location, reward points and search top section only when the screen is
 * not a main theme screen, and emits nothing otherwise. It reads the location, points and search
 * hint from the current UI state and asks the view model whether a location is already set.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.basecompose.uistate.ScreenBaseUIState
import ae.quavivik.smiles.categories.CategoriesViewModel
import android.content.Context
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@OptIn(ExperimentalMaterialApi::class)
internal class CategoriesScreenTopSection(
  val isMainThemeScreen: Boolean,
  val uiState: State<ScreenBaseUIState>,
  val viewModel: CategoriesViewModel,
  val scaffoldState: BackdropScaffoldState,
  val context: Context,
  val source: String?
)  {
  @Composable
  operator fun invoke(){
    if (!isMainThemeScreen) {
      val location = uiState.value.location
      val rewardPoints = uiState.value.rewardPoints
      // A null search placeholder becomes an empty hint, tapping search opens search with the
      // given source, and the last argument tells the section whether the backdrop is revealed.
      CategoriesTopSection(
        viewModel,
        location,
        rewardPoints,
        isAlreadyLocationSet = viewModel.isLocationSet(),
        searchHint = uiState.value.topBarDataModel.searchPlaceHolder ?: "",
        onClickSearch = {
          viewModel.searchActivity(context, personalizationSource = source)
        },
        scaffoldState.isRevealed
      )
    }
  }
}
