/*
 * Shows the terms-and-conditions screen. onCreate inflates the layout, then initUI sets up the
 * toolbar with a back icon and title and hands the launching intent's extras to a
 * TermsConditionsFragment. The toolbar's home item closes the activity.
 */
package ae.quavivik.smiles.kt.presentation.termsandconditions

import ae.quavivik.smiles.R
import ae.quavivik.smiles.databinding.ActivityTermsConditionsBinding
import ae.quavivik.smiles.kt.presentation.offerdetails.fragments.TermsConditionsFragment
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.content.res.AppCompatResources
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TermsConditionsActivity : Hilt_TermsConditionsActivity() {
    private lateinit var binding: ActivityTermsConditionsBinding

    private fun initUI() {
        // Registering the toolbar as the support action bar lets a tap on its navigation icon
        // reach onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(binding.appBarLayout.toolbar)
        binding.appBarLayout.toolbar.navigationIcon = AppCompatResources.getDrawable(this, R.drawable.ic_icon_back)

        binding.appBarLayout.apply {
            toolbarTitle.apply {
                text = this@TermsConditionsActivity.getString(R.string.termsAndConditions)
            }
        }

        val detailsFragment = TermsConditionsFragment()
        // The caller's intent extras become the fragment's arguments unchanged. If the activity
        // was launched without extras, the arguments are null.
        detailsFragment.arguments = this.intent.extras
        replaceDetailsFragment(detailsFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTermsConditionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initUI reads binding, so it has to run after binding is assigned above, or the lateinit
        // access throws.
        initUI()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item finishes the activity, and the superclass result is still returned for
        // every item.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
