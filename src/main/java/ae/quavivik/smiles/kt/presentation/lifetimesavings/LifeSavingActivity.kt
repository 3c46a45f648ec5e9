/*
 * Shows a user's lifetime savings split into categories, one pager page per category. On creation
 * it inflates the view binding, sets up the toolbar, loads a profile image from intent extras and
 * asks the view model for the categories. A single observer handles the returned LiveData. On
 * success it stores the response and builds a ViewPager2 with a listing fragment and a custom tab
 * for each category. The header amount and title are filled later through setLifeSaving.
 */
package ae.quavivik.smiles.kt.presentation.lifetimesavings

import ae.quavivik.smiles.core.models.settings.lifetimesavingcategory.LifetimeSavingCategoryRequest
import ae.quavivik.smiles.core.models.settings.lifetimesavingcategory.LifetimeSavingCategoryResponse
import ae.quavivik.smiles.databinding.ActivityLifeTimeSavingBinding
import ae.quavivik.smiles.kt.presentation.lifetimesavings.adapter.LifeSavingPagerAdapter
import ae.quavivik.smiles.kt.presentation.lifetimesavings.fragment.LifeSavingListingFragment
import ae.quavivik.smiles.kt.presentation.lifetimesavings.viewmodels.LifeSavingViewModel
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.util.GlideApp
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LifeSavingActivity : Hilt_LifeSavingActivity() {

    lateinit var binding: ActivityLifeTimeSavingBinding
    /**
     * Obtained through viewModels(), so it is scoped to this activity and kept across
     * configuration changes.
     */
    private val viewModel: LifeSavingViewModel by viewModels()
    /**
     * Assigned only when a response has a non-empty category list; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragments: ArrayList<LifeSavingListingFragment>
    private var categoryResponse: LifetimeSavingCategoryResponse? = null

    /**
     * Adds lifeSavingResponse as an observer of the LiveData returned by getCategories, tied to
     * this activity's lifecycle; init calls it once.
     */
    private fun fetchCategories() {
        viewModel.getCategories(LifetimeSavingCategoryRequest())
            .observe(this, lifeSavingResponse)
    }

    private fun init() {
        toolbar = binding.toolbar
        initToolBar()
        // The placeholder extra defaults to -1 when absent, and every branch of loadProfileImage
        // treats -1 as having no placeholder.
        loadProfileImage(
            intent.getStringExtra("PROFILE_PIC_EXTRA"),
            intent.getIntExtra("extra_placeholder_image", -1)
        )
        fetchCategories()
    }

    private fun loadProfileImage(imgUrl: String?, placeHolderImg: Int) {
        if (!imgUrl.isNullOrEmpty()) {
            // Disk and memory caching are both turned off, so the image is fetched again on each
            // load.
            GlideApp.with(this)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(object : CustomTarget<Drawable?>() {
                    // When Glide clears the target, the placeholder is shown so the view does not
                    // keep a drawable Glide may reuse.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        if (placeHolderImg != -1) {
                            binding.imgUserIcon.setImageResource(placeHolderImg)
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (placeHolderImg != -1) {
                            binding.imgUserIcon.setImageResource(placeHolderImg)
                        }
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        // The loaded drawable is applied only when a placeholder id was passed.
                        if (placeHolderImg != -1) {
                            binding.imgUserIcon.setImageDrawable(resource)
                        }
                    }
                })
        } else {
            if (placeHolderImg != -1) {
                binding.imgUserIcon.setImageResource(placeHolderImg)
            }
        }
    }

    private fun loadViewPager() {
        categoryResponse?.let {
            val list = it.categories
            if (!list.isNullOrEmpty()) {
                // Fragments are added in category order, so pager position i and tab i both map to
                // list[i].
                fragments = ArrayList(list.size)
                list.forEach { category -> fragments.add(LifeSavingListingFragment.newInstance(category)) }
                val adapter = LifeSavingPagerAdapter(this, applicationContext, fragments, list)
                // Setting the limit to the item count keeps every page alive; for example, 4
                // categories keep all 4 fragments created.
                binding.viewPager.offscreenPageLimit = adapter.itemCount
                binding.viewPager.adapter = adapter
                // The mediator creates one tab per adapter item and gives each the custom view
                // from getTabView.
                TabLayoutMediator(
                    binding.tabLayout, binding.viewPager
                ) { tabLayout, position ->
                    tabLayout.customView = adapter.getTabView(position)
                }.attach()
            }
        }
    }

    /**
     * Every branch except Loading hides the progress dialog before acting on the result.
     */
    private val lifeSavingResponse =
        Observer { resultData: ResultData<LifetimeSavingCategoryResponse> ->
            when (resultData) {
                is ResultData.Loading -> showProgressDialog()
                is ResultData.Success -> {
                    hideProgressDialog()
                    val responseData = resultData.data
                    // A Success with null data shows the generic error, while an empty category
                    // list shows nothing and builds no pager.
                    if (responseData != null) {
                        categoryResponse = responseData
                        loadViewPager()
                    } else {
                        showErrorDialog(genericErrorMessage)
                    }
                }

                is ResultData.Logout -> {
                    hideProgressDialog()
                    logout()
                }

                is ResultData.Failed -> {
                    hideProgressDialog()
                    showErrorDialog(resultData.message)
                }

                is ResultData.Exception -> {
                    hideProgressDialog()
                    showErrorDialog(genericErrorMessage)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before init, because init and the observer write to its
        // views.
        binding = ActivityLifeTimeSavingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button finishes the activity, and the item is still passed on to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The title is shown both in the total-saving label and in the toolbar title.
     */
    fun setLifeSaving(lifeSavingAmount: String?, title: String?) {
        binding.tvAed.text = lifeSavingAmount
        binding.tvTotalSaving.text = title
        binding.toolbarTitle.text = title
    }

    companion object
}
