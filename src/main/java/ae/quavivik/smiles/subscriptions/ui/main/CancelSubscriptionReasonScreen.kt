/*
 * Lets the member pick a reason for cancelling a lifestyle offer and then unsubscribes them. All
 * values come from the view model's manageSubscriptionState, and every choice goes back to the
 * view model: picking a reason, pressing Done, clearing the success flag and dismissing an error.
 * Pressing Done sends the selected offer and reason. When the state later reports unSubscribed,
 * the screen opens a confirmation bottom sheet, and onUnsubscribed runs only from that sheet's
 * callback. Loading and error states are drawn over the body while they are set in the state.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.component.BaseContainedButton
import ae.quavivik.smiles.basecompose.component.SmileErrorDialog
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.basecompose.component.Text_Body_N_16
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_14
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_24
import ae.quavivik.smiles.basecompose.component.addBottomSheetToView
import ae.quavivik.smiles.basecompose.component.openHomeBottomSheet
import ae.quavivik.smiles.basecompose.theme.SmilesTheme
import ae.quavivik.smiles.basecompose.theme.newColorSubtitle
import ae.quavivik.smiles.basecompose.theme.subscriptionSheetDividerColor
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources
import ae.quavivik.smiles.subscriptions.R
import ae.quavivik.smiles.subscriptions.ui.main.components.CancelSubscriptionReasonListItem
import ae.quavivik.smiles.subscriptions.ui.main.sheets.SubscriptionCancelConfirmationSheet
import ae.quavivik.smiles.subscriptions.vm.SmileSubscriptionViewModel
import ae.quavivik.smiles.utils.findActivity

import android.view.ViewGroup

import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import com.google.accompanist.insets.ui.Scaffold

/**
 * Holds no subscription data of its own; the caller's onUnsubscribed is not called after the
 * unsubscribe request itself but only once the confirmation sheet reports back.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CancelSubscriptionReasonScreen(
    viewModel: SmileSubscriptionViewModel,
    onUnsubscribed: () -> Unit
) {

    // Collected with the lifecycle, so each emission recomposes the screen and the locals below
    // are snapshots of that emission.
    val subscriptionState = viewModel.manageSubscriptionState.collectAsStateWithLifecycle().value
    val themeResources = subscriptionState.themeResources
    val lifeStyleOffer = subscriptionState.selectedOffer

    // The reason lives in view model state rather than local state, so both the list highlight and
    // the Done button follow the same value.
    val selectedReason = subscriptionState.cancelReason
    // Keyed on Unit, so null is sent once when the screen enters composition, not on every
    // recomposition; a reason already in the state does not leave Done enabled on entry.
    LaunchedEffect(Unit) {
        viewModel.onReasonSelected(null)
    }

    // Passed down to BodyContent so the list items never hold the view model.
    val onReasonSelected: (String) -> Unit = { reason ->
        viewModel.onReasonSelected(reason)
    }

    val context = LocalContext.current
    // Starts hidden; skipHalfExpanded makes the sheet move straight between hidden and expanded,
    // with a 300 ms tween that starts after 10 ms.
    val subscriptionCancelSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        animationSpec = TweenSpec(durationMillis = 300, delay = 10),
        skipHalfExpanded = true

    )
    val coroutineScope = rememberCoroutineScope()

    // Not remembered, so it is rebuilt on each recomposition and reads subscribeResponse's popup
    // title and message from the state of the composition in which it is called.
    val openCancelSubscriptionConfirmationSheet = {
        openHomeBottomSheet({
            // The sheet is attached to the activity's content view rather than placed inside this
            // Scaffold, so it is drawn above the toolbar and the bottom bar.
            val parentView =
                context.findActivity().findViewById<ViewGroup>(android.R.id.content)
            addBottomSheetToView(subscriptionCancelSheetState, parentView) {
                SubscriptionCancelConfirmationSheet(
                    subscriptionCancelSheetState,
                    coroutineScope,
                    subscriptionState.subscribeResponse?.successPopupTitle,
                    subscriptionState.subscribeResponse?.successPopupMessage,
                    { onUnsubscribed() }
                )
            }
        }, subscriptionCancelSheetState, coroutineScope)
    }

    SmilesTheme {
        Scaffold(
            modifier = Modifier,
            topBar = {
                TopAppBar()
            },
            bottomBar = {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp, bottom = 32.dp)
                        .navigationBarsPadding(),

                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Enabled only when the reason is neither null nor empty, e.g. null before any
                    // pick and "Too expensive" after one.
                    BaseContainedButton(
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .fillMaxWidth()
                            .height(48.dp),
                        text = stringResource(id = R.string.done),
                        enabled = !(selectedReason.isNullOrEmpty()),
                        onClick = {
                            lifeStyleOffer?.let {
                                // Runs only when selectedOffer is non-null; otherwise the click
                                // does nothing. Progress, success and failure are read back
                                // through isLoading, unSubscribed and onError below.
                                viewModel.unsubscribeLifeStyleOffer(it, 2, selectedReason)
                            }
                        }
                    )

                }
            },
            backgroundColor = Color.White
        ) { paddingValues ->

            var unSubscribedSeen by remember { mutableStateOf(false) }
            // This check runs during composition, not inside an effect, so resetting the view
            // model flag causes another recomposition.
            if (subscriptionState.unSubscribed == true) {
                viewModel.resetUnsubscribeState()
                // unSubscribedSeen stops a second sheet from opening if unSubscribed is still true
                // on a recomposition before the reset reaches the state.
                if (!unSubscribedSeen) {
                    unSubscribedSeen = true
                    openCancelSubscriptionConfirmationSheet()
                }
            }

            // The dialog stays up for as long as onError is non-null; OK asks the view model to
            // hide it, and the dialog goes away when the state drops the error.
            if (subscriptionState.onError != null) {
                SmileErrorDialog(
                    title = stringResource(R.string.error),
                    description = subscriptionState.onError,
                    onOk = {
                        viewModel.hideUnSubscriptionError()
                    }
                )
            }

            // The Scaffold padding keeps the body clear of the toolbar and the Done bar.
            Column(
                modifier = Modifier.padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BodyContent(themeResources, selectedReason, onReasonSelected)
            }

            // Drawn after the body, so the indicator sits on top of it.
            if (subscriptionState.isLoading) {
                SmileProgressIndicator()
            }
        }
    }
}

/**
 * Holds no state: it draws the theme texts and one row per reason. A row counts as selected when
 * its string equals selectedReason, so two identical reason strings would be highlighted together.
 */
