/*
 * Builds the support screen in Compose as a Scaffold with a white, centred toolbar titled from a
 * string resource and a back arrow that finishes the activity. The body is the activity's
 * ScreenContent, fed the activity's view model, so this class only lays out the frame and leaves
 * the screen's state to that view model.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.foodorder.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

internal class GetFoodOrderSupportActivityV2OnCreateContent(private val activity: GetFoodOrderSupportActivityV2) {

    @Composable
    fun Content() {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // navigationBarsPadding is applied before background, so the white fill covers only
            // the area inside the system navigation-bar inset.
            Scaffold(
                modifier = Modifier
                    .navigationBarsPadding()
                    .background(Color.White),
                topBar = {
                    AppToolBar(
                        modifier = Modifier,
                        title = stringResource(R.string.get_support),
                        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                            containerColor = Color.White,
                            titleContentColor = Color.Black
                        ),
                        isShowBackArrow = true,
                        onBackPressed = { activity.finish() }
                    )
                },
                content = { innerPadding ->
                    activity.ScreenContent(
                        modifier = Modifier.padding(innerPadding),
                        viewModel = activity.viewModel
                    )
                }
            )

        }
    }

}
