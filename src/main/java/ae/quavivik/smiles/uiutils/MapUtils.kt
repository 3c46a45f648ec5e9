package ae.quavivik.smiles.uiutils

import ae.quavivik.smiles.ui.R
import androidx.annotation.RawRes

/** Map helpers shared by the map screens. */
object MapUtils {
    /** The raw JSON style the app's maps load through MapStyleOptions.loadRawResourceStyle. */
    @get:RawRes
    val mapsTheme: Int
        get() = R.raw.maps_no_theme
}
