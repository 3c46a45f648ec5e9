/*
 * Renders the subscription landing screen from the view model's subscription state and gift-card
 * validation state. A backdrop scaffold shows the lifestyle logo and titles in its back layer and
 * the offer list in its front layer, and a gift card bar is pinned to the bottom of the screen.
 * Two modal sheets, gift card redemption and manage subscription, are opened through
 * openHomeBottomSheet and share one remembered coroutine scope. When the view model raises its
 * gift-card-detail flag, the gift sheet is hidden, the flag is reset and segment benefits are
 * loaded for the validated response's first offer. A PackageDetail screen type triggers
 * onSubscribeNow, and error strings surface as dialogs.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.component.SmileErrorDialog
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_32
import ae.quavivik.smiles.basecompose.component.Text_Label_N_14_Book
import ae.quavivik.smiles.basecompose.component.openHomeBottomSheet
import ae.quavivik.smiles.basecompose.theme.giftCardBgColor
import ae.quavivik.smiles.basecompose.theme.giftCardTextColor
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffersResponse
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources
import ae.quavivik.smiles.subscriptions.R
import ae.quavivik.smiles.subscriptions.ui.main.navgraph.Screen
import ae.quavivik.smiles.subscriptions.vm.SmileSubscriptionViewModel
import ae.quavivik.smiles.ui.giftcard.GiftCardItem
import ae.quavivik.smiles.uiutils.StatusBarUtils
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BackdropValue
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberBackdropScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.TopAppBarDefaults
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import kotlinx.coroutines.launch

/**
 * Hosts the whole subscription screen; navigation leaves through the four callbacks, while every
 * data load and validation request goes through viewModel.
 */
