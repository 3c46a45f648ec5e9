/*
 * Shows the onboarding slides as a full-screen Compose pager, and sends the user to the login
 * screen when they skip or move past the last slide. The activity takes the slide list from its
 * view model. It hands the screen one callback that marks first launch as done, closes this
 * activity and starts LoginActivity. OnBoardingScreen creates a single PagerState and shares it
 * with the pager, the delay handler and the bottom section, so the title, subtitle and indicator
 * follow the page the pager shows.
 */
package ae.quavivik.smiles.login.ui.onboarding

import ae.quavivik.smiles.login.ui.login.LoginActivity
import ae.quavivik.smiles.uiutils.StatusBarUtils
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint
import ae.quavivik.smiles.basecompose.theme.bg_off_white
import ae.quavivik.smiles.basecompose.theme.bg_white
import ae.quavivik.smiles.login.model.OnBoarding
import ae.quavivik.smiles.login.ui.onboarding.components.DelayHandlerOnBoarding
import ae.quavivik.smiles.login.ui.onboarding.components.SkipToLoginAndNextButtons
import ae.quavivik.smiles.login.ui.onboarding.components.SliderBottomTexts
import ae.quavivik.smiles.login.ui.onboarding.components.SliderIndicator
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OnBoardingActivity : Hilt_OnBoardingActivity() {

    private val onBoardingViewModel: OnBoardingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window is set to let content draw behind the system bars, so the Compose layout can
        // span the whole screen.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColors(this, false)

        setContent {
            OnBoardingScreen(
                onBoardingViewModel.getOnBoardingData(),
                {
                    // Skip and Next on the last slide both arrive here. The first-launch flag is
                    // stored as false, and finish() takes onboarding off the back stack, so Back
                    // from login does not return to it.
                    onBoardingViewModel.saveOnBoardingFistTimeLaunchStatus(false)
                    finish()
                    startActivity(Intent(this, LoginActivity::class.java))
                },
            )
        }
    }
}

@Composable
private fun BottomSection(
    state: PagerState,
    list: List<OnBoarding>,
    onSkipLoginAction: () -> Unit,
    onNextAction: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        color = bg_white,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 32.dp)
        ) {
            // Both texts are looked up by currentPage, so the list must be non-empty and hold an
            // entry for every page the pager reports; an empty list would throw here.
            SliderBottomTexts(
                stringResource(list[state.currentPage].title),
                stringResource(list[state.currentPage].subTitle)
            )
            // The indicator receives the current index and the total count, for example 1 and 3 on
            // the middle slide.
            SliderIndicator(state.currentPage, list.size)
            SkipToLoginAndNextButtons(
                onSkipLoginAction = onSkipLoginAction,
                onNextAction = onNextAction
            )
        }
    }
}

@Composable
fun OnBoardingScreen(
    list: List<OnBoarding>,
    navigateToLogin: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(bg_off_white),
    ) {
        // The page count is given as a lambda that reads list.size, so the pager has exactly one
        // page per OnBoarding entry.
        val state = rememberPagerState(pageCount = {
            list.size
        })

        ViewPagerComponent(list, state)
        DelayHandlerOnBoarding(state, list.size)
        BottomSection(
            state,
            list,
            onSkipLoginAction = {
                navigateToLogin()
            },
        ) {
            // Next moves forward one page while another page remains, and otherwise navigates.
            // With three slides, page 0 goes to 1, page 1 goes to 2, and page 2 opens login.
            if (state.currentPage < list.size - 1) {
                // animateScrollToPage suspends, so it is launched in the scope tied to this
                // composition; the click handler returns at once while the scroll animates.
                coroutineScope.launch {
                    state.animateScrollToPage(
                        state.currentPage + 1,
                    )
                }
            } else
                navigateToLogin()
        }
    }
}

/**
 * The ColumnScope receiver lets the pager use weight(1f), so it fills the height left above the
 * bottom section.
 */
@Composable
private fun ColumnScope.ViewPagerComponent(
    list: List<OnBoarding>,
    state: PagerState,
) {


    HorizontalPager(
        state = state,
         modifier = Modifier
             .weight(1f)
             .padding(
                 bottom = 0.dp
            )
             .fillMaxWidth(),
        pageContent = {
            Column(
                modifier = Modifier.fillMaxSize(),

                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The painter is loaded for every page, but only indexes 0 to 2 have a layout
                // below; any further list entry would show an empty page.
                val bitmapImage = painterResource(id = list[it].resourceId)
                when (it) {

                    0 -> {
                        Image(
                            bitmapImage,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(bottom = 55.dp)
                                .align(Alignment.End)
                        )
                    }

                    1 -> {
                        Image(
                            bitmapImage,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(bottom = 32.dp)
                                .align(Alignment.CenterHorizontally)
                        )
                    }
                    // The weighted spacer takes the spare height, so the third image sits flush
                    // left at the bottom edge with no padding.
                    2 -> {
                        Spacer(modifier = Modifier.weight(1f))
                        Image(
                            bitmapImage,
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.Start)
                        )
                    }
                }

            }
        })

}
