/*
 * Builds the Compose screen for cancelling a subscription. CancelSubscriptionScreen reads the
 * theme resources and the selected offer from the UI state and wraps a Scaffold in SmilesTheme.
 * The Scaffold holds a toolbar on top, a note and an unsubscribe button fixed at the bottom, and
 * BodyContent in between. BodyContent gets the Scaffold's inner padding so its scrolling column
 * stays clear of both bars. Offer and resources are nullable and are passed down as they are.
 * Every user action is a lambda from the caller, and the screen keeps no state except the scroll
 * position.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.component.BaseContainedButton
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_16
import ae.quavivik.smiles.basecompose.component.Text_Label_N_14_Book
import ae.quavivik.smiles.basecompose.theme.SmilesTheme
import ae.quavivik.smiles.basecompose.theme.default_Text
import ae.quavivik.smiles.basecompose.theme.explorerScreenBG
import ae.quavivik.smiles.basecompose.theme.subscriptionSheetDividerColor
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources
import ae.quavivik.smiles.subscriptions.R
import ae.quavivik.smiles.subscriptions.ui.ManageSubscriptionScreenUiState
import ae.quavivik.smiles.subscriptions.ui.main.components.CancelSubscriptionDisclaimerContent
import ae.quavivik.smiles.subscriptions.ui.main.components.SubscriptionCancelNote
import ae.quavivik.smiles.subscriptions.ui.main.components.SubscriptionDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.ui.Scaffold

/**method responsible for showing subscription details*/
@Composable
fun BodyContent(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    offer: LifestyleOffer?,
    resources: ThemeResources?,
    onTermsAndConditionClicked: () -> Unit
) {
    // The Scaffold padding comes first, so the column fills only the space between the bars. The
    // 16dp side margin comes next. verticalScroll comes last, so scrolling happens inside both
    // paddings and long offer text can scroll instead of being cut off.
    Column(
        modifier = modifier
            .padding(paddingValues)
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Spacer has no content, so its 24dp top padding is the only gap it adds above the
        // header card.
        Spacer(modifier = Modifier.padding(top = 24.dp))
        /**
         * Subscription title and monthly price
         * */
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(explorerScreenBG),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This row fills the card's full width with the divider colour, which gives the
                // title and price a shaded header strip inside the rounded 12dp clip.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = subscriptionSheetDividerColor)
                        .padding(
                            horizontal = 16.dp,
                            vertical = 16.dp
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text_Headline_M_16(
                        text = offer?.subscribedOfferTitle,
                        color = colorResource(id = R.color.black)
                    )
                    // The weighted spacer takes all the remaining width, which pushes the price
                    // label to the end of the row whatever the title's length.
                    Spacer(modifier = Modifier.weight(1f))

                    // The label shows the free string only when the price is exactly 0.0. Any
                    // other price shows the offer's monthlyPrice text. With a null offer,
                    // offer?.price is null, so the comparison is false and the label falls through
                    // to a null monthlyPrice.
                    var monthlyPrice = if (offer?.price == 0.0) {
                        stringResource(R.string.free_)
                    } else {
                        offer?.monthlyPrice
                    }

                    // The BOGO check runs after the price choice and overrides it, even for a 0.0
                    // price. The label becomes the offer's BOGO text, then a space, then the free
                    // string. Inside this branch, offer is smart-cast to non-null, because the
                    // check can only be true when offer exists.
                    if (offer?.isFreeBogoOffer == true) {
                        monthlyPrice =
                            offer.freeBogoOfferText + " " + stringResource(R.string.free_)
                    }
                    Text_Label_N_14_Book(
                        text = monthlyPrice,
                        color = colorResource(id = R.color.black)
                    )
                }
            }
        }
        /**
         * Offer details for subscription
         * */
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The offer and resources are handed to SubscriptionDetails unchanged, so any null
                // handling is done inside that component.
                SubscriptionDetails(false, offer, resources)
            }
        }

        // The title and disclaimer text come from the theme resources, while the list of benefits
        // comes from the offer. The terms-and-conditions tap goes straight to the caller's
        // callback.
        CancelSubscriptionDisclaimerContent(
            modifier = Modifier,
            missOutTitle = resources?.cancellationLandingBenefitTitle,
            missOutList = offer?.whatYouGetList,
            missOutDisclaimer = resources?.cancelSubscriptionDescText,
            onTermConditionClick = onTermsAndConditionClicked
        )
    }
}

/**
 * This is the entry point that the caller renders. The caller owns navigation for back, terms and
 * unsubscribe, because this composable only forwards those clicks.
 */
@Composable
fun CancelSubscriptionScreen(
    manageSubscriptionScreenUiState: ManageSubscriptionScreenUiState,
    onBackPress: () -> Unit,
    onTermsAndConditionClicked: () -> Unit,
    onUnsubscribeClicked: () -> Unit
) {

    // Both values are read again from the UI state on every recomposition, so a new state object
    // updates the toolbar, body and bottom bar together.
    val themeResources = manageSubscriptionScreenUiState.themeResources
    val offer = manageSubscriptionScreenUiState.selectedOffer

    SmilesTheme {

        // The bottom bar uses navigationBarsPadding so the button stays above the system
        // navigation bar. The cancel note appears only when manageSubscriptionDescText is
        // non-null. The 48dp button always shows and calls onUnsubscribeClicked directly, with no
        // confirmation step here.
        Scaffold(
            backgroundColor = Color.White,
            modifier = Modifier,
            topBar = {
                AppToolBar(
                    isShowBackArrow = true,
                    showBottomLine = true,
                    title = stringResource(id = R.string.cancel_subscription),
                    onBackPressed = onBackPress,
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = Color.White,
                        titleContentColor = default_Text
                    ),
                    modifier = Modifier,
                )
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
                    /**
                     * For displaying unsubscribe note
                     * */
                    themeResources?.manageSubscriptionDescText?.let { subscriptionDescription ->
                        SubscriptionCancelNote(subscriptionDescription)
                    }

                    /**
                     * button for unsubscribing
                     * */
                    BaseContainedButton(
                        text = stringResource(R.string.unsubscribe),
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                            .height(48.dp),
                        onClick = onUnsubscribeClicked,
                    )
                }
            },
            content = { innerPadding ->
                BodyContent(
                    paddingValues = innerPadding,
                    offer = offer,
                    resources = themeResources,
                    onTermsAndConditionClicked = onTermsAndConditionClicked
                )
            },
        )
    }
}
