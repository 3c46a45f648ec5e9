/*
 * Shows a floating widget pinned to the start-center of a parent Box, which can be moved by
 * panning. The offset is built up from pan changes and applied as a draw-time translation. A
 * looping Lottie animation calls onOpenDetail when tapped, and a cross image drawn over its corner
 * calls onCancel.
 */
package ae.quavivik.smiles.home.spinthewheelwidget

import ae.quavivik.smiles.home.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Loops the raw animation forever; composition.value stays null until loading finishes.
 */
@Composable
fun AnimatedPreloader(modifier: Modifier = Modifier) {
    // Load raw resource as a composition
    val composition = rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.spinthewheel_widget)

    )
    LottieAnimation(composition = composition.value, modifier = modifier, iterations = LottieConstants.IterateForever)
}


@Composable
fun BoxScope.SpineTheWheelWidget(
    onCancel: () -> Unit,
    onOpenDetail: () -> Unit
) {
    // The offset is the running total of all pan changes, kept across recompositions by remember.
    var offset by remember { mutableStateOf(Offset.Zero) }

    // Zoom and rotation are ignored, so pans of (10, 0) then (5, -3) give an offset of (15, -3).
    val state = androidx.compose.foundation.gestures.rememberTransformableState { zoomChange, panChange, rotationChange ->
        offset += panChange
    }

    Box(
        modifier = Modifier
            .graphicsLayer(
                translationX = offset.x,
                translationY = offset.y
            )
            .padding(16.dp)
            .size(118.dp)
            .align(Alignment.CenterStart)
            // Swallow drag events so they do not reach the content underneath
            .pointerInput(Unit) {
                detectDragGestures { change, _ ->
                    change.consume()
                }
            }
            .transformable(state),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
        ) {

            // Because clickable comes before size, the tap area is exactly the 96dp animation.
            AnimatedPreloader(
                modifier = Modifier
                    .clickable(onClick = { onOpenDetail() })
                    .size(96.dp)
                    .align(Alignment.Center)
            )

        }

        // The cross is declared after the animation, so it draws on top, and its 6dp padding sits
        // outside the tappable area.
        Image(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(6.dp)
                .clickable(onClick = { onCancel() }),
            painter = painterResource(R.drawable.ic_stw_cross),
            contentDescription = null,
        )

    }
}