@Composable
private fun BodyContent(
    themeResources: ThemeResources?,
    selectedReason: String?,
    onReasonSelected: (String) -> Unit
) {
    // The horizontal padding is applied outside the scroll, and the top padding inside it, so the
    // 32 dp gap scrolls away with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState())
            .padding(top = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        val feedbackLottie by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.thank_you_for_sending_your_feedback))

        // Loops forever for as long as the screen is shown.
        LottieAnimation(
            feedbackLottie,
            modifier = Modifier
                .padding(top = 40.dp),
            iterations = LottieConstants.IterateForever,
        )

        // All three texts receive null when themeResources is null; each one wraps to at most 5
        // lines.
        Text_Headline_M_24(
            modifier = Modifier
                .padding(horizontal = 47.dp)
                .padding(top = 32.dp),
            text = themeResources?.cancellationLandingTitle,
            color = colorResource(id = R.color.black),
            maxLines = 5,
            textAlign = TextAlign.Center
        )

        Text_Body_N_16(
            modifier = Modifier
                .padding(top = 12.dp),
            text = themeResources?.cancellationLandingSubTitle,
            color = newColorSubtitle,
            maxLines = 5,
            textAlign = TextAlign.Center
        )

        Divider(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 16.dp)
                .fillMaxWidth()
                .height(0.5.dp)
                .background(subscriptionSheetDividerColor)
        )

        Text_Headline_M_14(
            modifier = Modifier.padding(bottom = 16.dp),
            text = themeResources?.cancellationLandingDesc,
            color = newColorSubtitle,
            maxLines = 5,
            textAlign = TextAlign.Center
        )

        // When themeResources or its reason list is null, no rows are drawn, so no reason can be
        // picked and Done stays disabled.
        themeResources?.cancellationLandingReason?.forEach { item ->
            val selected = item == selectedReason

            // A tap sends the row's own reason string up through onReasonSelected; the highlight
            // changes only after the view model state changes.
            CancelSubscriptionReasonListItem(
                reason = item,
                isSelected = selected,
                onItemClicked = { reason -> onReasonSelected(reason) }
            )
            // Added after every row, including the last, so the list ends with a 12 dp gap.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/** The reason screen's bar: no title and no back arrow, so the member leaves it through Done. */
@Composable
private fun TopAppBar() {
    AppToolBar(title = "", isShowBackArrow = false)
}
