/*
 * Shows a scratch-card dialog. Once the scratch image from the response has loaded, the user drags
 * a finger to erase it. The first drag starts a three-second timer, after which a loading spinner
 * appears and fetchVoucherStatus is called. The dialog then waits on the observed
 * ScratchWinStates: a won or lost state hides the spinner, swaps the canvas for the result image
 * and texts, and swaps the message lines for a button. ScratchingCanvas handles the dragging and
 * drawing, while the helpers at the end use isSuccessWin to choose between the win and loss texts
 * and images.
 */
package ae.quavivik.smiles.ui.scratchwincard

import ae.quavivik.smiles.basecompose.component.BaseButton
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_14
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_18
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_22
import ae.quavivik.smiles.basecompose.component.Text_Label_N_12_Book
import ae.quavivik.smiles.core.models.scratchwin.ScratchWinResponse
import ae.quavivik.smiles.ui.R
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LiveData
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import kotlinx.coroutines.delay

/**
 * All dialog state is held in remembered flags, so it survives recomposition but resets if this
 * composable leaves composition. response may be null; every text then becomes null and
 * isSuccessWin returns false, so the loss branch is shown.
 */
@Composable
fun ScratchWinDialog(
    response: ScratchWinResponse?,
    scratchWinObserver: LiveData<ScratchWinStates>,
    onViewMyVoucherClick: () -> Unit,
    fetchVoucherStatus: (orderNumber: String?) -> Unit,
) {
    // False removes the whole Dialog from composition. It is set by the dismiss request, the close
    // icon and both buttons, and nothing here sets it back to true.
    val shouldShowDialog = remember { mutableStateOf(true) }
    // Becomes true on the first drag over the canvas and is never reset, which keeps the
    // LaunchedEffect below in composition.
    val scratchStart = remember { mutableStateOf(false) }
    // Once true, the bottom column replaces the theme message and instruction texts with the
    // action button.
    val delayViewVisibility = remember { mutableStateOf(false) }
    // Shows the spinner over the scratch area from the end of the three-second delay until a won
    // or lost state arrives.
    val showLoading = remember { mutableStateOf(false) }
    // Once true, the result image and texts replace the scratching canvas.
    val showBelowScratchData = remember { mutableStateOf(false) }
    // Reads the LiveData as Compose state; the value stays null until the LiveData has emitted.
    val scratchWinState = scratchWinObserver.observeAsState()

    if (scratchStart.value) {
        // The effect is keyed on Unit, so it runs once, when scratchStart first turns true. If
        // this branch left composition, the effect and its pending delay would be cancelled.
        LaunchedEffect(Unit) {
            // The user can keep scratching for 3000 ms after the first drag before the spinner
            // covers the card and the status request goes out.
            delay(3000)
            showLoading.value = true
            // Passes the response's paymentType as the argument, or null when response is null.
            fetchVoucherStatus(response?.paymentType)
        }
    }
    // Logs on every recomposition of this composable.
    Log.v("scratchWin","number of times")
    if (shouldShowDialog.value) {
        Dialog(onDismissRequest = { shouldShowDialog.value = false }) {
            // Remembered inside the Dialog content, so the same Path object collects every
            // scratched circle for as long as the dialog stays shown.
            val currentPathState = remember {
                mutableStateOf(DraggedPath(Path()))
            }

            val context = LocalContext.current
            val imageUrl = response?.themeResources?.scratchImageUrl
            // Size.ORIGINAL asks Coil to decode the image at its full size rather than the layout
            // size; the bitmap is scaled to the canvas only when it is drawn.
            val painter = rememberAsyncImagePainter(
                ImageRequest.Builder(context).data(imageUrl).size(Size.ORIGINAL).build(),
            )
            // Logs the painter state on each recomposition of the Dialog content. Until the
            // painter reaches Success, the chain below yields null and the Dialog shows no card.
            // While the load is pending or has failed, the dialog stays empty until a dismiss
            // request closes it.
            Log.v("scratchWin",painter.state.toString())
            (painter.state as? AsyncImagePainter.State.Success)?.result?.drawable?.toBitmap()
                ?.asImageBitmap()?.let { overlayImageBitmap ->
                    AnimatedVisibility(
                        visible = shouldShowDialog.value,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        // Fixed 500 dp white card. Its content stacks from the top: close icon,
                        // title block, scratch area, then either the message texts or a button.
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(500.dp),
                            shape = RoundedCornerShape(16.dp),
                            colors = CardDefaults.cardColors(
                                containerColor = Color.White,
                            ),
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxSize(),
                                verticalArrangement = Arrangement.Top,
                            ) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.End),
                                ) {
                                    // A tint of Unspecified keeps the drawable's own colours.
                                    // Tapping the icon only hides the dialog and never calls
                                    // onViewMyVoucherClick.
                                    Icon(
                                        painter = painterResource(R.drawable.ic_close_scratch),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .padding(top = 16.dp, end = 16.dp)
                                            .align(Alignment.CenterEnd)
                                            .clickable { shouldShowDialog.value = false },
                                        tint = Color.Unspecified,
                                    )
                                }
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    // The title and the subtitle below come straight from
                                    // themeResources and are null when it is missing.
                                    Text_Headline_M_18(
                                        modifier = Modifier.padding(
                                            start = 16.dp,
                                            end = 16.dp,
                                        ),
                                        text = response?.themeResources?.title,
                                        fontWeight = FontWeight.Medium,
                                        color = Color.Black,
                                    )
                                    Text_Label_N_12_Book(
                                        modifier = Modifier.padding(
                                            start = 16.dp,
                                            top = 4.dp,
                                            end = 16.dp,
                                        ),
                                        text = response?.themeResources?.subTitle,
                                        fontWeight = FontWeight.Medium,
                                        color = Color.Black,
                                    )
                                }
                                // Children draw in order: result column, then canvas, then
                                // spinner. Both of the first two test showBelowScratchData, so
                                // only one of them is composed at a time, and the spinner sits on
                                // top of whichever is present.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(16.dp),
                                    contentAlignment = Alignment.TopStart,
                                ) {
                                    // Composed only after a won or lost state arrives. The image,
                                    // title and message each switch on isSuccessWin through the
                                    // helpers at the end of the file.
                                    if (showBelowScratchData.value) {
                                        Column(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .wrapContentSize()
                                                .clip(RoundedCornerShape(12.dp)),
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.CenterHorizontally,
                                        ) {
                                            // FillBounds stretches the win or loss image to
                                            // exactly 180 by 180 dp, whatever its aspect ratio.
                                            AsyncImage(
                                                model = getScratchBackgroundImage(response),
                                                contentDescription = null,
                                                modifier = Modifier
                                                    .padding(top = 5.dp)
                                                    .width(180.dp)
                                                    .height(180.dp)
                                                    .align(Alignment.CenterHorizontally),
                                                contentScale = ContentScale.FillBounds,
                                            )
                                            Text_Headline_M_22(
                                                modifier = Modifier.padding(
                                                    start = 50.dp,
                                                    top = 10.dp,
                                                    end = 50.dp,
                                                ),
                                                fontWeight = FontWeight.Medium,
                                                color = Color.Black,
                                                text = getScratchTitle(response),
                                            )
                                            // On a win the message is the response's fullTitle,
                                            // otherwise the failure message; it is centred and cut
                                            // to three lines.
                                            Text_Headline_M_14(
                                                modifier = Modifier.padding(
                                                    start = 30.dp,
                                                    top = 6.dp,
                                                    end = 30.dp,
                                                ),
                                                text = getScratchMessage(response),
                                                fontWeight = FontWeight.Light,
                                                maxLines = 3,
                                                textAlign = TextAlign.Center,
                                                color = Color.Black,
                                            )
                                        }
                                    }

                                    if (!showBelowScratchData.value) {
                                        // Leaves composition once the result is shown, which
                                        // discards its local drag state. The scratched Path
                                        // survives in currentPathState. The erase radius is 1.5
                                        // times the DraggedPath's width.
                                        ScratchingCanvas(
                                            overlayImage = overlayImageBitmap,
                                            modifier = Modifier
                                                .align(Alignment.Center),
                                            currentPath = currentPathState.value.path,
                                            currentPathThickness = currentPathState.value.width * 1.5f,
                                            scratchStarting = {
                                                scratchStart.value = true
                                            },
                                        )
                                    }
                                    // The spinner box matches the canvas's 285 dp height and is
                                    // drawn after it, so it covers the scratch area while the
                                    // status request runs.
                                    if (showLoading.value) {
                                        Box(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .height(285.dp)
                                                .align(Alignment.Center),
                                            contentAlignment = Alignment.TopStart,
                                        ) {
                                            SmileProgressIndicator(
                                                backgroundColor = Color.White,
                                            )
                                        }
                                    }
                                }

                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight(),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    // Until a result arrives, the theme message is shown above the
                                    // instruction. The instruction is centred and limited to two
                                    // lines.
                                    if (!delayViewVisibility.value) {
                                        Text_Headline_M_14(
                                            modifier = Modifier.padding(
                                                start = 30.dp,
                                                top = 12.dp,
                                                end = 30.dp,
                                            ),
                                            text = response?.themeResources?.message,
                                            fontWeight = FontWeight.Light,
                                            color = Color.Black,
                                        )
                                        Text_Headline_M_14(
                                            modifier = Modifier.padding(
                                                start = 30.dp,
                                                end = 30.dp,
                                            ),
                                            text = response?.themeResources?.instruction,
                                            fontWeight = FontWeight.Medium,
                                            maxLines = 2,
                                            textAlign = TextAlign.Center,
                                            color = Color.Black,
                                        )
                                    } else {
                                        // On a win, a non-null voucherCode selects the
                                        // free-voucher label and a null one selects the
                                        // paid-voucher label. A missing label becomes an empty
                                        // string, so the button still renders.
                                        if (isSuccessWin(response)) {
                                            val buttonText = if (response?.voucherCode != null) {
                                                response.themeResources?.freeVoucherButtonText
                                                    ?: ""
                                            } else {
                                                response?.themeResources?.paidVoucherButtonText
                                                    ?: ""
                                            }

                                            // Hides the dialog before calling
                                            // onViewMyVoucherClick, so the callback runs with the
                                            // dialog already marked dismissed.
                                            BaseButton(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(
                                                        start = 16.dp,
                                                        top = 20.dp,
                                                        end = 16.dp,
                                                    ),
                                                text = buttonText,
                                                onClick = {
                                                    shouldShowDialog.value = false
                                                    onViewMyVoucherClick()
                                                },
                                            )
                                        } else {
                                            // On a loss, or with a null response, the button shows
                                            // a fixed string resource and only closes the dialog.
                                            val buttonText = stringResource(
                                                id = R.string.txt_ui_okay,
                                            )
                                            BaseButton(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(
                                                        start = 16.dp,
                                                        top = 20.dp,
                                                        end = 16.dp,
                                                    ),
                                                text = buttonText,
                                                onClick = {
                                                    shouldShowDialog.value = false
                                                },
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
        }

        // Runs on every recomposition while the dialog is shown, outside the Dialog content. A won
        // or lost value hides the spinner and sets both result flags. Any other value, including
        // null before the first emission, changes nothing, so a spinner that is already showing
        // stays.
        when (scratchWinState.value) {
            ScratchWinStates.STATE_VOUCHER_WON, ScratchWinStates.STATE_VOUCHER_LOSS -> {
                showLoading.value = false
                showBelowScratchData.value = true
                delayViewVisibility.value = true
            }
            else -> {}
        }
    }
}
/**
 * Draws overlayImage over a 285 dp rounded canvas and erases it along the drag. The drag position
 * is kept in offset, and each draw pass adds a filled circle at that position to currentPath, then
 * draws the image everywhere outside the path. currentPath belongs to the caller and is changed
 * here, so the erased shape lasts as long as the caller keeps the same Path.
 */
