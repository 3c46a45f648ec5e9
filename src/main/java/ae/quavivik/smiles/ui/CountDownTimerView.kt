/*
 * Shows a seconds countdown as MM:SS text and, once it reaches zero, an underlined resend link
 * that calls the caller's restart callback. The count and running flag live in MutableState values
 * the caller may pass in and share. A launched coroutine decrements the count each second while
 * the flag is true, and the row redraws from that same state.
 */
package ae.quavivik.smiles.ui

import ae.quavivik.smiles.R
import ae.quavivik.smiles.basecompose.component.BaseText
import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/**
 * The lint suppression covers the derivedStateOf objects below, which are built anew on each
 * composition rather than remembered.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun CountdownTimer(
    modifier: Modifier = Modifier,
    restartTimer: () -> Unit,
    isTimerRunning: MutableState<Boolean> = remember { mutableStateOf(true) },
    timeRemaining: MutableState<Long> = remember { mutableStateOf((5 * 60).toLong()) }
) {
    val resendCode = stringResource(R.string.resend_code_cap)
    val remaining = derivedStateOf { timeRemaining.value }
    val running = derivedStateOf { isTimerRunning.value }
    // Reading both values here makes them effect keys, so every decrement or flag change cancels
    // the running coroutine and launches a new one.
    val timerRunning = running.value
    val remainingSeconds = remaining.value
    LaunchedEffect(timerRunning, remainingSeconds) {
        // When the flag is false the effect does nothing and the count stays where it is;
        // otherwise the loop stops on its own at zero.
        if (isTimerRunning.value) {
            while (timeRemaining.value > 0) {
                delay(1000)
                timeRemaining.value -= 1
            }
        }
    }
    Row(
        modifier = modifier.padding(
            start = 0.dp, end = 8.dp, bottom = 32.dp, top = 8.dp
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // Display the timer text
        BaseText(
            modifier = Modifier,
            text = formatTime(timeRemaining.value),
            color = Color.Gray,
            fontSize = 16.sp,
            letterSpacing = (-0.2).sp
        )
        // The link only calls restartTimer; nothing here resets timeRemaining or isTimerRunning
        // for a new run.
        if (timeRemaining.value <= 0) {
            BaseText(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 8.dp)
                    .clickable { restartTimer() } // Restart the timer
                ,
                text = resendCode,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
                style = TextStyle(textDecoration = TextDecoration.Underline)
            )

        }
    }
}

// Utility function to format the time as MM:SS
private fun formatTime(seconds: Long): String {
    // For example, 125 seconds gives 2 minutes and 5 seconds, shown as 02:05; minutes are padded
    // to two digits but not capped.
    val minutes = seconds / 60
    val remainingSeconds = seconds % 60
    return String.format("%02d:%02d", minutes, remainingSeconds)
}
