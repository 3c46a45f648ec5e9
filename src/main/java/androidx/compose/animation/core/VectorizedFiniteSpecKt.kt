/*
 * Returns false for any spec; the argument is ignored.
 */
@file:JvmName("h")

package androidx.compose.animation.core

public fun a(spec: VectorizedFiniteAnimationSpec<*>): Boolean {
    return false
}
