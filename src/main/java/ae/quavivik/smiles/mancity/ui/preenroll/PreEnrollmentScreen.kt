/*
 * Builds a Compose screen for a subscription offer: a header image that fades and shifts as the
 * user scrolls, a scrolling card with the offer price, a list of benefits and a subscribe button,
 * an FAQ accordion below it, and a toolbar that turns opaque past a scroll threshold.
 * PreEnrollmentScreen creates one ScrollState and shares it among all three parts:
 * PreEnrollmentHeader draws from it, PreEnrollmentBody scrolls with it, and a derived flag from it
 * drives ManCityToolbar. All data comes from ManCityViewModel flows for the screen, subscription
 * and FAQ states. FAQ clicks go back through onQuestionItemClicked, and the set of open questions
 * returns through questionsIdsList. The parts are stacked in one Box in call order, so each later
 * part draws over the earlier ones.
 */
package ae.quavivik.smiles.mancity.ui.preenroll

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.component.BaseOutLinedButton
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.basecompose.component.Text_Body_N_16
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_18
import ae.quavivik.smiles.basecompose.component.Text_Label_N_14_Book
import ae.quavivik.smiles.basecompose.component.Text_Title_M_14
import ae.quavivik.smiles.basecompose.component.TitleSubViewAll
import ae.quavivik.smiles.basecompose.icon.SmilesIcons
import ae.quavivik.smiles.basecompose.theme.DIVIDER_LINE_2
import ae.quavivik.smiles.basecompose.theme.Default_Text
import ae.quavivik.smiles.basecompose.theme.Gray
import ae.quavivik.smiles.basecompose.theme.HomeGradientStartColor
import ae.quavivik.smiles.core.models.revamphome.TopBarDataModel
import ae.quavivik.smiles.core.models.settings.getfaqdetails.FAQDetails
import ae.quavivik.smiles.mancity.R
import ae.quavivik.smiles.mancity.ui.SubscriptionDataActivity
import ae.quavivik.smiles.mancity.viewmodel.ManCityViewModel
import ae.quavivik.smiles.ui.R as UiR
import ae.quavivik.smiles.ui.mancity.PreEnrollmentShimmer
import ae.quavivik.smiles.ui.shimmer.GrayBrush
import ae.quavivik.smiles.uiutils.StatusBarUtils
import ae.quavivik.smiles.uiutils.parseColor
import ae.quavivik.smiles.utils.findActivity
import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage

/**
 * Used for the header's fade range and the toolbar threshold, and exposed through getHeaderHeight.
 * The header image and its overlay repeat 243.dp as literals, so changing this value alone leaves
 * them out of step.
 */
private val headerHeight = 243.dp
/**
 * Subtracted from headerHeight so the toolbar switches on when the card reaches the toolbar's
 * bottom edge rather than the top of the screen.
 */
private val toolbarHeight = 56.dp

/**
 * Shows an FAQ answer only while isExpanded is true, using a 300 ms expand from the top plus a
 * fade in, and the reverse when it closes. The transitions are wrapped in remember so they are
 * built once and not rebuilt on every recomposition. The HTML answer is parsed and then flattened
 * with toString, which drops span styling such as bold or links and keeps only the plain text.
 */
@Composable
fun AnswerView(answerText: String, isExpanded: Boolean) {
    AnimatedVisibility(
        visible = isExpanded,
        enter = remember {
            expandVertically(
                animationSpec = tween(300),
                expandFrom = Alignment.Top
            ) + fadeIn(
                animationSpec = tween(300), initialAlpha = 0.0f
            )
        },
        exit = remember {
            shrinkVertically(
                animationSpec = tween(300),
                shrinkTowards = Alignment.Top
            ) + fadeOut(
                animationSpec = tween(300), targetAlpha = 0.0f
            )
        }
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            val htmlSpan = HtmlCompat.fromHtml(answerText, HtmlCompat.FROM_HTML_MODE_COMPACT)
            Text_Title_M_14(
                modifier = Modifier
                    .fillMaxWidth(),
                text = htmlSpan.toString(),
                color = Color.Black,
                maxLines = htmlSpan.length
            )
        }
    }
}

