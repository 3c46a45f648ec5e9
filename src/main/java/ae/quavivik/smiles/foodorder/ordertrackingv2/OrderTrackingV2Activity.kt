/*
 * Composables for the order tracking screen: a timer that dismisses the "order accepted" snack
 * bar, two snack bars pinned near the bottom of the screen, and a helper that toggles a modal
 * bottom sheet. The snack bars are stateless; their visibility belongs to the caller, which
 * HandleOrderAcceptSnackBar reaches through its callback. openCancelOrderBottomSheet needs a
 * CoroutineScope because showing and hiding the sheet are suspending animations.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.basecompose.component.Text_Body_N_14
import ae.quavivik.smiles.basecompose.component.Text_Body_N_16
import ae.quavivik.smiles.basecompose.theme.bg_white
import ae.quavivik.smiles.basecompose.theme.manCityHeaderBg
import ae.quavivik.smiles.foodorder.R
import ae.quavivik.smiles.ui.R.drawable
import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
internal fun HandleOrderAcceptSnackBar(
    hideOrderAcceptSnackBar: () -> Unit
) {
    // remember keeps the count across recompositions, so a recomposition does not restart the
    // countdown.
    val progress = remember { mutableIntStateOf(0) }
    // Keyed on Unit, the effect starts once when this enters composition. If it leaves composition
    // early, the coroutine is cancelled and the callback never runs.
    LaunchedEffect(Unit) {
        // The first increment happens at once, then each pass waits one second. The loop makes 12
        // passes, about 12 seconds, and ends with progress at 12.
        while (progress.intValue < 12) {
            progress.intValue++
            delay(1000)
        }
        // After the loop progress is 12, so this check passes and the hide callback runs once.
        if (progress.intValue > 10) {
            hideOrderAcceptSnackBar.invoke()
        }
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun NoLiveTrackingSnackBar(
    onDismiss: () -> Unit
) {

    // The full-screen Box lets the Row below be aligned to the bottom centre of the screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {

        // The bottom padding comes first in the chain, so the bar sits 50dp above the bottom edge.
        // The inner padding comes last, so it spaces the content inside the black background.
        Row(
            modifier = Modifier
                .padding(bottom = 50.dp)
                .background(Color.Black)
                .align(Alignment.BottomCenter)
                .clip(RoundedCornerShape(16.dp))
                .padding(start = 10.dp, top = 6.dp, end = 10.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            Box(
                modifier = Modifier
            ) {
                Text_Body_N_14(
                    modifier = Modifier
                        .align(Alignment.Center),
                    text = stringResource(id = R.string.live_tracking_is_not_available),
                    color = bg_white
                )
            }



            Box(
                modifier = Modifier
            ) {
                // The clickable comes after the 8dp start padding, so that gap is outside the tap
                // target for dismissing.
                Text_Body_N_16(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(start = 8.dp)
                        .clickable {
                            onDismiss()
                        },
                    text = stringResource(id = R.string.eg_dismiss),
                    color = bg_white,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun OrderAcceptSnackBar() {

    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {

        // Here clip comes before background, so the fill is drawn with the 5dp rounded corners.
        Row(
            modifier = Modifier
                .padding(bottom = 50.dp)
                .align(Alignment.BottomCenter)
                .clip(RoundedCornerShape(5.dp))
                .background(manCityHeaderBg)
                .padding(start = 12.dp, top = 13.dp, end = 12.dp, bottom = 13.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            Box(
                modifier = Modifier
            ) {
                Image(
                    painter = painterResource(id = drawable.ic_order_accept_tracking),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { },
                )
            }



            Box(
                modifier = Modifier
            ) {
                Text_Body_N_14(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(start = 8.dp),
                    text = stringResource(id = R.string.you_order_has_been_accepted),
                    color = bg_white,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

fun openCancelOrderBottomSheet(
    launchBottomSheet: (ModalBottomSheetState) -> Unit,
    modalBottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
) {
    // The caller's callback runs before the toggle, with the same sheet state.
    launchBottomSheet(modalBottomSheetState)
    // The choice uses the state at call time. Hidden leads to show, and any other value, such as
    // Expanded or HalfExpanded, leads to hide, so repeated calls alternate.
    when (modalBottomSheetState.currentValue) {
        ModalBottomSheetValue.Hidden -> {
            // show and hide are suspend functions that animate the sheet, so each runs in a
            // coroutine launched in the given scope.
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
