/*
 * Shows a paged list of partners in a vertical RecyclerView. It loads page 1 on start, then loads
 * the next page whenever the user scrolls down to the last item. fetchPartners asks the view model
 * for a page, and partnerListObserver sends each result to the success or failure handler. Those
 * handlers clear the loading flag, remove the adapter's progress row, and then replace the list,
 * append to it, or roll back the page counter. The scroll listener and the handlers share
 * isRvDataLoading, isEndOfPage and currentRvPage, while the app bar offset listener only switches
 * the toolbar title.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.subscriptionpartner

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.settings.getpartnerlist.BasePartnerListData
import ae.quavivik.smiles.core.models.settings.getpartnerlist.GetPartnerRequest
import ae.quavivik.smiles.core.models.settings.getpartnerlist.GetPartnerResponse
import ae.quavivik.smiles.core.models.settings.getpartnerlist.PartnerModel
import ae.quavivik.smiles.databinding.ActivitySmilesSubscriptionPartnerBinding
import ae.quavivik.smiles.kt.presentation.base.MyDataBindingComponent
import ae.quavivik.smiles.kt.presentation.smilesubscription.adapter.LifeStyleLinkedOffersDetailAdapter
import ae.quavivik.smiles.kt.presentation.smilesubscription.subscriptionpartner.viewmodel.SmilesSubscriptionPartnerViewModel
import ae.quavivik.smiles.network.model.ResultData
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs

@AndroidEntryPoint
class SmilesSubscriptionPartnerActivity : Hilt_SmilesSubscriptionPartnerActivity(),
    AppBarLayout.OnOffsetChangedListener {

    companion object {}

    lateinit var binding: ActivitySmilesSubscriptionPartnerBinding
    private val smilesSubscriptionPartnerViewModel: SmilesSubscriptionPartnerViewModel by viewModels()
    private lateinit var dataBindingComponent: MyDataBindingComponent
    private var adapter: LifeStyleLinkedOffersDetailAdapter? = null
    /**
     * Set true before each request and false by either result handler; while it is true the scroll
     * listener asks for no further page, so scrolling starts at most one request at a time.
     */
    private var isRvDataLoading: Boolean = false
    /**
     * Becomes true once a page comes back with null or empty partners, which stops all later
     * paging; nothing in this class sets it back to false.
     */
    private var isEndOfPage: Boolean = false
    /**
     * Page number starting at 1; while it is 1, loading shows the full-screen progress dialog and
     * a success replaces the list instead of appending.
     */
    private var currentRvPage: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmilesSubscriptionPartnerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.appBarLayout.toolbar)
        initUI()
    }

    fun initUI() {
        // Registers this activity so onOffsetChanged runs as the app bar collapses and expands.
        binding.appBarLayout.appBarLayout.addOnOffsetChangedListener(this)
        binding.appBarLayout.toolbar.setNavigationIcon(
            AppCompatResources.getDrawable(
                this,
                R.drawable.ic_new_arrow
            )
        )
        binding.appBarLayout.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        dataBindingComponent = MyDataBindingComponent(this)
        adapter =
            LifeStyleLinkedOffersDetailAdapter(this, arrayListOf())
        binding.recylerviewPartner.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL,
            false
        )
        binding.recylerviewPartner.layoutManager = linearLayoutManager
        binding.recylerviewPartner.adapter = adapter
        binding.recylerviewPartner.itemAnimator = null
        binding.recylerviewPartner.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The dy > 0 check restricts paging to downward scrolls.
                if (isRvDataLoading.not() && isEndOfPage.not() && dy > 0) {
                    val visibleItemCount = linearLayoutManager.childCount
                    val pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition()
                    val total = linearLayoutManager.itemCount
                    // Fires when the last visible row reaches the end of the list, e.g. 5 children
                    // with first visible position 15 and 20 items gives 20 >= 20, so page 2
                    // becomes page 3.
                    if (visibleItemCount + pastVisiblesItems >= total) {
                        isRvDataLoading = true
                        adapter?.addProgressIndicator()
                        currentRvPage += 1
                        fetchPartners(currentRvPage)
                    }
                }
            }
        })
        // Marks loading before the first request so a scroll during the initial load cannot also
        // request page 2.
        isRvDataLoading = true
        fetchPartners(currentRvPage)
    }

    fun fetchPartners(pageNo: Int) {
        val getPartnerRequest = GetPartnerRequest()
        getPartnerRequest.showAllPartners = true
        getPartnerRequest.pageNo = pageNo.toString()
        // Each call observes the LiveData the view model returns for that request, tied to this
        // activity's lifecycle; the same observer handles every page.
        smilesSubscriptionPartnerViewModel.getPartnerList(getPartnerRequest)
            .observe(this, partnerListObserver)
    }

    private val partnerListObserver = Observer<ResultData<GetPartnerResponse?>> {
        when (it) {
            is ResultData.Loading -> {
                // if initial page is loading then show progress dialog
                if (currentRvPage == 1) showProgressDialog()
            }
            is ResultData.Success -> {
                hideProgressDialog()
                val getPartnerListResponse = it.data
                // A success carrying no body is handled as a failure with the generic message.
                if (getPartnerListResponse != null)
                    onGetPartnerListSuccess(getPartnerListResponse)
                else onGetPartnerListFailure(getGenericErrorMessage())

            }
            is ResultData.Logout -> {
                hideProgressDialog()
                logout()
            }
            is ResultData.Failed -> {
                hideProgressDialog()
                onGetPartnerListFailure(it.message)
            }

            is ResultData.Exception -> {
                hideProgressDialog()
                onGetPartnerListFailure(getGenericErrorMessage())
            }
            else -> {}
        }


    }

    fun onGetPartnerListSuccess(getPartnerResponse: GetPartnerResponse) {
        isRvDataLoading = false
        // An empty page ends paging, e.g. page 3 returning no partners sets this true and no page
        // 4 is ever requested.
        isEndOfPage = getPartnerResponse.partners.isNullOrEmpty()
        adapter?.removeProgressIndicator()
        // Page 1 replaces the whole list; any later page is appended after the existing rows.
        if (currentRvPage == 1)
            adapter?.updateList(getPartnerResponse.partners as ArrayList<BasePartnerListData>)
        else adapter?.addInList(getPartnerResponse.partners as ArrayList<PartnerModel>)
        emptyLayoutVisibility()
    }

    fun onGetPartnerListFailure(message: String?) {
        isRvDataLoading = false
        adapter?.removeProgressIndicator()
        // Rolls the counter back so the next scroll retries the same page, e.g. a failed page 4
        // leaves 3, and scrolling asks for 4 again; page 1 stays 1.
        if (currentRvPage > 1) currentRvPage -= 1
        showErrorDialog(message)
    }

    private fun emptyLayoutVisibility() {
        with(binding) {
            recylerviewPartner.visibility =
                if (adapter?.getListSize()!! < 1) {
                    View.GONE
                } else View.VISIBLE
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val scrollRange: Int? = appBarLayout?.totalScrollRange
        scrollRange?.let {
            // Shows the title in the toolbar once the bar is at least 80% collapsed, e.g. range
            // 200 and offset -160 gives 0.8 and sets it, while -150 gives 0.75 and clears it.
            if (abs(verticalOffset).toFloat() / it >= 0.8) {
                binding.appBarLayout.toolbarTitle.text =
                    String.format("%s", binding.appBarLayout.title.text)
            } else {
                binding.appBarLayout.toolbarTitle.text = ""
            }
        }
    }

}