/**
 * Renders the FAQ title and one question-answer pair per item, with nothing drawn for an empty
 * list. An item's answer is open when its id is in the view model's questionsIdsList. Clicking an
 * item only reports its id to the view model, which decides the new set.
 */
@Composable
fun FAQCompose(viewModel: ManCityViewModel, fqasList: List<FAQDetails>) {
    // Uses collectAsState rather than the lifecycle-aware collector used elsewhere in this file,
    // so collection continues while the composable stays composed.
    val questionIds by viewModel.questionsIdsList.collectAsState()
    if (fqasList.isNotEmpty()) {
        Column(
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                top = 48.dp,
                bottom = 0.dp
            ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TitleSubViewAll(
                title = stringResource(UiR.string.fqas)
            )
            for (itemModel in fqasList) {
                QuestionsAndAnswersContainerView(
                    itemModel = itemModel,
                    onClickItem = {
                        viewModel.onQuestionItemClicked(itemModel.id)
                    },
                    expanded = questionIds.contains(itemModel.id)
                )
                // The last item is detected with equals, so an item equal to the final one also
                // gets no divider after it.
                if (itemModel != fqasList[fqasList.size - 1]) {
                    Divider(
                        thickness = 1.dp,
                        color = DIVIDER_LINE_2
                    )
                }
            }
        }
    }
}

/**
 * Switches between two looks: with isShowToolbar false it has a transparent bar with white title
 * and icons over the header image, and with it true it has a white bar with Default_Text. A null
 * title or icon from the model becomes an empty string.
 */
@Composable
fun ManCityToolbar(
    manCityTopModel: TopBarDataModel,
    isShowToolbar: Boolean,
    onBackPress: () -> Unit
) {

    val context = LocalContext.current
    val activity = context.findActivity()
    // Runs directly during composition, so it repeats on every recomposition of the toolbar. The
    // flag is passed inverted: true while the bar is still transparent.
    StatusBarUtils.setStatusBarColors(
        activity, !isShowToolbar
    )
    val title = manCityTopModel.title?:""
    val icon = manCityTopModel.icon?:""
    AppToolBar(
        modifier = Modifier,
        tintColor = if (!isShowToolbar) Color.White else Default_Text,
        title = title,
        titleIconUrl = icon,
        colors =  TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = if (!isShowToolbar) Color.Transparent else Color.White,
            titleContentColor = if (!isShowToolbar) Color.White else Default_Text,
            actionIconContentColor = Color.White
        ),
        isShowBackArrow = true,
        onBackPressed = onBackPress
    )
}

/**
 * Draws the scrollable content that sits over the header. The shimmer appears only while both the
 * screen state and the subscription state report loading. Otherwise the offer card is built from
 * the first lifestyle offer and the theme resources, followed by the FAQ section once faqDetails
 * is non-null.
 */
