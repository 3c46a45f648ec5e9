/*
 * Builds the screen where a user picks one lifestyle subscription offer and can type or scan a
 * gift card. SubscriptionPackagesScreen asks the view model to load offers, collects its package
 * and gift-card flows, and wraps the page in a modal bottom sheet that holds the gift-card entry
 * form. The picked offer's id lives in one remembered MutableState string owned by the screen.
 * Each row compares that id with its own offerId to set its radio button, and a derived state
 * turns the id back into the selected offer. The gift-card row and the sheet share one sheet state
 * and coroutine scope, so either of them can open the sheet.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages

import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.SubscriptionPackageUIState
import ae.quavivik.smiles.smilesexplorer.viewmodels.SmileExplorerViewModel
import ae.quavivik.smiles.ui.giftcard.GiftCardItem
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ae.quavivik.smiles.basecompose.component.BaseRadioButton
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_16
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_18
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_22
import ae.quavivik.smiles.basecompose.component.Text_Label_N_14_Book
import ae.quavivik.smiles.basecompose.component.Text_Title_M_12
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.basecompose.theme.bg_bottom_sheet_color
import ae.quavivik.smiles.basecompose.theme.default_Text
import ae.quavivik.smiles.basecompose.theme.lightBlack
import ae.quavivik.smiles.basecompose.theme.newColorSubtitle
import ae.quavivik.smiles.basecompose.theme.text_eclipse
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.smilesexplorer.R
import ae.quavivik.smiles.ui.giftcard.GiftCardNumberBottomSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import coil.compose.AsyncImage


/**
 * Returns a content lambda instead of drawing directly, so the caller can pass in the inner
 * padding of its own layout; that padding is applied first and 16 dp of side padding is added on
 * top. The header item is always present. Offer rows and the gift-card row appear only once
 * packages.data is non-null, so a null list shows just the header, while an empty list shows the
 * header and the gift-card row.
 */
@Composable
internal fun subscriptionPackagesContent(
    packages: SubscriptionPackageUIState,
    selectedItem: MutableState<String>,
    coroutineScope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
    viewModel: SmileExplorerViewModel
) : @Composable (PaddingValues) -> Unit = {
    LazyColumn(
        modifier = Modifier
            .padding(it)
            .padding(horizontal = 16.dp)
    ) {
        item {
            // The header builder returns a function that must be invoked with this item scope as
            // receiver, which is why it is called twice.
            SubscriptionHeaderContent(packages)(this)
        }

        // Selection is decided by id rather than by position, so offers sharing the same offerId
        // would all show as selected at once.
        packages.data?.let { offers ->
            items(offers) { item ->
                SubscriptionItem(
                    subscriptionPackage = item,
                    isSelected = selectedItem.value == item.offerId,
                    onRadioButtonClicked = SelectItemAction(item, selectedItem)
                )
            }

            item {
                // show() suspends while the sheet animates, so it runs in the shared coroutine
                // scope. A scanned barcode skips the sheet and goes straight to validateGiftCard,
                // passing true as the second argument.
                GiftCardItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    onClickShowGift = { coroutineScope.launch { bottomSheetState.show() } },
                    onBarCodScannedResult = { barcode -> viewModel.validateGiftCard(barcode, true) },
                )
            }
        }
    }
}


/**
 * Tapping anywhere on the card and tapping the radio button both call the same callback with this
 * offer, so both paths select the offer in the same way.
 */
@Composable
private fun SubscriptionItem(
    subscriptionPackage: LifestyleOffer,
    isSelected: Boolean,
    onRadioButtonClicked: (LifestyleOffer) -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        shape = RoundedCornerShape(10.dp),
        border = BorderStroke(1.dp, lightBlack)
    ) {
        Column(
            modifier = Modifier.padding(start = 10.dp, top = 24.dp, end = 24.dp, bottom = 16.dp)
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    // The card tap shows no ripple because indication is null, and the interaction
                    // source is remembered so it survives recomposition.
                    onRadioButtonClicked(subscriptionPackage)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(end = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                AsyncImage(
                    model = subscriptionPackage.subscribeImage,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )

                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Content

                    Text_Headline_M_18(
                        text = subscriptionPackage.offerTitle
                    )

                    // Each entry of whatYouGetList gets its own row, and a null list shows no
                    // bullet rows at all. The bullet and the text are separate texts in one Row,
                    // so the text wraps beside the bullet instead of under it.
                    subscriptionPackage.whatYouGetList?.forEach {
                        Row(
                            modifier = Modifier.padding(top = 11.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text_Title_M_12(text = "• ", color = text_eclipse, maxLines = 3)
                            Text_Title_M_12(
                                text = it,
                                color = text_eclipse,
                                maxLines = 3
                            )
                        }
                    }

                    // Price
                    Text_Headline_M_16(
                        modifier = Modifier.padding(top = 10.dp),
                        text = stringResource(R.string.amount_aed, ValidationHelper.formatTwoDecimals(subscriptionPackage.price)),
                    )

                }

                // Radio button
                BaseRadioButton(
                    selected = isSelected,
                ) {
                    onRadioButtonClicked(subscriptionPackage)
                }
            }
        }

    }
}

