/*
 * Builds Jetpack Compose modal bottom sheets and attaches them to classic Android View
 * hierarchies. BaseBottomSheet and BaseBottomSheetWithCenteredX draw the sheet body: one with a
 * top handle, an optional title and a cross button, the other with a floating round close button.
 * Both close through ModalBottomSheetState extension calls. addBottomSheetToView wraps a sheet in
 * a tagged ComposeView whose composition hosts ModalBottomSheetLayout. openHomeBottomSheet then
 * shows or hides that state, and removeBottomSheetToView takes the view out again by the same tag.
 */
package ae.quavivik.smiles.basecompose.component

import ae.quavivik.smiles.basecompose.theme.DIVIDER_LINE
import ae.quavivik.smiles.basecompose.theme.bg_bottom_sheet_color
import ae.quavivik.smiles.basecompose.theme.icon_shape
import ae.quavivik.smiles.ui.R
import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Plain white box that fills all the space it is given and has no children, usable as an empty
 * sheet body.
 */
@Composable
fun BaseBottomContentDisplay() {
    Box(
        modifier = Modifier.fillMaxSize().background(Color.White)
    ) {}
}

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun BaseBottomSheet(
    title: String = "",
    bottomSheetScaffoldState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    content: @Composable () -> Unit = {},
    onDismiss: () -> Unit,
    withCrossButton: Boolean = true
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The back press is handled only while the sheet is visible, so back navigation works as
        // usual once it is hidden. onDismiss runs at once, before the launched dismissal runs.
        BackHandler(bottomSheetScaffoldState.isVisible) {
            onDismiss()
            coroutineScope.launch {
                bottomSheetScaffoldState.dismissBottomSheet()
            }
        }
        // clip comes before background, so the white fill takes the 16 dp rounded top corners.
        // padding comes after background, so the 30 dp bottom gap is also white.
        val modifier =
            Modifier
                .wrapContentHeight()
                .clip(
                    RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
                .background(Color.White)
                .padding(bottom = 30.dp)
                .align(Alignment.BottomCenter)
        // The header is emitted before content, so the handle, title and cross always sit above
        // the caller's content.
        Column(
            modifier = modifier
        ) {
            BaseBottomSheetCloseIcon(
                title,
                bottomSheetScaffoldState,
                onDismiss,
                withCrossButton = withCrossButton
            )
            content()
        }
    }
}

