/*
 * Two ways to colour an activity's status bar. One resolves a colour resource, makes the window
 * draw its own bar background, and sets dark icons with content laid out beneath the bar. The
 * other takes a ready ARGB value and sets icon contrast through WindowInsetsControllerCompat.
 */
package ae.quavivik.smiles.uiutils

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat

object StatusBarUtils {
    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorRes color: Int) {
        val window = activity.window

        // clear FLAG_TRANSLUCENT_STATUS flag
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // Assigning systemUiVisibility replaces every flag set on the decor view before, rather
        // than adding to them.
        window.decorView.apply {
            systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or  // Dark status bar icons
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN  // Lays content out behind the status bar
        }

        // finally change the color
        window.statusBarColor = ContextCompat.getColor(activity, color)
    }

    /**
     * With the default colour 0 the bar becomes fully transparent, because alpha is zero.
     */
    @JvmStatic
    fun setStatusBarColors(
        activity: Activity, isLightStatusBarText: Boolean, @ColorInt statusBarbgColor: Int = 0
    ) {
        val window = activity.getWindow()
        window.statusBarColor = statusBarbgColor
        val windowInsetsController =
            WindowInsetsControllerCompat(window, window.decorView)
        // The flag is inverted: passing true for light text turns the light appearance off, so the
        // bar shows white icons meant for a dark background.
        windowInsetsController.isAppearanceLightStatusBars = !isLightStatusBarText
    }
}
