// Stand-in helper for androidx.compose.material:material (M2) swipeable states
// (ModalBottomSheetState, BackdropScaffoldState): a value that sits at one of several pixel
// anchors, animates between them, follows drags and settles to the nearest allowed anchor.
package androidx.compose.material

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.math.abs

internal class AnchoredOffset<T>(
    initialValue: T,
    val animationSpec: AnimationSpec<Float>,
    var confirmValueChange: (T) -> Boolean
) {
    var currentValue by mutableStateOf(initialValue)
    var targetValue by mutableStateOf(initialValue)
    var anchors by mutableStateOf<Map<T, Float>>(emptyMap())
        private set

    /** Offset in pixels; NaN until the first anchors are known. */
    var offset by mutableFloatStateOf(Float.NaN)
        private set

    private var animating = false
    private val mutex = MutatorMutex()

    /** The offset to draw at, before the first layout the anchor of the current value. */
    fun renderedOffset(fallback: Float): Float =
        if (!offset.isNaN()) offset else anchors[currentValue] ?: fallback

    /** Called after layout with fresh anchors; snaps to the current value's anchor when idle. */
    fun updateAnchors(newAnchors: Map<T, Float>, replacementFor: (T) -> T) {
        if (newAnchors == anchors) return
        anchors = newAnchors
        if (animating || newAnchors.isEmpty()) return
        var value = currentValue
        if (!newAnchors.containsKey(value)) {
            value = replacementFor(value)
            currentValue = value
            targetValue = value
        }
        newAnchors[value]?.let { offset = it }
    }

    suspend fun animateTo(target: T, velocity: Float = 0f) {
        mutex.mutate {
            targetValue = target
            val to = anchors[target]
            try {
                animating = true
                if (to != null) {
                    val from = if (offset.isNaN()) anchors[currentValue] ?: to else offset
                    animate(from, to, velocity, animationSpec) { value, _ -> offset = value }
                }
                currentValue = target
            } finally {
                animating = false
                if (currentValue != target) {
                    // Interrupted: rest on the anchor closest to where the animation stopped.
                    val closest = closestAnchor(offset)
                    if (closest != null) currentValue = closest
                }
                targetValue = currentValue
            }
        }
    }

    fun closestAnchor(position: Float): T? =
        if (position.isNaN()) null else anchors.minByOrNull { abs(it.value - position) }?.key

    val draggableState: DraggableState = DraggableState { delta ->
        if (!offset.isNaN() && anchors.isNotEmpty()) {
            val min = anchors.values.min()
            val max = anchors.values.max()
            offset = (offset + delta).coerceIn(min, max)
        }
    }

    /** After a drag: goes on in the fling's direction when fast, else to the nearest anchor. */
    suspend fun settle(velocity: Float, velocityThreshold: Float) {
        if (offset.isNaN() || anchors.isEmpty()) return
        val position = offset
        val target: T? = if (abs(velocity) > velocityThreshold) {
            if (velocity > 0) anchors.filter { it.value > position }.minByOrNull { it.value }?.key
            else anchors.filter { it.value < position }.maxByOrNull { it.value }?.key
        } else {
            null
        } ?: closestAnchor(position)
        val allowed = if (target != null && confirmValueChange(target)) target else currentValue
        animateTo(allowed, velocity)
    }
}
