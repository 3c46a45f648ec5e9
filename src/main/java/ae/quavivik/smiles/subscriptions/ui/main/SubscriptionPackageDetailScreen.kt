/*
 * Builds the Compose detail screen for one subscription offer. The root composable collects the
 * view model's package-detail UI state with lifecycle awareness, sets the status bar colors and
 * wraps the screen content in a ModalBottomSheetLayout whose own sheet is left empty. The header
 * shows the offer icon, its title, a fixed subscription label and a price pill that falls back to
 * a "free" string when the monthly cost parses to zero or less. BodyContent builds a lazy list
 * with a header section, one item per benefit index and a closing disclaimer. A subscribe click
 * hands a launcher built from the current state to openHomeBottomSheet, which drives a second,
 * separately animated sheet state.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.basecompose.component.Text_Headline_M_32
import ae.quavivik.smiles.basecompose.component.Text_Label_N_14_Book
import ae.quavivik.smiles.basecompose.component.Text_Title_M_12
import ae.quavivik.smiles.basecompose.component.openHomeBottomSheet
import ae.quavivik.smiles.basecompose.theme.SmilesTheme
import ae.quavivik.smiles.basecompose.theme.bg_bottom_sheet_color
import ae.quavivik.smiles.basecompose.theme.white20Aplha
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeResponse
import ae.quavivik.smiles.subscriptions.R
import ae.quavivik.smiles.subscriptions.ui.PackageDetailScreenUiState
import ae.quavivik.smiles.subscriptions.vm.SmileSubscriptionViewModel
import ae.quavivik.smiles.uiutils.StatusBarUtils
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberBackdropScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage

/**
 * Both arguments are nullable and are read only through safe calls, so a missing offer or theme
 * leaves the image model, title or price null instead of throwing here.
 */
@Composable
internal fun PackageDetailHeaderContent(selectedOffer: LifestyleOffer?, themeResources: ThemeResources?) {
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            AsyncImage(
                model = selectedOffer?.subscriptionIcon,
                contentDescription = null,
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp),
                contentScale = ContentScale.Fit
            )
            val offerDetailsTitle = selectedOffer?.offerTitle
            Text_Headline_M_32(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp),
                text = offerDetailsTitle, color = Color.White,
                maxLines = 1,
                textAlign = TextAlign.Center,
            )
            Text_Label_N_14_Book(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 4.dp),
                text = stringResource(R.string.txt_subscription), color = Color.White,
                maxLines = 2,
                textAlign = TextAlign.Center,
            )
            // The free/paid decision uses the parsed number, but the paid text uses the raw cost
            // value. For example, a cost of 25 parses to 25.0, which is above 0, so the %s in the
            // theme template is replaced with 25. A cost of 0 or below shows the free string. If
            // themeResources or its template is null, price is null.
            val price = if (ValidationHelper.toDoubleOrDefault(selectedOffer?.monthlyPriceCost) <= 0) {
                stringResource(R.string.free_)
            } else {
                // String.replace substitutes every "%s" in the template, not only the first.
                themeResources?.subscriptionAedMonth?.replace("%s", selectedOffer?.monthlyPriceCost.toString())
            }
            Text_Title_M_12(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 24.dp)
                    .background(
                        white20Aplha, RoundedCornerShape(16.dp)
                    )
                    .padding(start = 8.dp, top = 6.dp, end = 8.dp, bottom = 6.dp),
                text = price,
                color = Color.White,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * The caller's modifier is applied to the outer column. The lazy list inside always starts from a
 * plain Modifier.
 */
@Composable
internal fun BodyContent(
    modifier: Modifier = Modifier,
    uiState: PackageDetailScreenUiState,
    onTermConditionClick: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LazyColumn(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                PackageDetailHeaderSection(packageDetailState = uiState)
            }
            // Adds one lazy item per benefit index. When data or benefitsList is null, the range
            // is empty and only the header and disclaimer items appear.
            for (index in uiState.data?.benefitsList?.indices ?: IntRange.EMPTY) {
                item {
                    // BenefitItem returns a function, which is called here with the lazy item
                    // scope as its receiver. The same pattern is used for DisclaimerItem below.
                    BenefitItem(uiState, index)(this)
                }
            }
            item {
                DisclaimerItem(
                    uiState = uiState,
                    onTermConditionClick = onTermConditionClick
                )(this)
            }
        }
    }
}

