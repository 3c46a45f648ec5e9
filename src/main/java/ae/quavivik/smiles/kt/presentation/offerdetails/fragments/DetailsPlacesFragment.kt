/*
 * Shows a vertical list of merchant locations in a RecyclerView inside a refresh layout whose pull
 * gesture is turned off. The data arrives through setMerchantLocations, which may run before or
 * after the view is built. Its values are kept in fields, initUI reads them in onCreateView, and a
 * later call builds a new adapter in place. The partner flag that newInstance puts in the
 * arguments is a fallback, used only until setMerchantLocations supplies one.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.fragments

import ae.quavivik.smiles.R
import ae.quavivik.smiles.base.BaseFragment
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.MerchantLocationModel
import ae.quavivik.smiles.databinding.FragmentPlacesBinding
import ae.quavivik.smiles.kt.presentation.base.MyDataBindingComponent
import ae.quavivik.smiles.kt.presentation.offerdetails.adapters.DetailsPlacesAdapter

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DetailsPlacesFragment : BaseFragment() {


    private lateinit var binding: FragmentPlacesBinding
    /**
     * Starts empty, so a view built before setMerchantLocations runs shows no rows.
     */
    private var placesList: List<MerchantLocationModel> = mutableListOf()
    private var detailsPlacesAdapter: DetailsPlacesAdapter? = null
    private var isPartnerDetail: Boolean = false
    /**
     * Once true it stays true, so a view rebuilt later in the same instance keeps the passed-in
     * flag rather than the argument.
     */
    private var hasStoredLocations: Boolean = false
    /**
     * Stays 0 until setMerchantLocations passes an icon resource, and the adapter receives
     * whatever value is here.
     */
    private var categoryIconRes: Int = 0

    /**
     * Assigned in initUI only when an activity is attached. Both adapter builds read it, so they
     * rely on initUI having set it.
     */
    private lateinit var dataBindingComponent: DataBindingComponent


    companion object {
        @JvmStatic
        fun newInstance(isPartnerDetail: Boolean): DetailsPlacesFragment {
            val args = Bundle()
            // initUI reads this same key back, so the two strings must match.
            args.putBoolean("PARTNER_DETAIL_FLAG", isPartnerDetail)
            val fragment = DetailsPlacesFragment()
            fragment.arguments = args
            return fragment
        }
    }


    private fun initUI() {
        val dataBindingComponent = activity?.let { MyDataBindingComponent(it) }
        dataBindingComponent?.let { this.dataBindingComponent = it }
        binding.refreshLayout.setColorSchemeResources(R.color.colorSecondary)
        // The spinner's end offset is 24dp converted to pixels for the screen, e.g. 72px at
        // density 3.0.
        binding.refreshLayout.setProgressViewOffset(false, 0,
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 24F,
                        resources.displayMetrics
                ).toInt())
        binding.refreshLayout.setOnRefreshListener {
        }
        // Disabled, so a swipe never triggers a refresh.
        binding.refreshLayout.isEnabled = false
        binding.placesRecycler.setHasFixedSize(true)
        binding.placesRecycler.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // This reads the argument only when setMerchantLocations has not stored a value yet.
        if (!hasStoredLocations) {
            this.isPartnerDetail = requireArguments().getBoolean("PARTNER_DETAIL_FLAG")
        }
        // With no context the adapter stays null, the safe calls below do nothing and the recycler
        // gets no adapter.
        detailsPlacesAdapter = this@DetailsPlacesFragment.context?.let {
            DetailsPlacesAdapter(
                    this.dataBindingComponent,
                    isPartnerDetail = isPartnerDetail,
                    categoryIconRes = categoryIconRes,
                    mContext = it)
        }
        detailsPlacesAdapter?.submitList(placesList)
        binding.placesRecycler.adapter = detailsPlacesAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must exist before initUI, which reads its views.
        binding = FragmentPlacesBinding.inflate(layoutInflater)
        initUI()
        return binding.root
    }

    /**
     * Before the view exists, the values are only stored, and initUI uses them later. Once
     * the view exists, a new adapter with the new flag and icon replaces the current one.
     */
    fun setMerchantLocations( merchantLocation: List<MerchantLocationModel>, isPartnerDetail: Boolean, categoryIconRes:Int) {
        this.placesList = merchantLocation
        this.isPartnerDetail = isPartnerDetail
        this.hasStoredLocations = true
        this.categoryIconRes = categoryIconRes
        if (view != null) {
            detailsPlacesAdapter = this@DetailsPlacesFragment.context?.let {
                DetailsPlacesAdapter(this.dataBindingComponent,
                    isPartnerDetail = isPartnerDetail,
                    categoryIconRes = categoryIconRes,
                    mContext = it)
            }
            detailsPlacesAdapter?.submitList(placesList)
            detailsPlacesAdapter?.notifyDataSetChanged()
            // Replacing the adapter makes the recycler drop its old rows and bind from the new
            // list.
            binding.placesRecycler.adapter = detailsPlacesAdapter
        }
    }


}
