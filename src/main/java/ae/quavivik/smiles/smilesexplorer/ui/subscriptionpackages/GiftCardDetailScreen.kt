/*
 * Renders the detail screen for a validated gift code, with a terms-and-conditions modal bottom
 * sheet layered over the detail content. GiftCardDetailScreen collects the view model's gift-card
 * validation state and lifestyle subscription state. It hands the first lifestyle offer of the
 * validation response to the detail content as the selected plan, and gives the same sheet state
 * and coroutine scope to both the sheet and the content. SubscriptionListItem draws one offer card
 * with its price or free label, a benefits list and a corner ribbon. isFree decides from the promo
 * code type, discounted price and BOGO flag whether an offer counts as free.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages

import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_14
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_16
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_18
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_22
import ae.quavivik.smiles.basecompose.component.Text_Label_Ribbon
import ae.quavivik.smiles.basecompose.theme.TEXT_GRAY_COLOR
import ae.quavivik.smiles.basecompose.theme.bg_bottom_sheet_color
import ae.quavivik.smiles.basecompose.theme.dividerLineColor
import ae.quavivik.smiles.basecompose.theme.darkGrayTitle
import ae.quavivik.smiles.basecompose.theme.explorerTotalSubLabel
import ae.quavivik.smiles.basecompose.theme.specialOfferColor
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeResponse
import ae.quavivik.smiles.smilesexplorer.R
import ae.quavivik.smiles.smilesexplorer.viewmodels.SmileExplorerViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import kotlinx.coroutines.launch

/**
 * The sheet content and the screen content get the same bottomSheetState and coroutineScope, so
 * both act on the one sheet instance declared here.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GiftCardDetailScreen(
    viewModel: SmileExplorerViewModel,
    onBackPress: () -> Unit,
    navigateToHomeExplorer: () -> Unit,
    onGetMembershipSuccess: (LifestyleOffer, ValidateGiftCodeResponse?) -> Unit
) {
    // Read only when the sheet state is first created; because it starts as false, the sheet
    // starts Hidden.
    val state = remember { mutableStateOf(false) }
    // Tied to this composition, so coroutines launched from it are cancelled when the screen
    // leaves composition; showing and hiding the sheet are suspend calls that need such a scope.
    val coroutineScope = rememberCoroutineScope()
    // The state is remembered, so initialValue applies only on the first composition and later
    // recompositions keep the current sheet position.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = if (state.value) ModalBottomSheetValue.Expanded
        else ModalBottomSheetValue.Hidden,
        // The sheet only switches between hidden and fully expanded
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true
    )
    // Both are read through .value further down, so any new emission recomposes the readers;
    // collection follows the lifecycle and pauses while the screen is not at least started.
    val giftCardValidateUIState = viewModel.giftCardValidateUIState.collectAsStateWithLifecycle()
    val subscribeLifeStyleUiState = viewModel.subscribeLifeStyleUiState.collectAsStateWithLifecycle()

    // The sheet content is composed even while hidden, and it receives the current response, which
    // is null until validation data arrives.
    ModalBottomSheetLayout(
        sheetContent = {
            GiftCardTermsAndConditionBottomSheet(
                response = giftCardValidateUIState.value.data,
                bottomSheetState = bottomSheetState,
                coroutineScope = coroutineScope,
                navigateToPaymentScreen = GiftCardValidationHandler(onGetMembershipSuccess, viewModel)
            )
        },
        modifier = Modifier.fillMaxHeight(),
        sheetState = bottomSheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = Color.Transparent,
        scrimColor = bg_bottom_sheet_color,
        content = {

            val validateGiftCodeResponse = giftCardValidateUIState.value.data
            val subscriptionPlans = giftCardValidateUIState.value.data?.lifestyleOffers
            val currentlySelectedPlan = subscriptionPlans?.firstOrNull()

            BoxWithConstraints(
                modifier = Modifier
                    .navigationBarsPadding()
                    .systemBarsPadding()
                    .background(Color.White)
            ) {
                // Drawn once a validated code has at least one plan; the first plan is the
                // selected one.
                if (validateGiftCodeResponse != null && currentlySelectedPlan != null) {
                    // GiftCardDetailBoxContent returns a function, and that function is called at
                    // once with this BoxWithConstraints scope as its argument; the discounted
                    // price passed here is the same value as the selected plan's discountedPrice.
                    GiftCardDetailBoxContent(
                        onBackPress = onBackPress,
                        giftCardValidateUIState = giftCardValidateUIState,
                        discountedPrice = currentlySelectedPlan.discountedPrice,
                        validateGiftCodeResponse = validateGiftCodeResponse,
                        lifestyleOffer = currentlySelectedPlan,
                        lifestyleOffers = subscriptionPlans,
                        coroutineScope = coroutineScope,
                        bottomSheetState = bottomSheetState,
                        subscribeLifeStyleUiState = subscribeLifeStyleUiState,
                        viewModel = viewModel,
                        navigateToHomeExplorer = navigateToHomeExplorer
                    )(this)
                }
            }
        }
    )
}

/**
 * The outer Box is padded 16dp from the top and the card a further 13dp, while the ribbon is
 * aligned to the Box's top end. The ribbon therefore starts 13dp above the card's top edge, and
 * with its 8dp inner padding it is taller than that gap, so it overlaps the edge.
 */
