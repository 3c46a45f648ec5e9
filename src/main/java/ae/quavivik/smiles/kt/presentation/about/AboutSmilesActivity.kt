/*
 * Loads the about content through the view model and shows it as three tabbed fragments in a
 * ViewPager, with a deals button shown only on the second page. onCreate subscribes an observer
 * that maps each ResultData state to progress, error, logout or the success path. The success path
 * builds the adapter, tab views, header image and page listener. hideProgressDialog always hides
 * the deals button, so the success path must set its visibility after that call.
 */
package ae.quavivik.smiles.kt.presentation.about

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.settings.getaboutsmiles.GetAboutSmileResponse
import ae.quavivik.smiles.databinding.ActivityAboutSmilesBinding
import ae.quavivik.smiles.kt.presentation.about.adapter.AboutSmilesPageAdapter
import ae.quavivik.smiles.kt.presentation.about.fragment.BenefitsFragment
import ae.quavivik.smiles.kt.presentation.about.fragment.ShortCutsFragment
import ae.quavivik.smiles.kt.presentation.about.fragment.TipsFragment
import ae.quavivik.smiles.kt.presentation.about.viewmodel.AboutSmilesViewModel
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.util.ImageUtil

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutSmilesActivity : Hilt_AboutSmilesActivity() {

    private lateinit var binding: ActivityAboutSmilesBinding
    /**
     * The viewModels delegate scopes this view model to the activity, so it outlives configuration
     * changes.
     */
    private val aboutSmilesViewModel: AboutSmilesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutSmilesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
        // The button stays hidden until the success path knows which page is showing.
        binding.seeDealsButton.visibility = View.GONE
        aboutSmilesViewModel.getAboutSmiles().observe(this, getAboutSmileObserver)
    }

    private fun initUI() {
        setSupportActionBar(binding.appbar.toolbar)
        binding.appbar.toolbarTitle.setText(R.string.aboutSmiles)
        binding.appbar.subTitle.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    private fun onGetAboutSmilesSuccess(getAboutSmileResponse: GetAboutSmileResponse) {
        // A null or empty title leaves appbar.title as it was.
        getAboutSmileResponse.mainTitle?.let { mTitle ->
            if (mTitle.isNotEmpty()) binding.appbar.title.text = mTitle
        }

        // The titles are passed to the adapter together with the fragment array.
        val titles = resources.getStringArray(R.array.aboutSmilesTitles)
        val tips: Fragment =
            TipsFragment.newInstance(getAboutSmileResponse.tipsTab)
        val benefits: Fragment =
            BenefitsFragment.newInstance(getAboutSmileResponse.benefits)
        val shortCuts: Fragment =
            ShortCutsFragment.newInstance(getAboutSmileResponse.shortuctTab)
        // Order matters: position 0 is tips, 1 is benefits and 2 is shortcuts. The page listener
        // and the check below show the deals button at position 1, so reordering the array moves
        // it.
        val fragments = arrayOf(tips, benefits, shortCuts)
        val adapter =
            AboutSmilesPageAdapter(supportFragmentManager, this, fragments, titles)
        try {
            // Keeping as many offscreen pages as the adapter reports keeps every tab's fragment
            // alive instead of rebuilding it on swipes.
            binding.pager.offscreenPageLimit = adapter.count
            binding.pager.adapter = adapter
            binding.slidingTabs.setupWithViewPager(binding.pager)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // With zero tabs the loop is skipped. Otherwise each tab gets its custom view from the
        // adapter at the same index.
        if (binding.slidingTabs.tabCount > 0) {
            for (i in 0 until binding.slidingTabs.tabCount) {
                binding.slidingTabs.getTabAt(i)?.customView = adapter.getTabView(i)
            }
        }

        // The header image loads only for a non-empty value.
        getAboutSmileResponse.mainImage?.let { image ->
            if (image.isNotEmpty()) ImageUtil.loadImage(this, image, binding.appbar.imgPartner)
        }

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            override fun onPageSelected(position: Int) {
                // Only position 1 shows the button. Every other page hides it.
                binding.seeDealsButton.visibility = if (position == 1) View.VISIBLE else View.GONE
            }

            override fun onPageScrollStateChanged(state: Int) = Unit

        })
        // This is computed here because hideProgressDialog leaves the button hidden,
        // and the listener only fires on later page changes.
        binding.seeDealsButton.visibility =
            if (binding.pager.currentItem == 1) View.VISIBLE else View.GONE
        binding.seeDealsButton.setOnClickListener {
            // The !! throws if the deep link interface has not been set by the time the button is
            // clicked.
            val categoriesActivity =
                DeepLinkInitializer.getInstance().deepLinkInitializerInterface!!.getCategoriesActivity(
                    this
                )
            // The category is passed as an Int extra under the key "categoryId".
            categoriesActivity.putExtra("categoryId", 9)
            startActivity(categoriesActivity)
        }
    }

    /**
     * Hides the app bar, tabs and deals button while loading.
     */
    override fun showProgressDialog() {
        binding.progressBar.visibility = View.VISIBLE
        binding.appbar.appBarLayout.visibility = View.GONE
        binding.seeDealsButton.visibility = View.GONE
        binding.slidingTabs.visibility = View.GONE
    }

    /**
     * Restores the app bar and tabs but keeps the deals button hidden, leaving the success path to
     * decide its visibility.
     */
    override fun hideProgressDialog() {
        binding.progressBar.visibility = View.GONE
        binding.appbar.appBarLayout.visibility = View.VISIBLE
        binding.seeDealsButton.visibility = View.GONE
        binding.slidingTabs.visibility = View.VISIBLE
    }

    /**
     * Every state except Loading hides progress first. Success with data builds the tabs, while
     * Success without data and Exception show the generic message. Failed shows the server's
     * message, and Logout logs the user out.
     */
    private val getAboutSmileObserver = Observer { resultData: ResultData<GetAboutSmileResponse> ->
        when (resultData) {
            is ResultData.Success -> {
                hideProgressDialog()
                resultData.data?.let {
                    onGetAboutSmilesSuccess(it)
                } ?: kotlin.run {
                    showErrorDialog(genericErrorMessage)
                }
            }
            is ResultData.Failed -> {
                hideProgressDialog()
                showErrorDialog(resultData.message)
            }
            is ResultData.Exception -> {
                hideProgressDialog()
                showErrorDialog(genericErrorMessage)
            }
            is ResultData.Loading -> showProgressDialog()
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
        }
    }

    /**
     * After the base handling, reports an "open_os_notification" event with the current account
     * type and source. The returned LiveData is observed with the view model's own observer, tied
     * to this activity's lifecycle.
     */
    override fun markNotificationRead(messageId: String?) {
        super.markNotificationRead(messageId)
        val registerPersonalizationEventRequest =
            RegisterPersonalizationEventRequest(
                eventName = "open_os_notification",
                accountType = aboutSmilesViewModel.getAccountType(),
                source = personalizationSource
            )
        aboutSmilesViewModel.registerPersonalizationEvent(registerPersonalizationEventRequest)
            .observe(this, aboutSmilesViewModel.registerPersonalizationEventObserver)
    }

}
