/*
 * Image callbacks that ignore their target and drawable and return Unit, so calls have no effect.
 */
package app.imageloader

import android.graphics.drawable.Drawable
import coil.target.Target

/**
 * Image target callbacks that intentionally do nothing.
 */
object ImageTargetNotifier {
    @JvmStatic
    fun notifyStart(target: Target?, drawable: Drawable?) = Unit

    @JvmStatic
    fun notifyError(target: Target?, drawable: Drawable?) = Unit

    @JvmStatic
    fun notifySuccess(target: Target?, drawable: Drawable?) = Unit
}
