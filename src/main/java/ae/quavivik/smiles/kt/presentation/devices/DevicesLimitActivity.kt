/*
 * Shows a title and description passed in Intent extras under the keys "title" and "desc". It sits
 * under a toolbar with a fixed uppercase heading and no back button. The continue button leaves
 * the screen through the back dispatcher.
 */
package ae.quavivik.smiles.kt.presentation.devices

import ae.quavivik.smiles.R
import ae.quavivik.smiles.databinding.ActivityDevicesLimitBinding

import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

@AndroidEntryPoint
class DevicesLimitActivity: Hilt_DevicesLimitActivity() {

    private var title: String? = null
    private var desc: String? = null
    private lateinit var binding: ActivityDevicesLimitBinding

    companion object {

    }

    /**
     * binding is lateinit, so this must run only after onCreate has inflated it, or it throws.
     */
    private fun initUI() {
        toolbar = binding.toolbar.toolbar
        initToolBar()
        binding.toolbar.toolbarTitle.text = getString(R.string.device_purchase).uppercase(Locale.ROOT)
        hideBackButton()

        // If the extras or either key are missing, the field stays null and the matching TextView
        // shows empty text.
        intent.extras?.let {
            title = it.getString("title")
            desc = it.getString("desc")
        }
        binding.tvTitle.text = title
        binding.tvSubTitle.text = desc
        binding.btnContinue.setOnClickListener {
            // Going through the dispatcher lets any registered back callbacks run instead of
            // calling finish directly.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDevicesLimitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

}