@Composable
private fun BaseBottomSheetCloseIcon(
    title: String?,
    bottomSheetScaffoldState: ModalBottomSheetState,
    onDismiss: () -> Unit,
    withCrossButton: Boolean = true
) {
    // The cross button launches in this composable's own remembered scope, not in the scope passed
    // to BaseBottomSheet.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier =
            Modifier
                .testTag("ae.quavivik.smiles:id/cancel")
                .background(Color.Transparent)
                .fillMaxWidth()
    ) {
        // Draws the short grab handle, 45 dp wide and 5 dp thick, centred 8 dp below the top edge.
        Divider(
            color = DIVIDER_LINE,
            thickness = 5.dp,
            startIndent = 0.dp,
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 8.dp)
                    .width(45.dp)
                    .clip(RoundedCornerShape(5.dp))
        )
        Box(modifier = Modifier.fillMaxWidth()) {
            // A null or empty title draws no text, and the Box keeps only the cross button.
            if (!title.isNullOrEmpty()) {
                Text_Headline_M_18(
                    modifier = Modifier.align(Alignment.Center),
                    text = title,
                    color = Color.Black,
                )
            }
            // With withCrossButton false, no close control is drawn. The sheet then closes only by
            // back press or by the caller.
            if (withCrossButton) {
                Icon(
                    painterResource(id = R.drawable.ic_close_btn),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier =
                        Modifier
                            .align(Alignment.CenterEnd)
                            .padding(8.dp)
                            .clickable {
                                // onDismiss is passed into closeBottomSheetIcon, so that call
                                // decides when the callback runs.
                                coroutineScope.launch {
                                    bottomSheetScaffoldState.closeBottomSheetIcon(onDismiss)
                                }
                            }
                )
            }

        }
    }
}

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun BaseBottomSheetWithCenteredX(
    modifier: Modifier = Modifier,
    fractionHeight: Float = 0.95f,
    bottomSheetScaffoldState: ModalBottomSheetState,
    content: @Composable () -> Unit = {}
) {

    val coroutineScope = rememberCoroutineScope()
    // The sheet takes fractionHeight of the height it is given. With the default 0.95, a 1000 px
    // space gives 950 px. The transparent container lets the scrim show around the Card.
    Scaffold(
        modifier = modifier
            .background(Color.Transparent)
            .fillMaxHeight(fractionHeight)
            .fillMaxWidth(),
        containerColor = Color.Transparent
    ) {
        // Unlike BaseBottomSheet, this back handler takes no onDismiss callback. It only launches
        // dismissBottomSheet.
        BackHandler(bottomSheetScaffoldState.isVisible) {
            coroutineScope.launch {
                bottomSheetScaffoldState.dismissBottomSheet()
            }
        }
        // The Column's 20 dp top padding is half of the close row's 40 dp height. nestedScroll
        // passes scroll events between the content and an enclosing View-based scroll parent.
        Column(
            modifier = Modifier
                .background(Color.Transparent)
                .padding(top = 20.dp)
                .fillMaxWidth()
                .fillMaxHeight()
                .nestedScroll(rememberNestedScrollInteropConnection())
        ) {
            Card(
                shape = RoundedCornerShape(
                    topStart = 40.dp,
                    topEnd = 40.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            ) {
                content()
            }
        }
        // Emitted after the Column, so it is composed later and drawn over it within the Scaffold
        // content.
        BottomSheetCloseIcon(bottomSheetScaffoldState)
    }
}

@Composable
private fun BottomSheetCloseIcon(bottomSheetScaffoldState: ModalBottomSheetState) {
    val coroutineScope = rememberCoroutineScope()
    Row(
        modifier =
            Modifier
                .testTag("ae.quavivik.smiles:id/cancel")
                .height(40.dp)
                .background(Color.Transparent)
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // The white circle background is set before the shadow modifier, and the shadow uses the
        // icon_shape colour for both ambient and spot light.
        Box(
            modifier = Modifier
                .height(40.dp)
                .width(40.dp)
                .background(Color.White, shape = CircleShape)
                .shadow(
                    elevation = 10.dp,
                    shape = CircleShape,
                    clip = true,
                    ambientColor = icon_shape,
                    spotColor = icon_shape
                ),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.ic_close_bottom_sheet),
                contentDescription = "",
                modifier =
                    Modifier
                        .background(Color.White, shape = CircleShape)
                        .height(40.dp)
                        .width(40.dp)
                        .padding(4.dp)
                        .clip(CircleShape)
                        .clickable {
                            // Clicking the round button launches dismissBottomSheetIcon in this
                            // composable's own remembered scope.
                            coroutineScope.launch {
                                bottomSheetScaffoldState.dismissBottomSheetIcon()
                            }
                        },
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Composable
fun BottomSheetWrapper(
    composeView: ComposeView,
    modalBottomSheetState: ModalBottomSheetState,
    sheetContent: @Composable ColumnScope.() -> Unit
) {
    // This is called from inside the setContent of the same ComposeView. It replaces that view's
    // composition with the ModalBottomSheetLayout, so the view then shows only the sheet and its
    // scrim. The layout's own content is empty.
    composeView.setContent {
        ModalBottomSheetLayout(
            sheetContent = sheetContent,
            sheetState = modalBottomSheetState,
            sheetElevation = 0.dp,
            sheetBackgroundColor = Color.Transparent,
            sheetContentColor = Color.Transparent,
            scrimColor = bg_bottom_sheet_color
        ) {}
    }
}

/**
 * Only one tagged sheet view per group is kept when sheets are added only here. A view already
 * carrying the tag is removed before the new one is added. A tagged view that is not a ComposeView
 * makes the cast throw.
 */
fun addBottomSheetToView(
    modalBottomSheetState: ModalBottomSheetState,
    viewGroup: ViewGroup,
    sheetContent: @Composable ColumnScope.() -> Unit
) {
    val composeView =
        viewGroup.findViewWithTag("SHEETTAG_SMILE") as ComposeView?
    if (composeView != null) {
        viewGroup.removeView(composeView)
    }
    // A new ComposeView is built on every call, and it shares the caller's modalBottomSheetState.
    val bottomSheetComposeView = ComposeView(viewGroup.context)
    bottomSheetComposeView.apply {
        tag = "SHEETTAG_SMILE"
        setContent {
            BottomSheetWrapper(bottomSheetComposeView, modalBottomSheetState, sheetContent)
        }
    }
    // addView with no layout params appends the sheet view as the last child, so it is drawn above
    // its earlier siblings.
    viewGroup.addView(bottomSheetComposeView)
}

/**
 * launchBottomSheet gets the state first, so the caller can build the sheet before its visibility
 * changes. The state is then toggled based on its value at call time.
 */
@OptIn(ExperimentalMaterialApi::class)
fun openHomeBottomSheet(
    launchBottomSheet: (ModalBottomSheetState) -> Unit,
    modalBottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope
) {
    launchBottomSheet(modalBottomSheetState)
    // Only Hidden leads to show(). Any other value, whether Expanded or HalfExpanded, leads to
    // hide(), so two quick calls open and then close the sheet.
    modalBottomSheetState.currentValue.also {
        when (it) {
            ModalBottomSheetValue.Hidden -> {
                coroutineScope.launch {
                    modalBottomSheetState.show()
                }
            }
            else -> {
                coroutineScope.launch {
                    modalBottomSheetState.hide()
                }
            }
        }
    }
}

/**
 * Removes the first view tagged by addBottomSheetToView, if there is one. If none is found,
 * nothing happens.
 */
fun removeBottomSheetToView(viewGroup: ViewGroup) {
    val composeView =
        viewGroup.findViewWithTag("SHEETTAG_SMILE") as ComposeView?
    if (composeView != null) {
        viewGroup.removeView(composeView)
    }
}
