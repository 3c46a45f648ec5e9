/*
 * Reads the country list from the launching intent and shows it in a Compose bottom sheet. The
 * sheet's callbacks set the activity result and finish.
 */
package ae.quavivik.smiles.login

import ae.quavivik.smiles.base.BaseComponentActivity
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country
import ae.quavivik.smiles.login.sections.CountriesBottomSheetModal
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent

/**
 * Dialling-code picker. The caller passes the countries under "KEY_COUNTRIES"; the chosen Country
 * comes back under "KEY_SELECTED_COUNTY" with RESULT_OK. Closing the sheet finishes with
 * RESULT_CANCELED.
 */
class CountriesActivity : BaseComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val countries: ArrayList<Country> =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra("KEY_COUNTRIES", Country::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableArrayListExtra("KEY_COUNTRIES")
            }) ?: arrayListOf()

        setContent {
            // onCancel skips finish when the activity is already finishing, for example after a
            // selection. It sets no result, so the caller gets RESULT_CANCELED.
            CountriesBottomSheetModal(
                countries = countries,
                onCountrySelected = { country ->
                    setResult(Activity.RESULT_OK, Intent().putExtra("KEY_SELECTED_COUNTY", country))
                    finish()
                },
                onCancel = { if (!isFinishing) finish() }
            )
        }
    }
}
