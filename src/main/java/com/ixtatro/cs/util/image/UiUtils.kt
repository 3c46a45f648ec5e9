package com.ixtatro.cs.util.image

import android.content.Context
import android.util.TypedValue

/**
 * Theme helpers of the support chat screens.
 */
object UiUtils {

    /**
     * The resource id a theme attribute points to, or 0 when the theme does not set it.
     */
    @JvmStatic
    fun getResIdFromAttribute(context: Context, attr: Int): Int {
        if (attr == 0) return 0
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.resourceId
    }
}
