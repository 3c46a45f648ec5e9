/*
 * Shows keyword search results for offers inside HomeSearchActivity. The host calls startSearch,
 * which asks SearchOffersViewModel for results and observes them. The observer then either fills a
 * reusable list adapter with the offers or shows a no-results view, inflated from a ViewStub, with
 * category suggestions. Tapping an offer opens one of two screens and records the keyword as a
 * recent search. onViewCreated must run before any result arrives, because both adapters need
 * dataBindingComponent.
 */
package ae.quavivik.smiles.kt.presentation.homepagesearch.fragments

import ae.quavivik.smiles.R
import ae.quavivik.smiles.base.BaseActivity
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OffersCategoryListResponse
import ae.quavivik.smiles.core.models.offerlisting.offerscategory.OfferCategory
import ae.quavivik.smiles.core.models.search.recommendedsearch.RecommendedSearchDto
import ae.quavivik.smiles.databinding.FragmentSearchOffersBinding
import ae.quavivik.smiles.home.NonEtisalatOffersActivity
import ae.quavivik.smiles.kt.presentation.base.MyDataBindingComponent
import ae.quavivik.smiles.kt.presentation.homepagesearch.HomeSearchActivity
import ae.quavivik.smiles.kt.presentation.homepagesearch.adapter.ExploreAroundAdapter
import ae.quavivik.smiles.kt.presentation.homepagesearch.adapter.HomeSearchOffersAdapter
import ae.quavivik.smiles.kt.presentation.homepagesearch.viewmodel.SearchOffersViewModel
import ae.quavivik.smiles.kt.presentation.offerdetails.OfferDetailsActivity
import ae.quavivik.smiles.kt.utility.gone
import ae.quavivik.smiles.kt.utility.visible
import ae.quavivik.smiles.network.model.ResultData

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchOffersFragment : Hilt_SearchOffersFragment() {
    private val searchOffersViewModel by viewModels<SearchOffersViewModel>()
    /**
     * Last keyword sent to the view model. It is compared against on page switches and saved as a
     * recent search when an offer is tapped.
     */
    private var keyword: String? = null
    /**
     * Assigned only when the fragment has an activity in onViewCreated. Building either adapter
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var dataBindingComponent: MyDataBindingComponent
    private lateinit var binding: FragmentSearchOffersBinding
    /**
     * Holds the last non-empty result list. An empty response does not clear it.
     */
    private var offers: List<OfferModel>? = null
    private var adapter: HomeSearchOffersAdapter? = null
    /**
     * Root of the inflated no-results stub. It stays null until the stub is first shown.
     */
    private var emptyView: View? = null

    companion object {
        fun newInstance() = SearchOffersFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchOffersBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            dataBindingComponent = MyDataBindingComponent(it)
        }
    }

    /**
     * Blank keywords are ignored. On a page switch, a repeat of the held keyword
     * (case-insensitive, so "Pizza" after "pizza") returns early if offers are already loaded.
     * Every other call observes a new LiveData.
     */
    fun startSearch(isPageSwitched: Boolean, keyword: String) {
        if (keyword.trim().isNotEmpty()) {
            if (isPageSwitched) {
                if (!this.offers.isNullOrEmpty() && keyword.equals(this.keyword, true))
                    return
            }
            this.keyword = keyword
            // The observer is bound to the fragment's own lifecycle, not to viewLifecycleOwner.
            searchOffersViewModel.searchOffers(keyword).observe(this, offersCategoryListObserver)
        }
    }

    /**
     * Loading does nothing. A Success is applied only when the host is HomeSearchActivity and its
     * showResult accepts the response keyword; otherwise the data is discarded. Every other state
     * hides the progress dialog, then logs out or shows an error.
     */
    private val offersCategoryListObserver =
        Observer { result: ResultData<OffersCategoryListResponse> ->
            when (result) {
                is ResultData.Loading -> {
                }
                is ResultData.Success -> {
                    hideProgressDialog()
                    val resource = result.data
                    if (resource != null) {
                        activity?.let { activity ->
                            if (activity !is HomeSearchActivity) return@let
                            if (!activity.showResult(resource.keyword)) return@let
                            // Offers and the adapter list keep the previous results. If the title
                            // is empty, loadEmptyView shows the list again with those old items.
                            if (resource.offers.isNullOrEmpty()) {
                                showEmptyView(true, resource.itemCategories, resource.sectionTitle)
                            } else {
                                offers = resource.offers
                                loadRecyclerview()
                                showEmptyView(false, resource.itemCategories, resource.sectionTitle)
                            }
                        }
                    } else {
                        showErrorDialog(getGenericErrorMessage())
                    }
                }
                is ResultData.Logout -> {
                    hideProgressDialog()
                    logout()
                }
                is ResultData.Failed -> {
                    hideProgressDialog()
                    showErrorDialog(result.message)
                }
                is ResultData.Exception -> {
                    hideProgressDialog()
                    showErrorDialog(getGenericErrorMessage())
                }
            }
        }

    /**
     * A null title becomes "", which loadEmptyView treats as not showing the empty view.
     */
    private fun showEmptyView(show: Boolean, listCategory: List<OfferCategory?>?, title: String?) {
        loadEmptyView(show, listCategory, title ?: "")
    }

    private fun loadRecyclerview() {
        // The adapter is built once and reused. Later searches only submit a new list, which
        // offers always holds here because the observer sets it first.
        if (adapter == null) {
            if (offers != null) {
                adapter = HomeSearchOffersAdapter(dataBindingComponent) { offerModel ->
                    onOfferClick(offerModel)
                }
            }
            binding.recyclerViewVouhcers.adapter = adapter
        }
        adapter?.submitList(offers)
    }

    private fun onOfferClick(offerModel: OfferModel) {
        // && binds tighter than ||. The switch screen opens for a cinema offer whose feature is
        // flagged non-eligible, or for an "etisalat bundle" offer type (ignoring case) when the
        // user is not an Etisalat user. Otherwise the details screen opens, and either way the
        // keyword is added as a recent search.
        if (offerModel.cinemaOfferFlag && SharedPreferencesManager.getInstance()
                .checkNonEligibleFeatures("cinema") ||
            !offerModel.offerType.isNullOrEmpty() && offerModel.offerType.equals("etisalat bundle", true) &&
            !SharedPreferencesManager.getInstance().isEtisalatUser
        ) {
            val intent =
                Intent(activity, NonEtisalatOffersActivity::class.java).putExtra("TITLE_KEY", getString(R.string.switch_to_etisalat))
            startActivity(intent)
        } else {
            val mIntent = Intent(activity, OfferDetailsActivity::class.java)
            if (offerModel.offerId != null) {
                val bundle = Bundle()
                bundle.putString("offer_id", offerModel.offerId)
                // Event name joins category and offer ids. For example, categoryId 12 and offerId
                // 345 give "select_12_345".
                BaseActivity.logEvent(activity, "select_" + offerModel.categoryId + "_" + offerModel.offerId, bundle)
                mIntent.putExtra("OFFER_ID_KEY", offerModel.offerId)
            }
            mIntent.putExtra("EXTRA_RECOMMEND_SOURCE", "SEARCH")

            this.startActivity(mIntent)
        }

        (activity as? HomeSearchActivity)?.addRecentSearchItem(
            RecommendedSearchDto(keyword)
        )
    }

    /**
     * Input state is reset on every call. The stub is shown only when showCategoryOfferView is
     * true and the title is non-empty; otherwise the list is shown.
     */
    private fun loadEmptyView(
        showCategoryOfferView: Boolean,
        listCategory: List<OfferCategory?>?,
        title: String
    ) {
        (activity as? HomeSearchActivity)?.let { activity ->
            activity.updateInputState(false)
            if (!showCategoryOfferView || title.isEmpty()) {
                handleNoDataStubVisibility(false)
                return
            }

            handleNoDataStubVisibility(true)
            if (!listCategory.isNullOrEmpty()) {
                // The RecyclerView is found inside emptyView, which handleNoDataStubVisibility
                // just inflated. A fresh ExploreAroundAdapter is created on each call.
                emptyView?.findViewById<RecyclerView>(R.id.rv_explore_around)?.let { rv ->
                    val adapter =
                        ExploreAroundAdapter(dataBindingComponent) { category ->
                            activity.onCategoryClicked(category)
                        }
                    rv.adapter = adapter
                    adapter.submitList(listCategory)
                }
            }
        }
    }

    /**
     * The stub is inflated lazily, the first time it must be visible. After that, calls only swap
     * visibility: true hides the list and shows the empty view, false does the reverse.
     */
    private fun handleNoDataStubVisibility(moreStrokeAnimationVisible: Boolean) {
        if (!binding.stubNoSearchResult.isInflated && moreStrokeAnimationVisible) {
            emptyView = binding.stubNoSearchResult.viewStub?.inflate()
        }
        when {
            moreStrokeAnimationVisible -> {
                binding.recyclerViewVouhcers.gone()
                emptyView?.visible()
            }
            !moreStrokeAnimationVisible -> {
                binding.recyclerViewVouhcers.visible()
                emptyView?.gone()
            }
        }
    }
}
