/*
 * Draws a segmented order-tracking bar. The status in currentStep is reduced to a stage index, and
 * then one rounded segment per step is laid out in a row. Segments before the stage are full, and
 * the stage's segment repeats a fill animation. Later segments stay empty, and delivered or
 * picked-up orders show every segment full.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.basecompose.theme.disabledButtonGray
import ae.quavivik.smiles.basecompose.theme.primary
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun OrderStatusProgressBar(
    modifier: Modifier,
    steps: Int,
    currentStep: Int?,
    animation: Boolean,
    isCompete: Boolean
) {
    var width: Dp
    val animOff = disabledButtonGray
    var animColor: Color
    // This colour sits behind each indicator inside the rounded clip. It is primary only when the
    // caller marks the order complete.
    val completedColor = if (isCompete) primary else disabledButtonGray
    // Index of the step in progress for the current order status; -1 when no step applies
    val progress = when (currentStep) {
        // Several statuses share a stage. For example, currentStep 6 (ORDER_OUT_FOR_DELIVERY)
        // gives 2, so with steps = 4, segments 0 and 1 fill, segment 2 animates and segment 3
        // stays empty. A null or unlisted status such as ORDER_CANCELLED gives -1, which leaves
        // every segment empty.
        OrderStatusType.ORDER_RECEIVED.ordinal,
        OrderStatusType.ORDER_SUBMITTED_TO_THE_RESTAURANT.ordinal ->
            0
        OrderStatusType.RESTAURANT_ACCEPTED.ordinal,
        OrderStatusType.ORDER_PICKUP_FOR_DELIVERY.ordinal,
        OrderStatusType.ORDER_STATE_IN_KITCHEN.ordinal -> 1

        OrderStatusType.ORDER_OUT_FOR_DELIVERY.ordinal -> 2

        OrderStatusType.ORDER_NEAR_YOUR_LOCATION.ordinal,
        OrderStatusType.ORDER_PENDING_DELIVERY_CONFIRMATION.ordinal,
        OrderStatusType.ORDER_FOOD_READY.ordinal,
        OrderStatusType.ORDER_STATE_PICKED_UP.ordinal,
        OrderStatusType.ORDER_DELIVERED.ordinal -> 3
        else -> -1
    }

    Row(
        modifier = modifier.height(5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Progress is not bounded by steps, so a stage index of steps or more fills every segment.
        for (step in 0 until steps) {
            // The end segments are 50.dp wide and the middle ones are 110.dp wide.
            width = if (step == 0 || steps - 1 == step) {
                50.dp
            } else {
                110.dp
            }
            // This is reset on each iteration so that only the in-progress segment gets the
            // translucent track.
            animColor = animOff
            // Each loop iteration makes its own remember call, so each segment keeps its own fill
            // state, matched by its position in the loop.
            val anim = remember { mutableFloatStateOf(0f) }
            if (currentStep == OrderStatusType.ORDER_DELIVERED.ordinal ||
                currentStep == OrderStatusType.ORDER_STATE_PICKED_UP.ordinal
            )
                anim.floatValue = 1f
            else if (step == progress) {
                // The effect is keyed on animation, so changing that flag cancels and restarts the
                // loop; the flag's value is never read. Each 1000 ms cycle restarts from 0.
                LaunchedEffect(animation) {
                    animate(
                        initialValue = 0f,
                        targetValue = 1f,
                        animationSpec = infiniteRepeatable(
                            animation = tween(1000, easing = LinearOutSlowInEasing),
                            repeatMode = RepeatMode.Restart
                        )
                    ) { value, _ ->
                        anim.floatValue = value
                    }
                }
                animColor = primary.copy(0.46f)
            } else if (step < progress) anim.floatValue = 1f
            else anim.floatValue = 0f
            Row(
                modifier = Modifier
                    .height(5.dp)
                    .width(width)
                    .clip(RoundedCornerShape(4))
                    .background(completedColor),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                LinearProgressIndicator(
                    progress = anim.floatValue,
                    modifier = Modifier.width(width),
                    color = primary,
                    trackColor = animColor
                )
            }
            // The gap goes only between segments, not after the last one.
            if (step != steps - 1) Spacer(modifier = Modifier.width(4.dp))
        }
    }
}