@Composable
fun SubscriptionMainScreen(
	viewModel: SmileSubscriptionViewModel,
	onSubscribeNow: () -> Unit,
	onLaunchPayment: (String, LifestyleOffer) -> Unit,
	onBackPressed: () -> Unit,
	onUnSubscribe: (LifestyleOffer, ThemeResources?) -> Unit,
) {
	/* Setup coroutine scope for bottom sheet operations */
	val coroutineScope = rememberCoroutineScope()

	/*
	 * Main gift card bottom sheet state.
	 * confirmValueChange can be used to intercept state transitions if needed.
	 */
	val bottomSheetState = rememberModalBottomSheetState(
		initialValue = ModalBottomSheetValue.Hidden,
		confirmValueChange = { true },
		skipHalfExpanded = true
	)

	/*
	 * Collect main subscription state and gift card validation state from ViewModel.
	 */
	val subscriptionUIState = viewModel.subscriptionUiState.collectAsStateWithLifecycle().value
	// Kept as a State rather than read with .value, so the effect below and the gift card sheet
	// read the latest validation result when they run, not a copy taken at composition time.
	val giftCardValidateUIState = viewModel.giftCardValidateUIState.collectAsStateWithLifecycle()
	// Flag the view model sets once a gift code has been validated; the effect below consumes it
	// and resets it.
	val navigateToGiftDetailState = viewModel.navigateToGiftCardDetailScreen.collectAsStateWithLifecycle()

	/*
	 * When navigateToGiftCardDetailScreen becomes true, close the gift card bottom sheet,
	 * reset the flag and load the segment benefits of the first offer of the validated gift code.
	 */
	LaunchedEffect(navigateToGiftDetailState.value) {
		// The effect is keyed on the flag, so it reruns whenever the flag changes; this guard
		// makes the rerun after the reset, when the flag is false, do nothing.
		if (navigateToGiftDetailState.value) {
			// The hide animation is launched in the remembered scope, not the effect's own
			// coroutine, so it keeps running when the reset below flips the key and restarts this
			// effect.
			coroutineScope.launch {
				bottomSheetState.hide()
			}
			// Resetting the flag here means a validated code is handled once; without it the flag
			// would stay true and a later validation would not change the key.
			viewModel.navigateToGiftCardDetailScreenReset()

			// The validation data is read when the effect runs; if it is null, the sheet is still
			// closed but no benefits are loaded.
			val asset = giftCardValidateUIState.value.data
			asset?.let { validateAssetResponse ->
				validateAssetResponse.isDurationGiftCode()
				// Only the first offer is used; a null or empty offer list loads nothing.
				validateAssetResponse.lifestyleOffers?.firstOrNull()?.let { offer ->
					viewModel.loadSegmentBenefits(
						offer,
						validateAssetResponse.themeResources,
						validateAssetResponse
					)
				}
			}
		}
	}

	// The same context is passed to both bottom sheet contents and to the status bar setup below.
	val context = LocalContext.current

	/*
	 * Manage subscription bottom sheet state.
	 * skipHalfExpanded = true makes it open directly to full height.
	 */
	val manageSubscriptionSheetState = rememberModalBottomSheetState(
		initialValue = ModalBottomSheetValue.Hidden,
		animationSpec = TweenSpec(300, 10),
		skipHalfExpanded = true,
	)

	/**
	 * Opens the "Manage Subscription" bottom sheet with the given [offer].
	 */
	fun openManageSubscriptionSheet(offer: LifestyleOffer) {
		// The local function is recreated on each composition, so the manage sheet receives the
		// subscription state of the composition in which the tap happened.
		openHomeBottomSheet(
			launchBottomSheet = ManageSubscriptionBottomSheetContent(
				manageSubscriptionSheetState,
				context,
				coroutineScope,
				offer,
				subscriptionUIState,
				onUnSubscribe
			),
			modalBottomSheetState = manageSubscriptionSheetState,
			coroutineScope = coroutineScope
		)
	}

	/** Opens the gift-card redemption bottom sheet. */
	fun openGiftCardSheet() {
		// The gift sheet gets the validation State object itself, so it can follow loading and
		// result changes while open.
		openHomeBottomSheet(
			launchBottomSheet = GiftCardSheetOpener(
				bottomSheetState = bottomSheetState,
				context = context,
				coroutineScope = coroutineScope,
				giftCardValidateUIState = giftCardValidateUIState,
				viewModel = viewModel,
			),
			modalBottomSheetState = bottomSheetState,
			coroutineScope = coroutineScope
		)
	}

	/*
	 * Backdrop scaffold state, starting Revealed.
	 */
	val scaffoldState = rememberBackdropScaffoldState(initialValue = BackdropValue.Revealed)

	// Apply the status bar colors when hosted in a ComponentActivity
	val activity = context as? ComponentActivity
	// This runs on every recomposition, since it is not inside an effect; a context that is not a
	// ComponentActivity skips it.
	activity?.let { StatusBarUtils.setStatusBarColors(activity, false) }

	// Main layout container that fills entire screen height
	Box(modifier = Modifier.fillMaxHeight()) {
		// The scaffold and the gift card bar appear only once offers are loaded, while the spinner
		// and error dialogs below can show without data.
		if (subscriptionUIState.data != null) {
			// The back layer starts revealed, with a 300 expanded app bar height, so the header is
			// visible before the offers.
			SmileSubscriptionBackground(
				modifier = Modifier,
				scaffoldState = scaffoldState,
				appBar = {
					// Toolbar section at the top
					val toolbarModifier = Modifier
						.fillMaxWidth()
						.background(Color.Transparent)
					// Title stays empty while the backdrop is revealed
					val titleWithLogo = if (scaffoldState.isRevealed) "" else
						subscriptionUIState.data.themeResources?.lifestyleShortTitle ?: ""
					val topAppBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors(
						containerColor = Color.Transparent,
						titleContentColor = Color.White
					)
					Box(modifier = toolbarModifier) {
						// The title is read from scaffoldState during composition, so the bar
						// recomposes when the backdrop moves: empty while revealed, because the
						// header already shows the title, and the short title otherwise.
						AppToolBar(
							modifier = Modifier,
							title = titleWithLogo,
							backButtonColor = Color.White,
							colors = topAppBarColors,
							onBackPressed = {
								onBackPressed()
							},
							isShowBackArrow = true,
						)
					}
				},
				frontLayerContent = {
					BodyContent(
						modifier = Modifier.navigationBarsPadding(),
						subscriptionUIState = subscriptionUIState.data,
						onSubscribeNow = LoadSegmentBenefitsAction(viewModel, subscriptionUIState),
						// A parked subscription opens payment to change it; any other gets the manage sheet.
						manageSubscription = SubscriptionOfferTapAction(onLaunchPayment, ::openManageSubscriptionSheet)

					)
				},
				backLayerContent = {
					HeaderContent(data = subscriptionUIState.data)
				},
				expandedTopAppBarHeight = 300,
			)
			// Gift Card component with proper alignment
			GiftCardItem(
				modifier = Modifier
					.background(Color.White)
					.padding(horizontal = 16.dp)
					.fillMaxWidth()
					.background(
						color = giftCardBgColor,
						shape = RoundedCornerShape(12.dp)
					)
					.padding(16.dp)
					.align(Alignment.BottomCenter)
					.padding(bottom = 4.dp)
					.navigationBarsPadding(),
				giftIcon = R.drawable.ic_gift_card_sub,
				qrCodeIcon = R.drawable.ic_qr_code_sub,
				textColor = giftCardTextColor,
				onClickShowGift = {
					openGiftCardSheet()
				},
				onBarCodScannedResult = {
					viewModel.validateGiftCode(it, isBarCodeReaderRequest = true)
				}
			)
		}
		when {
			// when takes only the first matching branch, so at most one spinner is drawn even if
			// both conditions hold.
			subscriptionUIState.isLoading -> {
				SmileProgressIndicator()
			}

			// This spinner covers only validations started from the barcode scanner, matching the
			// isBarCodeReaderRequest = true call on the gift card bar.
			giftCardValidateUIState.value.isLoading && viewModel.isBarCodeGiftCodeRequest -> {
				SmileProgressIndicator()
			}
		}
		// The flag is remembered, so it survives the recompositions that can follow before the
		// PackageDetail screen type is cleared.
		var navigateBackCalled by remember { mutableStateOf(false) }
		if (subscriptionUIState.screenType == Screen.PackageDetail) {
			viewModel.resetSubscriptionScreenState()
			// The flag is never set back to false, so onSubscribeNow fires at most once while this
			// composition lives; a second PackageDetail state in the same composition does not
			// navigate again.
			if (!navigateBackCalled) {
				navigateBackCalled = true
				onSubscribeNow()
			}
		}
		// run passes the non-null error string as this, so it becomes the description; pressing OK
		// reloads the offers.
		subscriptionUIState.onError?.run {
			SmileErrorDialog(
				title = stringResource(id = R.string.error),
				description = this,
				onOk = { viewModel.loadLifeStyleOffers() },
			)
		}
		// A segment benefit failure is reported separately from the load error, and OK only tells
		// the view model to dismiss it, without reloading.
		subscriptionUIState.segmentBenefitError?.run {
			SmileErrorDialog(
				title = stringResource(id = R.string.error),
				description = this,
				onOk = { viewModel.onSegmentBenefitErrorDismiss() },
			)
		}
	}
}