@Composable
internal fun SubscriptionListItem(
    subscriptionPackage: LifestyleOffer,
    isFree: Boolean,
    giftCardDescription: String?
) {
    val shape = RoundedCornerShape(10.dp)
    Box(
        Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Surface(
            Modifier
                .fillMaxWidth()
                .padding(top = 13.dp),
            shape = shape,
            elevation = 2.dp
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 10.dp, end = 24.dp, top = 24.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                    modifier = Modifier
                        .padding(end = 16.dp)
                ) {
                    AsyncImage(
                        modifier = Modifier.size(24.dp),
                        model = subscriptionPackage.subscribeImage,
                        contentDescription = null,
                    )
                    Column(
                        Modifier
                            .weight(1f)
                            .padding(start = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        Text_Headline_M_18(
                            text = subscriptionPackage.offerTitle,
                        )
                        // A non-null description is used as a format pattern with fullDuration as
                        // its only argument, so "Valid for %s" with "12 months" yields "Valid for
                        // 12 months"; a pattern with no specifier shows the description and drops
                        // the duration.
                        Text_Headline_M_14(
                            text = if (giftCardDescription != null) giftCardDescription.format(subscriptionPackage.fullDuration) else subscriptionPackage.fullDuration,
                            color = explorerTotalSubLabel
                        )
                    }


                    // A free offer shows only the free label; otherwise the original price and the
                    // discounted price are shown side by side.
                    if (isFree) {
                        Text_Headline_M_14(
                            text = stringResource(id = R.string.free_),
                            color = TEXT_GRAY_COLOR,

                            )
                    } else {
                        // The original price is struck through and the discounted price follows it
                        // with 4dp spacing. Both amounts are formatted to two decimals and
                        // inserted into the same amount string resource.
                        Text_Headline_M_14(
                            text = stringResource(
                                id = R.string.amount_aed,
                                ValidationHelper.formatTwoDecimals(subscriptionPackage.price)
                            ),
                            color = TEXT_GRAY_COLOR,
                            style = TextStyle(
                                textDecoration = TextDecoration.LineThrough
                            )
                        )


                        Text_Headline_M_14(
                            text = stringResource(
                                id = R.string.amount_aed,
                                ValidationHelper.formatTwoDecimals(
                                    subscriptionPackage.discountedPrice
                                )
                            ),
                            modifier = Modifier.padding(start = 4.dp)
                        )

                    }

                }
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp, top = 16.dp, bottom = 16.dp),
                    color = dividerLineColor,
                    thickness = 1.dp
                )
                Column(
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Text_Headline_M_16(
                        text = subscriptionPackage.whatYouGetTitle,
                        color = darkGrayTitle,
                        modifier = Modifier.padding(bottom = 16.dp)
                    )

                    // A null list draws no rows; each entry gets its own full-width row with a
                    // tick icon, and Color.Unspecified keeps the drawable's own colours instead of
                    // tinting it.
                    subscriptionPackage.whatYouGetList?.forEach {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(top = 10.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painterResource(R.drawable.ic_tick_green),
                                contentDescription = null,
                                tint = Color.Unspecified
                            )

                            BaseText(text = it, modifier = Modifier.padding(start = 8.dp))
                        }
                    }
                }
            }
        }

        // Modifier order matters here: the end padding of 20dp is applied outside the background,
        // so it offsets the ribbon from the card's right edge, and the 8dp padding after the
        // background sits inside the coloured pill around the text.
        Text_Label_Ribbon(
            text = stringResource(id = R.string.special_offer_text),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = 20.dp)
                .background(specialOfferColor, RoundedCornerShape(12.dp))
                .padding(8.dp),
            color = Color.White
        )
    }
}

@Composable
internal fun TopHeaderTitleSubTitle(packages: ThemeResources?) {
    // A null theme or a null title both produce an empty headline rather than failing.
    Text_Headline_M_22(text = packages?.giftCardTitle.orEmpty())
}

/**
 * Returns false for a null offer, because both comparisons below are false when lifestyleOffer is
 * null. The discounted price must equal 0.0 exactly, so a price of 0.01 is not free. For example,
 * a promo type of 3 with a discounted price of 0.0 gives true, and the same offer under type 4
 * gives false.
 */
fun isFree(
    validateGiftCodeResponse: ValidateGiftCodeResponse?,
    lifestyleOffer: LifestyleOffer?
): Boolean {
    // A response with no promo code, or no response at all, skips the type check and goes straight
    // to the price and BOGO tests.
    val promoCode = validateGiftCodeResponse?.promoCode
    // An offer under a promo code of type 4 is never shown as free
    if (promoCode == null || promoCode.promoCodeType != 4) {
        if (lifestyleOffer?.discountedPrice == 0.0 || lifestyleOffer?.isFreeBogoOffer == true) {
            return true
        }
    }
    return false
}
