/*
 * Shows a details form that collects first and last name, mobile number, email, favourite player,
 * referral code and a yes/no attended-matches answer before moving on to payment.
 * SubscriptionDataScreen supplies the scaffold and back-arrow toolbar, and ScreenContent keeps
 * every field as Compose state created in that composition, prefilling the names and email from
 * SharedPreferencesManager. The view model is read through its countries, ui and players flows and
 * through mancitySubscriptionUIState. Of the form's inputs, it is given only the referral code and
 * the attended-matches answer. Picking a player goes through openPlayersBottomSheet, and a
 * successful proceed tap passes the first lifestyle offer to onPaymentClicked.
 */
package ae.quavivik.smiles.mancity.ui.preenroll

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.component.BaseContainedButton
import ae.quavivik.smiles.basecompose.component.BaseRadioButton
import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.component.BaseTextField
import ae.quavivik.smiles.basecompose.theme.circularFontFamily
import ae.quavivik.smiles.basecompose.theme.login_text_field
import ae.quavivik.smiles.basecompose.theme.paymentPromoCodeBottomSheetTitle
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.mancity.R
import ae.quavivik.smiles.mancity.ui.states.ManCitySubscriptionUIState
import ae.quavivik.smiles.mancity.viewmodel.ManCityViewModel
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Places the form in a Scaffold with the back-arrow toolbar on top and an empty bottom bar. The
 * Scaffold's inner padding goes on the wrapping Column, so the form starts below the toolbar.
 * onPaymentClicked may receive null when no offer is available.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SubscriptionDataScreen(
    viewModel: ManCityViewModel,
    onBackPress: () -> Unit,
    onPaymentClicked: (LifestyleOffer?) -> Unit
) {
    Scaffold(modifier = Modifier.background(Color.White),
        topBar = {
            SubscriptionDataToolbar(onBackPress)
        },
        bottomBar = {},
        content = { padding ->
            Column(
                modifier = Modifier.padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // ScreenContent does not apply this fillMaxSize modifier to its outer Box. It
                // chains the modifier into its scrolling column, every text field and the proceed
                // button.
                ScreenContent(
                    modifier = Modifier.fillMaxSize(),
                    viewModel = viewModel,
                    onPaymentClicked
                )
            }
        })
}

/**
 * The title comes from the your_details string, and back taps go straight to the onBackPress
 * callback given to SubscriptionDataScreen.
 */
@Composable
private fun SubscriptionDataToolbar(onBackPress: () -> Unit) {
    AppToolBar(
        title = stringResource(id = R.string.your_details),
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color.White,
        ),
        isShowBackArrow = true,
        onBackPressed = onBackPress
    )
}

