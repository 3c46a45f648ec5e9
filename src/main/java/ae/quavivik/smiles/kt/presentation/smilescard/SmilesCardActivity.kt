/*
 * Screen that hosts SmilesCardFragment under a toolbar whose back arrow closes the activity. It
 * also shows a temporary "pin copied" view. showPinCopiedView makes the view visible and posts a
 * main-looper runnable that hides it 2750 ms later. Tapping the view hides it sooner, and
 * onDestroy cancels any pending hide so the runnable does not run after the activity is gone.
 */
package ae.quavivik.smiles.kt.presentation.smilescard

import ae.quavivik.smiles.R
import ae.quavivik.smiles.databinding.ActivitySmilesCardBinding
import ae.quavivik.smiles.kt.presentation.smilescard.fragments.SmilesCardFragment
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SmilesCardActivity : Hilt_SmilesCardActivity() {

    private lateinit var binding: ActivitySmilesCardBinding
    /**
     * Bound to the main looper so the hiding runnable runs on the UI thread.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())
    private val runnable: Runnable = Runnable {
        binding.pinCopiedView.visibility = View.GONE
    }

    private fun initUI() {
        setSupportActionBar(binding.appBarLayoutSmilesCard.toolbar)
        binding.appBarLayoutSmilesCard.toolbarTitle.setText(R.string.rewardsCard)
        binding.appBarLayoutSmilesCard.toolbar.navigationIcon = AppCompatResources.getDrawable(this, R.drawable.ic_new_arrow)
        // An early tap does not cancel the posted runnable; when it fires later it just sets GONE
        // again.
        binding.pinCopiedView.setOnClickListener { binding.pinCopiedView.visibility = View.GONE }
        replaceDetailsFragment(SmilesCardFragment())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already set while the superclass's
        // onCreate runs.
        screenName = "smiles_card_screen"
        super.onCreate(savedInstanceState)
        binding = ActivitySmilesCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    override fun onDestroy() {
        handler?.removeCallbacks(runnable)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the toolbar's navigation icon set in initUI.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    fun showPinCopiedView() {
        binding.pinCopiedView.visibility = View.VISIBLE
        // Each call posts another runnable without removing earlier ones, so the first pending one
        // hides the view.
        handler?.postDelayed(runnable, 2750)
    }
}
