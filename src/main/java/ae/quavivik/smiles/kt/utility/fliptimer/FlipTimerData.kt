/*
 * Turns the color strings for a banner expiry timer into Android color ints once, at construction,
 * so callers read ready values; each list keeps its order and length, the single text color
 * becomes one Int, and a null input leaves its property null.
 */
package ae.quavivik.smiles.kt.utility.fliptimer

import android.graphics.Color

class FlipTimerData(
    _bannerExpiryClockTextColor: ArrayList<String>?,
    _bannerExpiryTimerTextColor: String?,
    _bannerExpiryTimerUpperBoxColor: ArrayList<String>?,
    _bannerExpiryTimerBottomBoxColor: ArrayList<String>?,
    _bannerExpiryTimerHookColor: ArrayList<String>?
) {
    val bannerExpiryClockTextColor: IntArray? =
        changeStringColorToInt(_bannerExpiryClockTextColor)

    val bannerExpiryTimerTextColor: Int? =
        _bannerExpiryTimerTextColor?.let { Color.parseColor(it) }

    val bannerExpiryTimerUpperBoxColor: IntArray? =
        _bannerExpiryTimerUpperBoxColor?.let { changeStringColorToInt(it) }

    val bannerExpiryTimerBottomBoxColor: IntArray? =
        _bannerExpiryTimerBottomBoxColor?.let { changeStringColorToInt(it) }

    val bannerExpiryTimerHookColor: IntArray? =
        _bannerExpiryTimerHookColor?.let { changeStringColorToInt(it) }

    private fun changeStringColorToInt(listColor: ArrayList<String>?): IntArray? {
        listColor?.let {
            val colors = IntArray(listColor.size)
            for (i in listColor.indices) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
                // one bad entry makes the whole constructor fail.
                colors[i] = Color.parseColor(listColor[i])
            }
            return colors
        }
        return null
    }
}
