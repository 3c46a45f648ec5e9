/*
 * Shows a Compose filter screen, seeds its view model from the launching intent and returns the
 * chosen filters to the caller as an activity result. onCreate sets white system bars with dark
 * icons and shows NewFilterScreen. One callback finishes without setting a result; the trailing
 * one sends back the view model's applied filters. getInitData runs after setContent.
 */
package ae.quavivik.smiles.foodorder.filters

import ae.quavivik.smiles.core.models.mamba.getfilters.Filters

import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.ui.graphics.Color

import com.google.accompanist.systemuicontroller.rememberSystemUiController

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewFilterActivity : Hilt_NewFilterActivity() {

    internal val viewModel: NewFilterViewModel by viewModels()

    private fun getInitData() {
        intent?.let { data ->
            if (data.hasExtra("extra_order_type") && data.getStringExtra("extra_order_type") != null) {
                viewModel.updateOrderTypeValue(data.getStringExtra("extra_order_type"))
                // This is null when the caller sent no list; filterFood receives it either way.
                val list = data.getParcelableArrayListExtra<Filters>("APPLIED_FILTERS_LIST_KEY")
                viewModel.filterFood(list)
            }
        }
    }

    internal fun setResultBack(selectedFilters: ArrayList<Filters>) {
        val returnIntent = Intent()
        // The same key as the incoming list, so a caller can pass the result straight back on the
        // next launch.
        returnIntent.putParcelableArrayListExtra("APPLIED_FILTERS_LIST_KEY", selectedFilters)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            rememberSystemUiController().setSystemBarsColor(
                color = Color.White, // Color of the system bars
                darkIcons = true // Whether icons should be dark or light
            )
            NewFilterScreen(this, { finish() }, viewModel) {
                // appliedFilters is copied into a new ArrayList because the intent extra needs
                // one.
                setResultBack(ArrayList(viewModel.appliedFilters))
            }
        }
        getInitData()
    }
}
