/*
 * Shows the promo-code screen inside a Compose surface that fills the window and uses the Material
 * theme's background colour. Hilt supplies the view model.
 */
package ae.quavivik.smiles.payment.ui.promocodes

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ApplyPromoCodeActivity : Hilt_ApplyPromoCodeActivity() {
    /**
     * viewModels() creates the view model lazily on first access and keeps it across configuration
     * changes.
     */
    private val promoCodeViewModel: PromoCodeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.background
            ) {
                ApplyPromoCodeScreen(
                    promoCodeViewModel = promoCodeViewModel,
                    onBackPressed = { finish() }
                )
            }
        }
    }
}