/**
 * Front layer: a subtitle item followed by one lazy item per offer index, with each offer row
 * reading its offer from the response by index; a null offer list leaves only the subtitle.
 */
@Composable
private fun BodyContent(
	modifier: Modifier = Modifier,
	subscriptionUIState: LifestyleOffersResponse,
	onSubscribeNow: (LifestyleOffer) -> Unit,
	manageSubscription: (LifestyleOffer) -> Unit,
) {
	Column(
		modifier = modifier
			.fillMaxSize(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		LazyColumn(
			modifier = Modifier.wrapContentHeight(),
			contentPadding = PaddingValues(bottom = 50.dp),
			verticalArrangement = Arrangement.SpaceAround,
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			item {
				BodyContentSubtitleItem(
					subscriptionUIState = subscriptionUIState,
					scope = this
				)
			}
			// Items are added per index without keys, so item identity across recompositions
			// follows list position.
			subscriptionUIState.lifestyleOffers?.indices?.let { indices ->
				indices.forEach { index ->
					item {
						BodyContentOfferItem(
							subscriptionUIState = subscriptionUIState,
							scope = this,
							index = index,
							onSubscribeNow = {
								onSubscribeNow(it)
							},
							manageSubscription = { offer ->
								manageSubscription.invoke(offer)
							}
						)
					}
				}
			}

		}

	}
}

/**
 * Back layer header: a 48dp logo, the short title on one line and the full title on up to two
 * lines, all centred in white; null data or theme resources leave the image model and texts null.
 */
@Composable
private fun HeaderContent(data: LifestyleOffersResponse?) {
	BoxWithConstraints(
		modifier = Modifier
			.fillMaxWidth()
			.background(Color.Transparent)
	) {
		Column(
			modifier = Modifier.fillMaxWidth(),
			verticalArrangement = Arrangement.Center,
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			// Lifestyle logo image with fixed size 48dp
			AsyncImage(
				modifier = Modifier
					.width(48.dp)
					.height(48.dp),
				model = data?.themeResources?.lifestyleLogoUrl,
				contentDescription = null,
				contentScale = ContentScale.Fit
			)
			Text_Headline_M_32(
				modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
				text = data?.themeResources?.lifestyleShortTitle,
				color = Color.White,
				textAlign = TextAlign.Center,
				maxLines = 1
			)
			Text_Label_N_14_Book(
				modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
				text = data?.themeResources?.lifestyleTitle,
				color = Color.White,
				textAlign = TextAlign.Center,
				maxLines = 2
			)
		}
	}

}