@Composable
fun PreEnrollmentBody(
    scroll: ScrollState,
    modifier: Modifier = Modifier,
    viewModel: ManCityViewModel
) {
    val mancityUIState = viewModel.screenUiState.collectAsStateWithLifecycle()
    val state = viewModel.mancitySubscriptionUIState.collectAsStateWithLifecycle()
    val lifestyleOffers = viewModel.mancitySubscriptionUIState.collectAsStateWithLifecycle().value.lifestyleOffers
    val themeResources = viewModel.mancitySubscriptionUIState.collectAsStateWithLifecycle().value.themeResources
    val fqaUiState = viewModel.fqaUIState.collectAsStateWithLifecycle().value


    val context = LocalContext.current
    val activity = context.findActivity()
    Column(
        modifier = Modifier.wrapContentSize()
    ) {
        // The 130.dp top padding starts the card inside the 243.dp header, so the card overlaps
        // the image. Because this column owns verticalScroll, its scroll value is the one the
        // header and toolbar react to.
        Column(
            modifier = modifier
                .verticalScroll(scroll)
                .padding(top = 130.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // With && a loaded subscription state shows the card even while the screen state is
            // still loading; PreEnrollmentScreen shows its own progress indicator over it in that
            // case.
            if (mancityUIState.value.isLoading && state.value.isLoading) {
                PreEnrollmentShimmer(GrayBrush())
            } else {
                // The color string holds two gradient colors separated by "|"
                val colorList = themeResources?.mancitySubBgColor?.split("|")?.takeIf { it.size > 1 }?.let { parts ->
                    themeResources?.mancitySubBgColor?.split("|")?.chunked(parts.size / 2)
                }?.map {
                    // Trace: "#FF0000|#0000FF" splits into 2 parts, chunked(1) gives
                    // [["#FF0000"],["#0000FF"]], and joining gives ["#FF0000","#0000FF"]. Any
                    // input with two or more parts yields at least two chunks, so indexes 0 and 1
                    // below exist whenever the list is non-null.
                    it.joinToString("|")
                }

                colorList?.forEach { parseColor(it) }

                // android.graphics.Color.parseColor throws IllegalArgumentException for a string
                // it cannot read, so a malformed theme color fails this composition instead of
                // falling back to the resource gradient.
                val gradientColorList = colorList?.let { convertStringListToColorList(it) }

                // The resource colors are used only when the theme gave fewer than two colors; a
                // parsed list is indexed directly.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp)
                        .background(
                            brush = Brush.linearGradient(
                                listOf(
                                    gradientColorList?.get(0) ?: colorResource(id = R.color.blue_gradient_start),
                                    gradientColorList?.get(1) ?: colorResource(id = R.color.blue_gradient_end)
                                )
                            ),
                            shape = RoundedCornerShape(20.dp)
                        )
                        .border(
                            width = 1.dp, // Width of the border
                            brush = Brush.linearGradient(
                                listOf(
                                    colorResource(id = R.color.black20),
                                    colorResource(id = R.color.black20),
                                )
                            ), // Gradient color for the border
                            shape = RoundedCornerShape(20.dp) // Shape of the border
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Box(
                        modifier = Modifier.padding(top = 40.dp, bottom = 24.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The image model is themeResources?.mancityImageUrl, which is null when
                        // the theme resources are absent.
                        AsyncImage(
                            model = themeResources?.mancityImageUrl,
                            contentDescription = "Image",
                            modifier = Modifier.size(84.dp),
                            contentScale = ContentScale.Fit
                        )
                    }

                    // The headline is skipped entirely when themeResources is null. When it is
                    // present but has no offerDescription, the become_an_annual string is shown
                    // instead.
                    themeResources?.let {
                        Text_Headline_M_18(
                            modifier = Modifier.padding(start =  33.dp, end =  33.dp, bottom =  16.dp),
                            text = it.offerDescription ?: stringResource(R.string.become_an_annual),
                            color = Default_Text,
                            maxLines = 2,
                            textAlign = TextAlign.Center
                        )
                    }

                    Box(
                        modifier = Modifier.padding(start =  35.dp, end =  35.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Only the first lifestyle offer is displayed. With a null or empty list
                        // the points-or-price row is omitted.
                        val item = lifestyleOffers?.firstOrNull()
                        item?.let {
                            Row(
                                Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Top
                            ) {
                                Icon(
                                    painterResource(SmilesIcons.rewardEmoji),
                                    null,
                                    Modifier
                                        .padding(end = 4.dp)
                                        .size(24.dp),
                                    tint = Color.Unspecified
                                )
                                // Points
                                Text_Headline_M_18(
                                    modifier = Modifier.padding( end = 8.dp),
                                    text = "${formatFloat(item.pointsValue.toFloat())} ${stringResource(UiR.string.pts_)}",
                                    color = HomeGradientStartColor,
                                )

                                // Or Text
                                Text_Label_N_14_Book(
                                    modifier = Modifier.padding(end = 8.dp),
                                    text = stringResource(R.string.or),
                                    color = Gray
                                )

                                // Currency
                                Text_Headline_M_18(
                                    modifier = Modifier.padding( end = 8.dp),
                                    text = "${formatFloat(item.price.toFloat())} ${stringResource(UiR.string.aed)}",
                                    color = HomeGradientStartColor
                                )

                            }
                        }
                    }

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 35.dp, end = 35.dp, top = 40.dp, bottom = 32.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // With no offer or a null whatYouGet list nothing is drawn here, and the
                        // column keeps only its padding.
                        lifestyleOffers?.firstOrNull()?.whatYouGet.let { whatYouGetList ->
                            whatYouGetList?.forEachIndexed { index, item ->
                                val paddingValue =
                                    if (index == (whatYouGetList.size - 1)) 0 else 20

                                // Every row except the last gets 20.dp of bottom spacing. For a
                                // three-item list the paddings are 20, 20 and 0, so the column's
                                // own 32.dp bottom padding is the last gap.
                                Row(
                                    modifier = Modifier
                                        .padding(bottom = paddingValue.dp)
                                        .fillMaxWidth()
                                        .wrapContentHeight(),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    AsyncImage(
                                        model = item.iconUrl,
                                        modifier = Modifier.size(40.dp),
                                        contentDescription = null,
                                        contentScale = ContentScale.Fit
                                    )

                                    Text_Label_N_14_Book(
                                        modifier = Modifier.padding(start = 8.dp),
                                        text = item.text.toString(),
                                        color = Default_Text,
                                    )
                                }
                            }
                        }
                    }

                    Box(
                        modifier = Modifier.padding(bottom = 40.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        val buttonText = themeResources?.mancitySubButtonText
                        // The button appears only for a non-null, non-empty label, so a theme
                        // without button text hides the path to SubscriptionDataActivity.
                        if (!buttonText.isNullOrEmpty()) {
                            BaseOutLinedButton(
                                modifier = Modifier.width(145.dp).height(48.dp),
                                text = themeResources?.mancitySubButtonText.toString(),
                                onClick = {
                                    val intent =
                                        Intent(activity, SubscriptionDataActivity::class.java).apply {
                                            // The view model's personalizationSource travels with
                                            // the intent under this key. The request code 1000 is
                                            // what the hosting activity's onActivityResult
                                            // receives when the subscription screen returns.
                                            putExtra(
                                                "PERSONALIZATION_EVENT_SOURCE",
                                                viewModel.personalizationSource
                                            )
                                        }
                                    activity.startActivityForResult(intent, 1000)
                                }
                            )
                        }

                    }
                }
            }

            // FAQs render below the card whether or not the card is still showing its shimmer.
            fqaUiState.faqDetails?.let {
                FAQCompose(viewModel, it)
            }
        }
    }
}

/**
 * Draws the background image with a tinted overlay and ties both to the shared scroll.
 * translationY moves the header up at half the scroll speed, and alpha falls linearly to zero once
 * the scroll equals the header height.
 */
@Composable
fun PreEnrollmentHeader(
    scroll: ScrollState,
    modifier: Modifier = Modifier,
    viewModel: ManCityViewModel
) {
    // Converted to pixels because scroll.value is in pixels. At density 2 this is 486 px.
    val headerHeightPx = LocalDensity.current.run { headerHeight.toPx() }
    val mancityUIState = viewModel.screenUiState.collectAsStateWithLifecycle()
    Box(
        modifier = modifier.graphicsLayer {
            // Example at density 2: a scroll of 243 px moves the header up 121.5 px.
            translationY = -scroll.value.toFloat() / 2 // Parallax effect
            // alpha = 1 - scroll / headerHeightPx. At density 2 a scroll of 243 px gives 0.5, and
            // 486 px gives 0.
            alpha = (-1f / headerHeightPx) * scroll.value + 1
        },
        contentAlignment = Alignment.TopCenter
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Background Image
            AsyncImage(
                model = mancityUIState.value.backgroundImage,
                contentDescription = "Image",
                modifier = Modifier
                    .height(243.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop
            )

            // Transparent background at the center
            Box(
                modifier = Modifier
                    .height(243.dp)
                    .background(colorResource(R.color.transparent_center_2))
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * Gives other code the same header height used for this screen's fade range and toolbar threshold.
 */
fun getHeaderHeight(): Dp {
    return headerHeight
}

/**
 * Composes the full screen and owns the shared scroll state. It stacks the header, the body, the
 * toolbar and, while the screen state is loading, a progress indicator in that draw order.
 */
@Composable
fun PreEnrollmentScreen(
    viewModel: ManCityViewModel,
    onBackPress: () -> Unit,
) {

    val screenUIState = viewModel.screenUiState.collectAsStateWithLifecycle().value

    val topBarDataModel = viewModel.screenUiState.collectAsStateWithLifecycle().value.topBarDataModel
    // Both heights are converted once with the current density and feed the toolbar threshold
    // below.
    val elevationHeaderPx = with(LocalDensity.current) { headerHeight.toPx() }
    val appToolBarHeightPx = with(LocalDensity.current) { toolbarHeight.toPx() }
    val scroll = rememberScrollState(0)
    // Threshold = header height minus toolbar height: 243 - 56 = 187 dp, which is 374 px at
    // density 2. Being remembered without keys, it keeps its first-computed value.
    val toolbarBottom by remember { mutableFloatStateOf(elevationHeaderPx - appToolBarHeightPx) }
    val showToolbar by remember {
        // derivedStateOf makes readers recompose only when the boolean flips at the threshold, not
        // on every scrolled pixel.
        derivedStateOf { scroll.value >= toolbarBottom }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // Order matters here: the header goes first so the body's card draws over it, and the
        // toolbar goes after both so it stays on top of the scrolled content.
        PreEnrollmentHeader(scroll = scroll, viewModel = viewModel)
        PreEnrollmentBody(scroll = scroll, viewModel = viewModel)
        ManCityToolbar(topBarDataModel, showToolbar, onBackPress)
        // Shown over everything, including the loaded card when only the subscription state has
        // finished.
        if (screenUIState.isLoading)
            SmileProgressIndicator()
    }
}

/**
 * Makes the whole question row a click target with no ripple, because indication is null. The text
 * is trimmed and capped at two lines.
 */
@Composable
fun QuestionView(
    questionText: String,
    onClickItem: () -> Unit,
) {
    // Remembered so the same interaction source survives recompositions of this row.
    val interactionSourceQuestion = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .clickable(
                interactionSource = interactionSourceQuestion,
                indication = null,
                onClick = onClickItem
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // weight(1f, false) lets the text shrink to fit but not stretch, so a long question wraps
        // and leaves room for the arrow. SpaceBetween pushes the arrow to the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Question Text
            Text_Body_N_16(
                modifier = Modifier
                    .weight(1.0f, false)
                    .padding(end = 4.dp)
                    .wrapContentWidth(),
                text = questionText.trim(),
                color = Default_Text,
                maxLines = 2,
                textAlign = TextAlign.Start
            )

            // Arrow Icon
            Icon(
                painterResource(UiR.drawable.ic_arrow_down_mancity),
                null,
                Modifier
                    .align(Alignment.Top)
                    .wrapContentWidth()
                    .padding(start = 4.dp, end = 16.dp)
                    .size(17.dp),
                tint = colorResource(R.color.arrow_tint_color_mancity)
            )
        }
    }
}

/**
 * Pairs a question row with its animated answer. The model's faqTitle and faqContent are converted
 * with toString before display.
 */
@Composable
fun QuestionsAndAnswersContainerView(
    itemModel: FAQDetails,
    onClickItem: () -> Unit,
    expanded: Boolean
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .padding(start = 0.dp, end = 0.dp, top = 12.dp, bottom = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            QuestionView(
                questionText = itemModel.faqTitle.toString(),
                onClickItem = onClickItem
            )

            AnswerView(
                answerText = itemModel.faqContent.toString(),
                isExpanded = expanded
            )
        }
    }
}

/**
 * Maps each string through android.graphics.Color.parseColor, which accepts forms such as
 * "#RRGGBB" and "#AARRGGBB". Any other string makes it throw IllegalArgumentException, so one bad
 * entry fails the whole list.
 */
fun convertStringListToColorList(stringList: List<String>): List<Color> {
    return stringList.map { Color(android.graphics.Color.parseColor(it)) }
}

/**
 * Drops the decimals for whole numbers and otherwise rounds to two places: 150.0 becomes "150" and
 * 12.5 becomes "12.50".
 */
fun formatFloat(floatValue: Float): String {
    // Float.toInt saturates at Int.MAX_VALUE, so a whole value beyond that range, such as 3e9,
    // never matches here and goes to the two-decimal branch as "3000000000.00".
    return if (floatValue - floatValue.toInt() == 0f) {
        floatValue.toInt().toString()
    } else {
        // String.format uses the default locale, so the decimal separator can be a comma on some
        // devices.
        String.format("%.2f", floatValue)
    }
}
