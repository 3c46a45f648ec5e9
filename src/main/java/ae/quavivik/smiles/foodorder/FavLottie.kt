package ae.quavivik.smiles.foodorder

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Loads and animates the Lottie heart icon.
 */
@Composable
fun LoadFav(onAnimationEnd: (() -> Unit)? = null) {

    // Never reassigned in this function, so playback starts as soon as the composition has loaded.
    val isPlaying by remember {
        mutableStateOf(true)
    }
    val speed by remember {
        mutableStateOf(1f)
    }
// Load the Lottie composition from the raw resource
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.heart_animation)) { _, _ -> true }
    // With iterations = 1 and restartOnPlay = false the animation runs once from 0 to 1 and holds
    // at 1f, which the end check below relies on.
    val progress = animateLottieCompositionAsState( composition = composition,
        isPlaying = isPlaying,
        restartOnPlay = false,
        speed = speed,
        iterations = 1
    )
// Trigger the onAnimationEnd callback when the animation reaches the end  (progress value is 1)
    val atEnd = progress.progress == 1f
    LaunchedEffect(atEnd) {
        if (atEnd && onAnimationEnd != null) {
            onAnimationEnd()
        }
    }
// Display the Lottie animation
    LottieAnimation(composition = composition, modifier = Modifier.size(32.dp))
}
