/*
 * Shows a merchant's locations as either a list or a map, switched by two toggle buttons.
 * newInstance packs the locations and a category id into the arguments, and onCreateView reads
 * them back and picks a category map icon. onViewCreated hands the same locations and icon to both
 * child fragments, then wires the buttons. Each button restyles the pair and swaps its child into
 * the content_child container, with the list shown first.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.fragments

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.MerchantLocationModel
import ae.quavivik.smiles.databinding.FragmentOfferLocationsBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.huawei.hms.maps.MapsInitializer
import dagger.hilt.android.AndroidEntryPoint
import org.norvevik.g.utils.GlobalEnvSetting

/**
 * Shared by newInstance and onCreateView, so both must use the same keys for the arguments to
 * round-trip.
 */
const val MERCHANT_LOCATIONS_KEY = "MERCHANT_LOCATIONS_KEY"
const val CATEGORY_ID_KEY = "CATEGORY_ID_KEY"

@AndroidEntryPoint
class OfferLocationsFragment : Hilt_OfferLocationsFragment() {

    private lateinit var merchantLocations: ArrayList<MerchantLocationModel>
    private lateinit var detailsMapFragment: DetailsMapFragment
    private lateinit var detailsPlacesFragment: DetailsPlacesFragment
    /**
     * Kept as the icon for any categoryId outside 3 to 8.
     */
    private var categoryIconRes = R.drawable.map_icon
    /**
     * Stays 0 when the arguments hold no CATEGORY_ID_KEY, since getInt falls back to 0.
     */
    private var categoryId: Int = 0

    private lateinit var binding: FragmentOfferLocationsBinding

    companion object {
        fun newInstance(
            merchantLocation: ArrayList<MerchantLocationModel>,
            categoryId: Int
        ): OfferLocationsFragment {
            // Arguments survive fragment recreation, unlike constructor parameters, so the data is
            // passed through the bundle.
            val offerLocationsFragment = OfferLocationsFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(MERCHANT_LOCATIONS_KEY, merchantLocation)
            bundle.putInt(CATEGORY_ID_KEY, categoryId)
            offerLocationsFragment.arguments = bundle
            return offerLocationsFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOfferLocationsBinding.inflate(inflater)

        // merchantLocations is only set when arguments exist, so the fragment must come from
        // newInstance before onViewCreated reads the lateinit field.
        val bundle = arguments
        if (bundle != null) {
            merchantLocations =
                bundle.getParcelableArrayList<MerchantLocationModel>(MERCHANT_LOCATIONS_KEY) as ArrayList<MerchantLocationModel>
            categoryId = (bundle.getInt(CATEGORY_ID_KEY))
        }

        if (GlobalEnvSetting.isHms()) {
            // Maps are initialized before the child map fragment is created, and only when
            // GlobalEnvSetting.isHms() is true.
            MapsInitializer.initialize(activity)
        }

        // Both children are rebuilt on every onCreateView, so a recreated view gets fresh
        // instances.
        detailsMapFragment = DetailsMapFragment()
        detailsPlacesFragment = DetailsPlacesFragment.newInstance(false)

        // For example, categoryId 4 gives icon_dining, while 0 or 9 matches no branch and keeps
        // map_icon.
        when (categoryId) {
            3 -> {
                categoryIconRes = R.drawable.map_icon
            }
            4 -> {
                categoryIconRes = R.drawable.icon_dining
            }
            5 -> {
                categoryIconRes = R.drawable.icon_entretainment
            }
            6 -> {
                categoryIconRes = R.drawable.icon_welness
            }
            7 -> {
                categoryIconRes = R.drawable.icon_travel
            }
            8 -> {
                categoryIconRes = R.drawable.icon_etisalat
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both children get their data before either is attached, so switching later needs no
        // reload.
        detailsPlacesFragment.setMerchantLocations(merchantLocations, false, categoryIconRes)
        detailsMapFragment.addMerchantLocations(
            merchantLocations,
            categoryIconRes
        )
        initUI()
    }

    private fun initUI() {
        // Listeners and the default selection are only set up while the fragment has an activity.
        activity?.let {
            binding.btnMap.setOnClickListener {
                onMapLayoutClick()
            }
            binding.btnLocations.setOnClickListener {
                onListLayoutClick()
            }
            // Opens on the list view by default.
            onListLayoutClick()
        }
    }

    /**
     * The chosen button gets white text, a filled background and a white icon, and the other goes
     * back to colorSecondary with no background.
     */
    private fun onListLayoutClick() {
        activity?.let { activity ->
            binding.btnLocations.isSelected = true
            binding.btnMap.isSelected = false

            binding.btnLocations.setTextColor(ContextCompat.getColor(activity, R.color.white))
            binding.btnLocations.background = ContextCompat.getDrawable(
                activity,
                R.drawable.ic_custom_applied_filter_container
            )

            binding.btnMap.setTextColor(ContextCompat.getColor(activity, R.color.colorSecondary))
            binding.btnMap.background = null

            // Index 0 is the left compound drawable (the button icon)
            binding.btnLocations.compoundDrawables.getOrNull(0)?.setTint(
                ContextCompat.getColor(activity, R.color.white)
            )
            binding.btnMap.compoundDrawables.getOrNull(0)?.setTint(
                ContextCompat.getColor(activity, R.color.colorSecondary)
            )

            replaceDetailsFragment(detailsPlacesFragment)
        }
    }

    private fun onMapLayoutClick() {
        // Mirrors onListLayoutClick with the roles of the two buttons swapped.
        activity?.let { activity ->
            binding.btnMap.isSelected = true
            binding.btnLocations.isSelected = false

            binding.btnMap.setTextColor(ContextCompat.getColor(activity, R.color.white))
            binding.btnMap.background = ContextCompat.getDrawable(
                activity,
                R.drawable.ic_custom_applied_filter_container
            )

            binding.btnLocations.setTextColor(ContextCompat.getColor(activity, R.color.colorSecondary))
            binding.btnLocations.background = null

            binding.btnMap.compoundDrawables.getOrNull(0)?.setTint(
                ContextCompat.getColor(activity, R.color.white)
            )
            binding.btnLocations.compoundDrawables.getOrNull(0)?.setTint(
                ContextCompat.getColor(activity, R.color.colorSecondary)
            )
            replaceDetailsFragment(detailsMapFragment)
        }
    }

    private fun replaceDetailsFragment(fragment: Fragment) {
        // Skips the transaction when the fragment is detached, since childFragmentManager is not
        // usable then.
        if (activity == null || !isAdded) return
        val ft = childFragmentManager.beginTransaction()
        ft.replace(R.id.content_child, fragment)
        // Allows a commit after state has been saved without throwing, though that swap may not
        // survive a restore.
        ft.commitAllowingStateLoss()
    }
}
