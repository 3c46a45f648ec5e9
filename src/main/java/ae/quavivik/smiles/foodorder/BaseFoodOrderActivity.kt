package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.utils.LocaleHelper
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the food-ordering home screen: a plain AppCompat activity that applies the stored app
 * language each time the screen starts, as the other food screens do.
 */
abstract class BaseFoodOrderActivity : AppCompatActivity() {

    override fun onStart() {
        SharedPreferencesManager.getInstance().appLanguage?.let { LocaleHelper.setLocale(it, this) }
        super.onStart()
    }
}
