/*
 * Shows a screen with the app version and a button that opens the terms web screen. onCreate sets
 * up view binding before initUI reads any views, and the toolbar's home action closes the
 * activity.
 */
package ae.quavivik.smiles.kt.presentation.about

import ae.quavivik.smiles.R
import ae.quavivik.smiles.databinding.ActivityAboutBinding
import ae.quavivik.smiles.login.TermsAndConditionsWebActivity
import ae.quavivik.smiles.util.Util

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity() {

    private lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        setSupportActionBar(binding.appbar.toolbar)
        binding.appbar.toolbarTitle.setText(R.string.about)
        // The version string resource is used as a format pattern, with the application version as
        // its argument.
        binding.version.text =
            String.format(getString(R.string.version), Util.getApplicationVersion(this))
        binding.termsButton.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    TermsAndConditionsWebActivity::class.java
                )
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the activity, but the call still falls through to the superclass, so this
        // method does not itself report the item as consumed.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
