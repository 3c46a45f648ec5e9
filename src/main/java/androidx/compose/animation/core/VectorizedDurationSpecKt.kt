@file:JvmName("g_2")

package androidx.compose.animation.core

// Total duration including the delay, in nanoseconds
public fun <V : AnimationVector> a(
    spec: VectorizedDurationBasedAnimationSpec<V>,
    initialValue: V,
    targetValue: V,
    initialVelocity: V
): Long {
    // Example: a 100 ms delay plus a 300 ms duration gives 400,000,000 ns. The values are ignored.
    return (spec.delayMillis + spec.durationMillis) * 1000000L
}
