/*
 * True only when both given states equal the segment's states under ==.
 */
@file:JvmName("e")

package androidx.compose.animation.core

public fun <S> a(segment: Transition.Segment<S>, initialState: S, targetState: S): Boolean {
    return initialState == segment.initialState && targetState == segment.targetState
}
