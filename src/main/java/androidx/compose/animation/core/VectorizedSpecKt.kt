/*
 * Returns the vectorized spec's velocity at its own computed duration, meaning the velocity at the
 * end of the animation.
 */
@file:JvmName("f")

package androidx.compose.animation.core

public fun <V : AnimationVector> a(
    spec: VectorizedAnimationSpec<V>,
    initialValue: V,
    targetValue: V,
    initialVelocity: V
): V {
    return spec.getVelocityFromNanos(
        spec.getDurationNanos(initialValue, targetValue, initialVelocity),
        initialValue,
        targetValue,
        initialVelocity
    )
}