@Composable
fun ScratchingCanvas(
    overlayImage: ImageBitmap,
    modifier: Modifier = Modifier,
    currentPath: Path,
    currentPathThickness: Float,
    scratchStarting: () -> Unit
) {
    // Stays Unspecified until the first drag starts, so nothing is erased before the user touches
    // the canvas.
    val offset = remember { mutableStateOf(Offset.Unspecified) }
    // The canvas size in pixels, stored on every layout pass together with the height below.
    val width = remember { mutableIntStateOf(0) }
    val height = remember { mutableIntStateOf(0) }
    // One-shot flag: it stays true until the first drag event, so scratchStarting fires once each
    // time this composable enters composition.
    val scratchStart = remember { mutableStateOf(true) }

    Canvas(
        modifier = modifier.fillMaxWidth().height(285.dp)
            .background(Color.Transparent)
            .clipToBounds()
            .clip(RoundedCornerShape(12.dp))
            .onGloballyPositioned { coordinates ->
                width.intValue = coordinates.size.width
                height.intValue = coordinates.size.height
            }.pointerInput(Unit) {
                // pointerInput is keyed on Unit, so the detector keeps running across
                // recompositions with the lambdas it captured first. onDragStart sets the absolute
                // touch point and each onDrag adds its delta: a start at (100, 50) followed by
                // drags of (10, 0) and (5, 5) leaves offset at (115, 55). consume() marks each
                // change as handled so that other pointer handlers skip it.
                detectDragGestures(onDrag = { change, dragAmount ->
                    change.consume()
                    offset.value += dragAmount
                    if (scratchStart.value) {
                        // Cleared before the callback is called, so later drag events skip it.
                        scratchStart.value = false
                        scratchStarting()
                    }
                }, onDragStart = {
                    offset.value = it
                })
            },
        onDraw = {
            val canvasSize = IntSize(size.width.toInt(), size.height.toInt())

            if (offset.value != Offset.Unspecified) {
                // Runs on every draw pass. Reading offset here is what makes each drag redraw the
                // canvas. Rect(center, radius) spans center minus radius to center plus radius, so
                // radius 30 at (115, 55) adds a circle bounded by (85, 25) and (145, 85). Circles
                // are only ever added, never removed, so every redraw adds one more at the current
                // offset.
                currentPath.addOval(Rect(center = offset.value, radius = currentPathThickness))
            }

            // Draw the overlay everywhere except the scratched-off path
            drawIntoCanvas { canvas ->
                canvas.save()
                // Difference keeps only the area outside currentPath, so the scratched circles
                // become holes that show the Box content beneath. The surrounding save and restore
                // keep this clip from affecting later drawing.
                canvas.clipPath(
                    path = currentPath,
                    clipOp = ClipOp.Difference,
                )
                // dstSize stretches the whole bitmap to the canvas size, whatever the image's own
                // size or aspect ratio. That size is truncated to whole pixels, so a width of
                // 312.7 becomes 312.
                drawImage(
                    image = overlayImage,
                    dstSize = canvasSize,
                )
                // Pairs with the save above and removes the Difference clip.
                canvas.restore()
            }
        },
    )
}
/**
 * Returns the gift image URL on a win and the failure image URL otherwise. It returns null for a
 * null response or missing themeResources.
 */
fun getScratchBackgroundImage(response: ScratchWinResponse?): String? {
    return if (response != null) {
        if (isSuccessWin(response)) {
            response.themeResources?.giftImageUrl
        } else {
            response.themeResources?.failureImageUrl
        }
    } else {
        null
    }
}
/**
 * Returns the greeting text on a win and the failure title otherwise, with the same null handling
 * as the image helper.
 */
fun getScratchTitle(response: ScratchWinResponse?): String? {
    return if (response != null) {
        if (isSuccessWin(response)) {
            response.themeResources?.greetingText
        } else {
            response.themeResources?.failureTitle
        }
    } else {
        null
    }
}
/**
 * Unlike the other helpers, the win case reads fullTitle from the response itself rather than from
 * themeResources.
 */
fun getScratchMessage(response: ScratchWinResponse?): String? {
    return if (response != null) {
        if (isSuccessWin(response)) {
            response.fullTitle
        } else {
            response.themeResources?.failureMessage
        }
    } else {
        null
    }
}
/**
 * True only when voucherWon is exactly true. A false or null voucherWon, or a null response,
 * counts as a loss.
 */
internal fun isSuccessWin(response: ScratchWinResponse?) = response?.voucherWon == true
