/*
 * Shows a title-less screen whose upgrade button passes UpdateViewModel's update URL to
 * DeepLinkHelper.openWebPage, reading the URL at each click rather than at creation.
 */
package ae.quavivik.smiles.kt.presentation.splash

import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.databinding.ActivityUpdateBinding
import ae.quavivik.smiles.kt.presentation.splash.viewmodels.UpdateViewModel
import android.os.Bundle
import android.view.Window
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdateActivity : Hilt_UpdateActivity() {
    private val updateViewModel : UpdateViewModel by viewModels()
    private lateinit var binding: ActivityUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature is requested before super.onCreate and setContentView, because
        // window features cannot be requested once content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        binding = ActivityUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        hideStatusBar()

        binding.upgradeButton.setOnClickListener {
            DeepLinkHelper.openWebPage(this, updateViewModel.updateUrl)
        }
    }
}
