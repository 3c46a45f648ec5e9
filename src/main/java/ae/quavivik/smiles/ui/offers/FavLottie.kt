/*
 * Shows a 32 dp heart Lottie animation from a raw resource that plays a single time, then reports
 * its end through an optional callback.
 */
package ae.quavivik.smiles.ui.offers

import ae.quavivik.smiles.ui.R

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LoadFav(onAnimationEnd: (() -> Unit)? = null) {
    // This is the playing flag passed to isPlaying. With iterations = 1 and restartOnPlay = false,
    // the heart plays once.
    val animate = remember { mutableStateOf(true) }
    val speed = remember { mutableFloatStateOf(1f) }

    // Always retry loading the composition after a failure
    val heartAnimation by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.heart_animation),
        onRetry = { _, _ -> true }
    )

    val heartAnimationState = animateLottieCompositionAsState(
        composition = heartAnimation,
        iterations = 1,
        isPlaying = animate.value,
        restartOnPlay = false,
        speed = speed.floatValue
    )

    // Progress is exactly 1f only once the single iteration finishes. Keying LaunchedEffect on
    // atEnd reruns it only when this flag flips, so the callback fires at the end.
    val atEnd = heartAnimationState.progress == 1f
    LaunchedEffect(atEnd) {
        if (atEnd) onAnimationEnd?.invoke()
    }

    LottieAnimation(
        composition = heartAnimation,
        modifier = Modifier.size(32.dp),
    )
}
