/*
 * These helpers take a FloatAnimationSpec as an explicit argument. The first gives its velocity at
 * the end of its run; the others turn it into a vectorized spec, either through its own vectorize
 * or directly.
 */
@file:JvmName("c")

package androidx.compose.animation.core

public fun a(
    spec: FloatAnimationSpec,
    initialValue: Float,
    targetValue: Float,
    initialVelocity: Float
): Float {
    // The duration is computed from the same inputs, so the velocity is read at the exact end
    // time.
    return spec.getVelocityFromNanos(
        spec.getDurationNanos(initialValue, targetValue, initialVelocity),
        initialValue,
        targetValue,
        initialVelocity
    )
}

public fun <V : AnimationVector> b(
    spec: FloatAnimationSpec,
    converter: TwoWayConverter<Float, V>
): VectorizedAnimationSpec<V> {
    return spec.vectorize(converter)
}

// The converter is not needed: the float spec is vectorized directly
public fun <V : AnimationVector> c(
    spec: FloatAnimationSpec,
    converter: TwoWayConverter<Float, V>
): VectorizedFloatAnimationSpec<V> {
    return VectorizedFloatAnimationSpec(spec)
}
