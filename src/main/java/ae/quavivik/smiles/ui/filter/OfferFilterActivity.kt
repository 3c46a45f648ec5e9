/*
 * Shows an offer filter screen seeded with the "offer_filter_list" parcelable extra. onCreate
 * first copies that extra into the activity's list, then composes the screen with white system
 * bars. Applying returns the chosen filters under "offer_filter_list_result" with RESULT_OK, while
 * closing reports RESULT_CANCELED; both end the activity.
 */
package ae.quavivik.smiles.ui.filter

import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategoryType
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OfferFilterActivity : Hilt_OfferFilterActivity() {

    /**
     * Starts empty and is filled only by getInitData; the same instance is handed to the screen.
     */
    private val listOfferFilterList = ArrayList<SubCategoryType>()

    private fun getInitData() {
        intent?.let { intent ->
            if (intent.hasExtra("offer_filter_list")) {
                // API 33 and later use the typed overload, older versions the untyped one.
                val offerFilterListTemp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent?.getParcelableArrayListExtra("offer_filter_list", SubCategoryType::class.java)
                } else {
                    intent?.getParcelableArrayListExtra("offer_filter_list")
                }
                // When the extra is missing or unreadable nothing is added, so the screen opens
                // with an empty list.
                if (offerFilterListTemp != null) {
                    listOfferFilterList.addAll(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent?.getParcelableArrayListExtra("offer_filter_list", SubCategoryType::class.java)
                    } else {
                        intent?.getParcelableArrayListExtra("offer_filter_list")
                    } ?: listOf())
                }
            }
        }
    }

    /**
     * Sends the given filters back to the caller and closes, so it should be the last call in a
     * flow.
     */
    internal fun setResultBack(selectedFilters: ArrayList<SubCategoryType>) {
        val result = Intent()
        result.putParcelableArrayListExtra("offer_filter_list_result", selectedFilters)
        setResult(RESULT_OK, result)
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContent so the screen receives the already filled list.
        getInitData()
        setContent {
            val systemUiController = rememberSystemUiController()
            val color = Color.White
            // Dark icons keep the status and navigation bar content visible on the white
            // background.
            systemUiController.setSystemBarsColor(
                color = color,
                darkIcons = true
            )
            OfferFilterScreen(
                listOfferFilterList,
                onApplyClicked = {
                    setResultBack(it)
                },
                onClose = {
                    setResult(RESULT_CANCELED)
                    finish()
                })
        }
    }
}
