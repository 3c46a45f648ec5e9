/*
 * Downloads a Lottie animation from a URL and plays it, either looping or once. A failed load is
 * retried each time the remembered retry signal is triggered.
 */
package ae.quavivik.smiles.ui.lottie.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieRetrySignal

@Composable
fun LottieImageLoader(
    modifier: Modifier,
    adsJsonAnimationUrl: String,
    animate: Boolean = true,
    isOneTimePlay: Boolean = false,
    contentScale: ContentScale = ContentScale.Inside
) {
    val retrySignal = rememberLottieRetrySignal()
    val composition = rememberLottieComposition(
        spec = LottieCompositionSpec.Url(adsJsonAnimationUrl),
        onRetry = remember(retrySignal) {
            { _, _ ->
                retrySignal.awaitRetry()
                true
            }
        }
    )
    // composition.value stays null until loading succeeds, so nothing is drawn before then.
    LottieAnimation(
        composition = composition.value,
        modifier = modifier,
        isPlaying = animate,
        iterations = if (!isOneTimePlay) LottieConstants.IterateForever else 1,
        contentScale = contentScale
    )
}