@Composable
fun SubscriptionPackageDetailScreen(
    viewModel: SmileSubscriptionViewModel,
    onBackPressed: () -> Unit,
    onSubscribeSuccess: () -> Unit,
    openPaymentListActivity: ((String, LifestyleOffer?, ValidateGiftCodeResponse?) -> Unit)?,
    onTermConditionClick: () -> Unit
) {
    // Reading .value subscribes this composition to the state flow, so every new UI state
    // recomposes the screen while the lifecycle is at least started.
    val packageDetailState = viewModel.packageDetailsUiState.collectAsStateWithLifecycle().value
    // isExpanded is created as false and only read, so the layout's sheet below always starts
    // Hidden.
    val isExpanded by remember { mutableStateOf(false) }
    // This state belongs to the layout's own sheet. Every state change is accepted, and the
    // half-expanded stop is skipped, so the sheet moves only between hidden and expanded.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = if (isExpanded) ModalBottomSheetValue.Expanded else ModalBottomSheetValue.Hidden,
        confirmStateChange = { true },
        skipHalfExpanded = true
    )
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // This is a second, independent sheet state, used only by the subscribe flow. It animates over
    // 300 ms after a 10 ms delay.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = TweenSpec(
            durationMillis = 300,
            delay = 10
        ),
        skipHalfExpanded = true
    )
    // The lambda captures the packageDetailState from the composition that created it. The
    // launcher object is built only when the click fires.
    val onSubscribeClick = {
        openHomeBottomSheet(
            launchBottomSheet = SubscriptionPackageDetailScreenOnSubscribeClick(
                modalBottomSheetState,
                context,
                coroutineScope,
                packageDetailState,
                viewModel,
                openPaymentListActivity
            ),
            modalBottomSheetState = modalBottomSheetState,
            coroutineScope = coroutineScope
        )
    }

    SmilesTheme {
        // The backdrop state starts Revealed and is remembered across recompositions. It is only
        // passed on to the screen content.
        val state1: BackdropScaffoldState =
            rememberBackdropScaffoldState(
                BackdropValue.Revealed
            )

        (context as? ComponentActivity)?.let {
            // This runs during composition, so the colors are reapplied on every recomposition. A
            // context that is not a ComponentActivity skips the call.
            StatusBarUtils.setStatusBarColors(it, false)
        }
        // The sheet is transparent with no elevation, so only the scrim color is visible when this
        // sheet's state is expanded.
        ModalBottomSheetLayout(
            sheetContent = {
                BottomSheetContent(

                )
            },
            modifier = Modifier.fillMaxHeight(),
            sheetState = bottomSheetState,
            sheetElevation = 0.dp,
            sheetBackgroundColor = Color.Transparent,
            sheetContentColor = Color.Transparent,
            scrimColor = bg_bottom_sheet_color

        ) {
            // Receives the layout's bottomSheetState, not the subscribe flow's
            // modalBottomSheetState. The new content object is created and its Content() composed
            // on each recomposition of this block.
            PackageDetailScreenContent(
                packageDetailState,
                context,
                coroutineScope,
                bottomSheetState,
                state1,
                onBackPressed,
                onSubscribeClick,
                onTermConditionClick,
                viewModel,
                onSubscribeSuccess
            ).Content()
        }
    }
}

/** The layout's own sheet stays empty: the subscribe sheet opens over the content view (SubscriptionPackageDetailScreenOnSubscribeClick). */
@Composable
private fun BottomSheetContent() {
    // The 1 dp spacer keeps the sheet content non-empty while showing nothing visible.
    Spacer(modifier = Modifier.height(1.dp))
}
