/*
 * Shows a countdown as mm:ss followed by "min" and calls doneWhenTimerEnds once it reaches zero.
 * The caller can supply its own running flag and remaining-seconds state to control the timer from
 * outside. An effect keyed on both values subtracts one second per second while the flag is true.
 * Because the remaining value is a key, each decrement restarts that effect. A second effect,
 * created only while the value is zero or below, invokes the callback.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2.component

import ae.quavivik.smiles.basecompose.component.Text_Headline_M_16
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@SuppressLint("UnrememberedMutableState")
@Composable
fun CountdownTimerTracking(
    modifier: Modifier = Modifier,
    restartTimer: () -> Unit,
    isTimerRunning: MutableState<Boolean> = remember { mutableStateOf(true) },
    timeRemaining: MutableState<Long> = remember { mutableStateOf(30L) },
    doneWhenTimerEnds: () -> Unit,
) {


    val timeRemainingState = derivedStateOf { timeRemaining.value }
    val isTimerRunningState = derivedStateOf { isTimerRunning.value }


    val restartTimerFun = remember(restartTimer) { {restartTimer() }}

    LaunchedEffect(isTimerRunningState.value, timeRemainingState.value) {
        // When the flag is false the effect simply ends. Setting the flag back to true changes a
        // key, which relaunches the countdown.
        if (!isTimerRunning.value) return@LaunchedEffect
        // The loop stops at zero, so the countdown never pushes the value negative. A value that
        // starts at zero or below skips the loop entirely.
        while (timeRemaining.value > 0) {
            delay(1000L)
            timeRemaining.value--
        }
    }

    Row(
        modifier = modifier.padding(
            start = 0.dp,
            top = 16.dp,
            end = 8.dp,
            bottom = 0.dp,
        ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text_Headline_M_16(
            modifier = Modifier,
            text = "${formatTime(timeRemaining.value)} min",
            color = Color.Black,
        )

        // This fires once each time the time reaches zero or below.
        if (timeRemaining.value <= 0L) {
            LaunchedEffect(Unit) {
                doneWhenTimerEnds()
            }
        }
    }
}
/**
 * For 125 seconds, 125 / 60 = 2 and 125 % 60 = 5, which gives "02:05". Minutes are not capped, so
 * 6000 seconds gives "100:00".
 */
private fun formatTime(seconds: Long): String {
    val minutes = seconds / 60
    val remainingSeconds = seconds % 60
    return String.format("%02d:%02d", minutes, remainingSeconds)
}
