/*
 * Composable that draws the screen header in one of two styles. A main theme screen gets a tinted
 * status bar and the occasion toolbar, whose background fades in with colorAlpha and whose search
 * action goes through the view model. Any other screen gets the plain categories toolbar built
 * from the top bar model.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.core.models.revamphome.TopBarDataModel
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController

internal class CategoriesScreenThemeHeader(
  val isMainThemeScreen: Boolean,
  val colorAlpha: Float,
  val viewModel: CategoriesViewModel,
  val onBackPress: () -> Unit,
  val categoriesScreenTopModel: TopBarDataModel,
  val themeHeaderColor: MutableState<Color>,
  val showTitle: State<Boolean>,
  val context: Context,
  val source: String?
)  {
  @Composable
  operator fun invoke(){
    val systemUiController = rememberSystemUiController()
    if (isMainThemeScreen) {
      // Any positive alpha gives white at that alpha, so 0.5 gives half-transparent white; at 0 or
      // below, the stored theme header colour is used. The true argument asks for dark status-bar
      // icons.
      systemUiController.setStatusBarColor(
        if (colorAlpha > 0) Color.White.copy(alpha = colorAlpha) else themeHeaderColor.value,
        true
      )
      // Reading showTitle.value here makes the toolbar recompose when the scrolled flag changes.
      OccasionThemeToolbar(
        modifier = Modifier,
        model = viewModel,
        toolbarContainerColor = Color.White.copy(alpha = colorAlpha),
        isScrolled = showTitle.value,
        onBackPress = onBackPress,
        navigateToSearchActivity = {
          viewModel.searchActivity(
            context = context,
            personalizationSource = source
          )
        }
      )
    } else {
      CategoriesToolbar(
        categoriesScreenTopModel,
        onBackPress = onBackPress
      )
    }
  }
}