/**
 * Hosts the whole page. It starts the package load, wires the gift-card sheet to the view model's
 * validation state, and overlays a loading indicator while the package state reports loading. The
 * chosen offer is derived here and handed to SubscriptionPackagesBoxContent together with
 * onGetMembershipSuccess.
 */
@Composable
fun SubscriptionPackagesScreen(
    viewModel: SmileExplorerViewModel,
    onGetMembershipSuccess: (LifestyleOffer?) -> Unit,
    navigateToGiftDetail: () -> Unit,
    onBackPressed: () -> Unit
) {

    // Keyed on Unit, so packages load once each time the screen enters composition, not on every
    // recomposition. Leaving the screen and coming back loads them again.
    LaunchedEffect(Unit) {
      viewModel.loadSubscriptionPackages()
    }

    val isSheetExpanded = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // confirmValueChange accepts every target value, so no drag or programmatic change is ever
    // refused. skipHalfExpanded makes the sheet move straight between hidden and expanded.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = if (isSheetExpanded.value) ModalBottomSheetValue.Expanded else ModalBottomSheetValue.Hidden,
        confirmValueChange = {
            when (it) {
                ModalBottomSheetValue.Hidden -> true
                ModalBottomSheetValue.Expanded -> true
                ModalBottomSheetValue.HalfExpanded -> true
            }
        },
        skipHalfExpanded = true
    )

    val giftCardValidateUIState by viewModel.giftCardValidateUIState.collectAsStateWithLifecycle()
    val navigateToGiftDetail by viewModel.navigateToGiftCardDetailScreen.collectAsStateWithLifecycle()

    // The effect restarts whenever the flag changes and acts only when it is true. Resetting the
    // flag through the view model lets a later true trigger it again. The sheet is shown in a
    // separate coroutine, so the reset does not wait for the animation to finish.
    LaunchedEffect(navigateToGiftDetail) {
        if (navigateToGiftDetail) {
            coroutineScope.launch {
                bottomSheetState.show()
            }

            viewModel.navigateToGiftCardDetailScreenReset()
            navigateToGiftDetail()
        }
    }

    // The sheet background and content colour are transparent and its elevation is zero, so
    // GiftCardNumberBottomSheet draws its own surface; only the scrim carries a colour.
    ModalBottomSheetLayout(
        modifier = Modifier.fillMaxHeight(),
        scrimColor = bg_bottom_sheet_color,
        sheetContent = {
            GiftCardNumberBottomSheet(
                giftCardValidateUIState = giftCardValidateUIState,
                bottomSheetState = bottomSheetState,
                coroutineScope = coroutineScope,
                applyGiftCard = ValidateGiftCardAction(viewModel),
                clearError = ClearGiftErrorAction(viewModel)
            )
        },
        sheetState = bottomSheetState,
        sheetElevation = 0.dp,
        sheetContentColor = Color.Transparent,
        sheetBackgroundColor = Color.Transparent
    ) {
        val uiState = viewModel.subscriptionPackageUIState.collectAsStateWithLifecycle().value
            // State to hold the offer id of the selected package
            val selectedItem = remember { mutableStateOf("") }

            // The selected package is the one whose offerId was picked; null while none is.
            val selectedPackage = remember(uiState) {
                // remember(uiState) rebuilds the derived state whenever a new UI state arrives, so
                // the lookup always runs against the current offer list. Within one UI state,
                // derivedStateOf recomputes when any state read by the finder changes, such as a
                // new pick in selectedItem.
                derivedStateOf(SelectedPackageFinder(uiState, selectedItem))
            }
            BoxWithConstraints(
                modifier = Modifier
                    .navigationBarsPadding()
                    .systemBarsPadding()
                    .background(color = Color.White)
            ) {

                // Invoked with the BoxWithConstraints scope as receiver, so the box content runs
                // inside that scope.
                SubscriptionPackagesBoxContent(
                    packages = uiState,
                    onBackPressed = onBackPressed,
                    onGetMembershipSuccess = onGetMembershipSuccess,
                    selectedPackage = selectedPackage,
                    selectedItem = selectedItem,
                    coroutineScope = coroutineScope,
                    bottomSheetState = bottomSheetState,
                    viewModel = viewModel
                )(this)
            }

        // Emitted after the box, so while loading the indicator is laid over the page content
        // instead of replacing it.
        if (uiState.isLoading) SmileProgressIndicator(backgroundColor = Color.White)

    }
}

/**
 * The title fills the row through weight(1f). The subtitle line is added only when it is non-null,
 * with a 13 dp gap above it, and is capped at two lines.
 */
@Composable
fun TitleAndSubForSubscriptionPackages(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String? = null
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text_Headline_M_22(
                modifier = Modifier.weight(1f),
                text = title,
                color = default_Text
            )
        }
        subTitle?.let {
            Text_Label_N_14_Book(
                modifier = Modifier.padding(top = 13.dp),
                text = it,
                color = newColorSubtitle,
                maxLines = 2
            )
        }
    }
}
