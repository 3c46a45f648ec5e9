/*
 * Shows grocery retailers that match a search keyword typed on the home search screen. startSearch
 * stores the keyword, stops when no mamba id is saved, and asks ShopperInitializer for matching
 * retailers. The result callback switches between the list and a no-results stub that is inflated
 * only when first needed, and fills one adapter that is reused across searches. Tapping a retailer
 * passes it to openElGrocers and records the keyword as a recent search in HomeSearchActivity. The
 * adapter is built with the data binding component set in onViewCreated, so results must not
 * arrive before that point.
 */
package ae.quavivik.smiles.kt.presentation.homepagesearch.fragments

import ae.quavivik.smiles.base.BaseFragment
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.search.recommendedsearch.RecommendedSearchDto
import ae.quavivik.smiles.databinding.FragmentSerachGroceriesBinding
import ae.quavivik.smiles.kt.presentation.base.MyDataBindingComponent
import ae.quavivik.smiles.kt.presentation.homepagesearch.HomeSearchActivity
import ae.quavivik.smiles.kt.presentation.homepagesearch.adapter.HomeGroceriesSearchAdapter
import ae.quavivik.smiles.kt.utility.gone
import ae.quavivik.smiles.kt.utility.visible

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixtatro.shoppercore.PreFetchRetailersData
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.model.Retailer

class SearchGroceriesFragment : BaseFragment() {

    companion object {
        fun newInstance(): SearchGroceriesFragment = SearchGroceriesFragment()
    }

    private var retailers: List<Retailer>? = null
    private lateinit var binding: FragmentSerachGroceriesBinding
    private lateinit var dataBindingComponent: DataBindingComponent
    private var adapter: HomeGroceriesSearchAdapter? = null
    private var emptyView: View? = null
    private var keyword: String? = null

    private fun handleNoDataStubVisibility(show: Boolean) {
        // The stub is inflated only the first time an empty result is shown. Until then emptyView
        // is null, so hiding it only makes the list visible.
        if (!binding.stubNoSearchResult.isInflated && show) {
            val inflatedView = binding.stubNoSearchResult.viewStub?.inflate()
            emptyView = inflatedView
        }
        when (show) {
            true -> {
                binding.recyclerView.gone()
                emptyView?.visible()
            }
            false -> {
                binding.recyclerView.visible()
                emptyView?.gone()
            }
        }
    }

    /**
     * Only a null or empty mamba id counts as having no location.
     */
    private fun hasLocation(): Boolean {
        val isMambaIdEmpty = SharedPreferencesManager.getInstance().mambaId.isNullOrEmpty()
        if (isMambaIdEmpty) {
            return false
        }
        return true
    }

    /**
     * Does nothing unless the host is HomeSearchActivity. In both branches it first calls
     * updateInputState(false) and then toggles the list or the stub.
     */
    private fun loadEmptyView(showEmptyView: Boolean) {
        val activity = activity
        if (activity != null) {
            when (activity) {
                is HomeSearchActivity -> {
                    activity.updateInputState(false)
                    if (showEmptyView) {
                        handleNoDataStubVisibility(true)
                    } else {
                        handleNoDataStubVisibility(false)
                    }
                }
            }
        }
    }

    private fun showEmptyView(showEmptyView: Boolean) {
        loadEmptyView(showEmptyView)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentSerachGroceriesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the only place the lateinit component is set, and only when an activity is
        // attached. Adapter creation in startSearch reads it.
        activity?.let { dataBindingComponent = MyDataBindingComponent(it) }
    }

    @SuppressLint("LogNotTimber")
    fun openElGrocers(retailer: Retailer) {
        Log.d("ElGrocers", retailers.toString())

        ShopperInitializer.initializeShopper().build(keyword, retailer, object : ShopperInitializer.LoadingCallback {
        })


    }

    @SuppressLint("LogNotTimber")
    fun startSearch(isPageSwitched: Boolean, keyword: String) {
        // The keyword is stored before the location check, so a later tap still sees the latest
        // keyword even when the search itself was skipped.
        this.keyword = keyword
        if (!hasLocation()) return

        if (isPageSwitched && !retailers.isNullOrEmpty() && keyword.equals(this.keyword, true)) {
            return
        }

        ShopperInitializer.initializeShopper().getResults(keyword, object : PreFetchRetailersData() {
            override fun onSuccess(retailers: ArrayList<Retailer>?) {

                // A null list also falls through to the elvis operator below and shows the empty
                // view. For example, a list of three retailers hides the stub and shows three
                // rows.
                retailers?.let {
                    if (it.isNullOrEmpty()) {
                        showEmptyView(true)
                    } else {
                        showEmptyView(false)
                        var isNewAdapter = false
                        // The first non-empty result creates the adapter and submits its list
                        // right here. Later results take the isNewAdapter == false path below
                        // instead.
                        if (adapter == null) {
                            isNewAdapter = true
                            adapter = HomeGroceriesSearchAdapter(dataBindingComponent) {
                                hideKeyBoard()
                                openElGrocers(it)
                                val activity = activity

                                when (activity) {
                                    is HomeSearchActivity -> {
                                        // Uses the stored keyword and falls back to this search
                                        // call's own keyword argument when the stored one is null.
                                        activity.addRecentSearchItem(RecommendedSearchDto(this@SearchGroceriesFragment.keyword ?: keyword))
                                    }
                                }

                            }
                            adapter?.submitList(it)
                        }
                        // The layout manager and adapter are reassigned on every non-empty result,
                        // not only when the adapter is first created.
                        binding.recyclerView.layoutManager =
                                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        binding.recyclerView.adapter = adapter
                        if (!isNewAdapter) {
                            adapter?.submitList(it)
                            adapter?.notifyDataSetChanged()
                        }
                    }
                } ?: showEmptyView(true)

            }

            // A failed lookup leaves the list, the stub and the input state as they were.
            override fun onFail() {
            }
        })
    }
}