/**
 * Values held with remember are rebuilt when the activity is recreated: the names, email, error
 * strings and radio choice. The names and email are then re-read from SharedPreferencesManager.
 * Values held with rememberSaveable are restored instead: the mobile number, player, country and
 * referral code.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ScreenContent(
    modifier: Modifier,
    viewModel: ManCityViewModel,
    onPaymentClicked: (LifestyleOffer?) -> Unit
) {

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {

        val scrollState = rememberScrollState(0)
        val context = LocalContext.current

        // The stored name is read only on first composition because the read sits inside remember,
        // so later changes to it do not reach the field. lastName below starts from the same
        // userName value.
        val firstName = remember { mutableStateOf(SharedPreferencesManager.getInstance().userName) }
        val firstNameError = remember { mutableStateOf("") }
        val lastName = remember { mutableStateOf(SharedPreferencesManager.getInstance().userName) }
        val lastNameError = remember { mutableStateOf("") }
        val mobileNum = rememberSaveable { mutableStateOf("") }
        val mobileNumError = remember { mutableStateOf("") }
        // The stored email is read once, like the names above. If it is empty, the button stays
        // disabled until the user types one.
        val email = remember { mutableStateOf(SharedPreferencesManager.getInstance().userEmail) }
        val emailError = remember { mutableStateOf("") }
        val favManCityPlayer = rememberSaveable { mutableStateOf("") }
        val favManCityPlayerError = remember { mutableStateOf("") }
        val selectedCountry: MutableState<Country?> = rememberSaveable { mutableStateOf(null) }
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and
        // each new emission recomposes the readers of these values.
        val countriesListState by viewModel.countriesUiState.collectAsStateWithLifecycle()
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val referalCode = rememberSaveable { mutableStateOf("") }
        val playersListScreen by viewModel.playersUiState.collectAsStateWithLifecycle()
        // The message is resolved during composition so that the errorMessage expressions below
        // can use it without a Context.
        val emptyErrString = stringResource(R.string.err_empty_field)

        // Gates the inline empty-field messages of the first-name, last-name and mobile fields. A
        // blank field shows emptyErrString only while this flag is true.
        val showEmptyErr = remember { mutableStateOf(false) }
        // This value is true when at least one of the five required fields is blank, and
        // whitespace-only text counts as blank. The button uses its negation, so it is enabled
        // only when all five fields hold non-blank text. For example, firstName "Sam" with
        // lastName "  " gives true, and the button is disabled. The referral code and the radio
        // answer are not checked.
        val isButtonEnabled = remember {
            derivedStateOf {
                firstName.value.isBlank()
                        || lastName.value.isBlank()
                        || mobileNum.value.isBlank()
                        || email.value.isBlank()
                        || favManCityPlayer.value.isBlank()
            }
        }

        // The labels are re-read from resources on every recomposition. The selection stores the
        // label text itself, so the chosen option is matched by string equality.
        val radioOptions = listOf(stringResource(id = R.string.yes), stringResource(id = R.string.no))
        // keep track of which RadioButton is selected
        val (selectedOption, onOptionSelected) = remember {mutableStateOf(radioOptions[1])}
        // This scope is used only to show or hide the players sheet. Like scope below, it is
        // cancelled when this composable leaves the composition.
        val coroutineScope = rememberCoroutineScope()

        // Because skipHalfExpanded is set, show() goes straight to the expanded state. Each show
        // or hide animates over 300 ms after a 10 ms delay.
        val modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            animationSpec = TweenSpec(
                durationMillis = 300,
                delay = 10
            ),
            skipHalfExpanded = true
        )
        // This scope is used only by scrollToTop when the proceed button finds an empty field.
        val scope = rememberCoroutineScope()

        // scrollState is the state that scrollToTop later resets to 0. The nested-scroll interop
        // connection passes scroll deltas to an enclosing View-based scrolling parent.
        Column(
            modifier
                .fillMaxSize()
                .padding(start = 16.dp, end = 16.dp)
                .verticalScroll(scrollState)
                .nestedScroll(rememberNestedScrollInteropConnection()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // onValueChange clears firstNameError only when the previous value was non-empty, and
            // then stores the new text. The last-name and email fields follow the same order.
            BaseTextField(
                modifier = modifier.padding(top = 4.dp),
                title = stringResource(R.string.first_name),
                text = firstName.value,
                textFieldColor = paymentPromoCodeBottomSheetTitle,
                hint = "",
                onValueChange = {
                    if (firstName.value.isNotEmpty()) firstNameError.value = ""
                    firstName.value = it
                },
                keyboardType = KeyboardType.Text,
                maxLength = 100,
                errorMessage = if(showEmptyErr.value && firstName.value.isBlank()) emptyErrString else "",
                textStyle = FontWeight.Medium,
                textStyle_textField = FontWeight.Normal,
                fontFamily = circularFontFamily,
                titleTextSize = 15.sp,
                textFieldSize = 16.sp
            )

            BaseTextField(
                modifier = modifier.padding(top = 4.dp),
                title = stringResource(R.string.last_name),
                text = lastName.value,
                textFieldColor = paymentPromoCodeBottomSheetTitle,
                hint = "",
                onValueChange = {
                    if (lastName.value.isNotEmpty()) lastNameError.value = ""
                    lastName.value = it
                },
                keyboardType = KeyboardType.Text,
                maxLength = 100,
                errorMessage = if(showEmptyErr.value && lastName.value.isBlank()) emptyErrString else "",
                textStyle = FontWeight.Medium,
                textStyle_textField = FontWeight.Normal,
                fontFamily = circularFontFamily,
                titleTextSize = 15.sp,
                textFieldSize = 16.sp,
                unfocusedContainerColorBG = login_text_field
            )



            // With no country selected the hint is empty. A country whose iddCode is 44 gives "+44
            // ", with two trailing spaces.
            val placeholder: String = selectedCountry.value?.let { "+${it.iddCode}  " } ?: ""
            // Input is accepted only when the raw text, before filtering, is shorter than 12
            // characters. Otherwise the change is dropped and the old value stays. Accepted text
            // is reduced to digits: "050-1234" (8 characters) becomes "0501234". "050 123 4567"
            // (12 characters) is ignored even though it holds only 10 digits.
            BaseTextField(
                modifier = modifier.padding(top = 4.dp),
                title = stringResource(R.string.mobile_num),
                text = mobileNum.value,
                textFieldColor = colorResource(id = R.color.color_text_field),
                hint = placeholder,
                onValueChange = {
                    if(it.length < 12) {
                        mobileNumError.value = ""
                        mobileNum.value = it.getDigits()
                    }
                },
                keyboardType = KeyboardType.Number,
                maxLength = 50,
                errorMessage = if(showEmptyErr.value && mobileNum.value.isBlank()) emptyErrString else "",
                hintColor = colorResource(id = R.color.black50),
                textStyle = FontWeight.Medium,
                textStyle_textField = FontWeight.Normal,
                fontFamily = circularFontFamily,
                titleTextSize = 15.sp,
                textFieldSize = 16.sp,
                unfocusedContainerColorBG = login_text_field
            )

            // errorMessage reads emailError directly, so a message set by the proceed button shows
            // here. Because clearing checks the old value, after an error on an empty email the
            // first typed character keeps the message and the second character clears it.
            BaseTextField(
                modifier = modifier.padding(top = 4.dp),
                title = stringResource(R.string.email),
                text = email.value,
                textFieldColor = colorResource(id = R.color.color_text_field),
                hint = "",
                onValueChange = {
                    if (email.value.isNotEmpty()) emailError.value = ""
                    email.value = it
                },
                keyboardType = KeyboardType.Email,
                maxLength = 50,
                errorMessage = emailError.value,
                textStyle = FontWeight.Medium,
                textStyle_textField = FontWeight.Normal,
                fontFamily = circularFontFamily,
                titleTextSize = 15.sp,
                textFieldSize = 16.sp,
                unfocusedContainerColorBG = login_text_field
            )

            // The field only displays a value: onValueChange ignores typed input. While no player
            // is chosen, the text falls back to the pick_player prompt. A tap anywhere on the
            // field toggles the players sheet.
            BaseTextField(
                modifier = modifier
                    .padding(top = 4.dp)
                    .clickable {
                        // BottomSheetHost is built from the sheet state, the context, the current
                        // players list and the favManCityPlayer state. It is passed as the
                        // launchBottomSheet callback, which openPlayersBottomSheet invokes before
                        // toggling the sheet.
                        openPlayersBottomSheet(
                            BottomSheetHost(
                                modalBottomSheetState,
                                context,
                                playersListScreen,
                                favManCityPlayer
                            ),
                            modalBottomSheetState,
                            coroutineScope
                        )
                    },
                title = stringResource(R.string.fav_man_city_palyer),
                text = favManCityPlayer.value.ifEmpty { context.getString(R.string.pick_player) },
                textFieldColor = colorResource(id = R.color.color_text_field),
                hint = "",
                endIcon = R.drawable.ic_down_arrow_pick_player,
                onValueChange = {},
                keyboardType = KeyboardType.Text,
                textStyle = FontWeight.Medium,
                textStyle_textField = FontWeight.Normal,
                fontFamily = circularFontFamily,
                titleTextSize = 15.sp,
                textFieldSize = 16.sp,
                unfocusedContainerColorBG = login_text_field
            )


            // Maps the referral validation flag from uiState to the end icon. 1 gives the verified
            // icon, 2 the error icon, and any other value passes -1 as endIcon.
            val referralIconId = when (uiState.validFlag) {
                1 -> R.drawable.verified_refferal_icon
                2 -> R.drawable.ic_error_referal_code
                else -> -1
            }


            // Each keystroke updates the local text and forwards it to updateReferralCode. The
            // icon above changes only when uiState emits a new validFlag.
            BaseTextField(
                modifier = modifier.padding(top = 12.dp),
                title = stringResource(R.string.referralcode),
                text = referalCode.value,
                textFieldColor = colorResource(id = R.color.color_text_field),
                hint = "",
                endIcon = referralIconId,
                onValueChange = {
                    referalCode.value = it
                    viewModel.updateReferralCode(it)
                },
                keyboardType = KeyboardType.Text,
                errorMessage = "",
                textStyle = FontWeight.Medium,
                textStyle_textField = FontWeight.Normal,
                fontFamily = circularFontFamily,
                titleTextSize = 15.sp,
                textFieldSize = 16.sp,
                unfocusedContainerColorBG = login_text_field
            )

            BaseText(
                text = stringResource(id = R.string.attanded_mancity_matches),
                color = colorResource(id = R.color.color_text_field),
                fontWeight = FontWeight.Medium,
                fontSize = 15.sp,
                fontFamily = circularFontFamily, lineHeight = 20.sp
            )
            // The outer row sets the two options 32 dp apart. Its 34 dp bottom padding, plus the
            // spacer below, separates them from the button.
            androidx.compose.foundation.layout.Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentSize()
                    .wrapContentHeight()
                    .padding(top = 8.dp, bottom = 34.dp),
                horizontalArrangement = Arrangement.spacedBy(32.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each option row has empty selectable and clickable handlers and selected fixed
                // to false, so tapping a row or its label does nothing. Only the BaseRadioButton
                // onClick changes the selection.
                radioOptions.forEach { text ->
                    androidx.compose.foundation.layout.Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(8.dp)
                            .selectable(
                                selected = false,
                                onClick = {},
                            )
                            .clickable {
                            },
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The view model gets true for every option whose label differs from the
                        // localized "no" label. The initial selection is that same label.
                        BaseRadioButton(
                            selected = text == selectedOption,
                            onClick = {
                                onOptionSelected(text)
                                viewModel.updateHasAttendedManCityGame(text != radioOptions[1])
                            })
                        BaseText(text = text)
                    }
                }
            }
            // Adds 20 dp on top of the row's 34 dp bottom padding and the button's 14 dp top
            // padding.
            Spacer(modifier = Modifier.height(20.dp))
            // onClick checks first name, last name, mobile, email and player in that fixed order.
            // It stops at the first empty field, sets that field's error string and scrolls to the
            // top. For example, with both names filled and the mobile empty, only mobileNumError
            // is set, and email and player are not checked on that tap.
            BaseContainedButton(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp, bottom = 24.dp)
                    .height(48.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.proceed_payment),
                onClick = {
                    if (firstName.value.isEmpty()) {
                        firstNameError.value = context.getString(R.string.err_empty_field)
                        scrollState.scrollToTop(scope)
                    } else if (lastName.value.isEmpty()) {
                        lastNameError.value = context.getString(R.string.err_empty_field)
                        scrollState.scrollToTop(scope)
                    } else if (mobileNum.value.isEmpty()) {
                        mobileNumError.value = context.getString(R.string.err_empty_field)
                        scrollState.scrollToTop(scope)
                    } else if (email.value.isEmpty()) {
                        emailError.value = context.getString(R.string.err_empty_field)
                        scrollState.scrollToTop(scope)
                    } else if (favManCityPlayer.value.isEmpty()) {
                        favManCityPlayerError.value = context.getString(R.string.err_empty_field)
                        scrollState.scrollToTop(scope)

                    } else {
                        // All five error strings are cleared before handing off to payment.
                        firstNameError.value = ""
                        lastNameError.value = ""
                        emailError.value = ""
                        favManCityPlayerError.value = ""
                        mobileNumError.value = ""

                        // Reads the current value of mancitySubscriptionUIState directly rather
                        // than collecting it. firstOrNull gives null when lifestyleOffers is null
                        // or empty. Only the offer is passed on, and the form values are not
                        // included in this callback.
                        val lifeStyleList = (viewModel.mancitySubscriptionUIState.value
                                as ManCitySubscriptionUIState).lifestyleOffers
                        onPaymentClicked.invoke(lifeStyleList?.firstOrNull())
                    }
                },
                enabled = !isButtonEnabled.value
            )
        }
    }
}

/**
 * Keeps only the characters for which Char.isDigit is true, which covers other Unicode decimal
 * digits as well as 0-9. For example, "+44 (20)" becomes "4420", and empty input gives an empty
 * result.
 */
fun String.getDigits(): String {
    return filter { it.isDigit() }
}

/**
 * Calls launchBottomSheet with the state first, and then toggles the sheet based on currentValue
 * at call time.
 */
@OptIn(ExperimentalMaterialApi::class)
fun openPlayersBottomSheet(
    launchBottomSheet: (ModalBottomSheetState) -> Unit,
    modalBottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope
) {
    launchBottomSheet.invoke(modalBottomSheetState)
    // A Hidden sheet is shown and any other value hides it. Because skipHalfExpanded is set here,
    // the other value is the expanded state. show and hide are suspend functions, so each runs in
    // a coroutine launched on coroutineScope.
    when (modalBottomSheetState.currentValue) {
        ModalBottomSheetValue.Hidden -> {
            coroutineScope.launch { modalBottomSheetState.show() }
        }
        else -> {
            coroutineScope.launch { modalBottomSheetState.hide() }
        }
    }
}

/**
 * Launches the scroll on scope and returns at once. scrollTo jumps to offset 0 without animation,
 * unlike animateScrollTo. If scope is already cancelled, the jump does not happen.
 */
fun ScrollState.scrollToTop(scope: CoroutineScope) {
    scope.launch { scrollTo(0) }
}
