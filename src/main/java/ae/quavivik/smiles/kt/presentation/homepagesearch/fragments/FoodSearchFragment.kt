/*
 * Shows food search results for a keyword, and makes sure a location is saved before any search
 * runs. startSearch stores the keyword. It searches directly when mambaId and locationId are
 * saved; otherwise it starts fetching a location first. Results reach foodSearchDataObserver,
 * which either fills the RecyclerView through loadRecyclerview or shows the no-result stub with
 * category shortcuts. Every location path ends either in saveUserInfoModel or in
 * observeLocationState, and both rerun searchFood with the stored keyword field. That field is the
 * state all these paths share. onViewCreated must run first, because it registers the observers
 * and creates dataBindingComponent.
 */
package ae.quavivik.smiles.kt.presentation.homepagesearch.fragments

import ae.quavivik.smiles.R
import ae.quavivik.smiles.addressbook.viewmodels.LocationAccessViewModel
import ae.quavivik.smiles.base.BaseFragment
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.UserInfoModel
import ae.quavivik.smiles.core.models.mamba.getfilters.Filters
import ae.quavivik.smiles.core.models.mamba.mambaregistration.MambaRegistrationResponse
import ae.quavivik.smiles.core.models.mamba.updatelocation.UpdateLocationResponse
import ae.quavivik.smiles.core.models.offerlisting.offerscategory.OfferCategory
import ae.quavivik.smiles.core.models.search.homesearchfood.FoodItem
import ae.quavivik.smiles.core.models.search.homesearchfood.GetFoodSearchResponse
import ae.quavivik.smiles.core.models.search.recommendedsearch.RecommendedSearchDto
import ae.quavivik.smiles.databinding.FragmentFoodMenuBinding
import ae.quavivik.smiles.foodorder.FoodOrderModuleInitializer
import ae.quavivik.smiles.kt.presentation.base.MyDataBindingComponent
import ae.quavivik.smiles.kt.presentation.homepagesearch.HomeSearchActivity
import ae.quavivik.smiles.kt.presentation.homepagesearch.adapter.ExploreAroundAdapter
import ae.quavivik.smiles.kt.presentation.homepagesearch.adapter.HomeFoodSearchAdapter
import ae.quavivik.smiles.kt.presentation.homepagesearch.viewmodel.FoodSearchViewModel
import ae.quavivik.smiles.kt.utility.gone
import ae.quavivik.smiles.kt.utility.visible
import ae.quavivik.smiles.mamba.landingpage.FilteredRestaurantListActivity
import ae.quavivik.smiles.mamba.restaurantdetails.RestaurantDetailsActivity
import ae.quavivik.smiles.network.model.ResultData

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingComponent
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.apache.commons.lang3.StringUtils
import org.norvevik.g.common.api.ResolvableApiException
import org.norvevik.g.location.LocationSettingsResponse
import org.norvevik.g.maps.model.LatLng
import org.norvevik.g.tasks.Task

@AndroidEntryPoint
class FoodSearchFragment : Hilt_FoodSearchFragment() {
    /**
     * Assigned in onCreateView; because it is lateinit, any access before that throws.
     */
    private lateinit var binding: FragmentFoodMenuBinding
    /**
     * Created in onViewCreated only when an activity is attached; both adapters take it, so
     * loadRecyclerview and loadEmptyView depend on that having happened.
     */
    private lateinit var dataBindingComponent: DataBindingComponent
    /**
     * Built once, the first time loadRecyclerview has a non-null listFood, then reused for later
     * searches.
     */
    private var adapter: HomeFoodSearchAdapter? = null
    /**
     * Holds the last non-empty result list; startSearch reads it to skip repeating a search when
     * the page is switched back.
     */
    private var listFood: List<FoodItem>? = null
    private var locationView: View? = null
    /**
     * Stays null until the no-result stub is first shown; before then, the hide calls in
     * handleNoDataStubVisibility do nothing.
     */
    private var emptyView: View? = null
    private var requestLocationFlag = false
    /**
     * Last keyword given to startSearch; each location path reads it to resume the search, and
     * none of them searches while it is null.
     */
    private var keyword: String? = null

    internal val foodSearchViewModel: FoodSearchViewModel by viewModels()
    internal val locationAccessViewModel: LocationAccessViewModel by viewModels()
    /**
     * Registered as a field initializer, because activity result launchers must be registered
     * before the fragment is created. Only RESULT_OK reruns the search; any other result code is
     * ignored.
     */
    private val locationAccessLauncher : ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            AppCompatActivity.RESULT_OK ->  {
                keyword?.let {
                    foodSearchViewModel.searchFood(it) }
            }
        }
    }

    /**
     * Loading is ignored here, so no progress dialog is shown for searches. Success with null data
     * only hides progress. A response is rendered only when the host is a HomeSearchActivity and
     * its showResult accepts the response keyword; otherwise it is dropped.
     */
    private val foodSearchDataObserver =
        Observer { resource: ResultData<GetFoodSearchResponse?> ->
            if (resource is ResultData.Loading) return@Observer
            if (resource is ResultData.Success) {
                hideProgressDialog()
                if (resource.data != null) {
                    handleLocationView(false)
                    (activity as? HomeSearchActivity).let { activity ->
                        if (activity?.showResult(resource.data.keyword) == true) {
                            resource.data.foodSearch?.let {
                                // A null all list counts as empty, the same as a missing
                                // foodSearch, and both lead to the empty view.
                                if (it.all?.isNotEmpty() == true) {
                                    listFood = it.all
                                    // Runs before loadRecyclerview: showEmptyView(false) hides the
                                    // stub and shows the recycler, and the new list is then bound
                                    // into it.
                                    showEmptyView(
                                        false,
                                        resource.data.itemCategories,
                                        resource.data.sectionTitle
                                    )
                                    loadRecyclerview()
                                } else {
                                    showEmptyView(
                                        true,
                                        resource.data.itemCategories,
                                        resource.data.sectionTitle
                                    )
                                }
                            } ?: showEmptyView(
                                true,
                                resource.data.itemCategories,
                                resource.data.sectionTitle
                            )
                        }
                    }
                }
            } else if (resource is ResultData.Logout) {
                hideProgressDialog()
                logout()
            } else if (resource is ResultData.Failed) {
                hideProgressDialog()
                showErrorDialog(resource.message)
            } else if (resource is ResultData.Exception) {
                hideProgressDialog()
                showErrorDialog(genericErrorMessage)
            }
        }

    /**
     * On Success with userInfo, the location string is stored right away. getLocationWithCity
     * later saves the whole model again, possibly with the city appended, and that save reruns the
     * search.
     */
    private val updateLocationDataObserver =
        Observer { resource: ResultData<UpdateLocationResponse?> ->
            if (resource is ResultData.Loading) {
                showProgressDialog()
            } else if (resource is ResultData.Success) {
                hideProgressDialog()
                if (resource.data != null && resource.data.userInfo != null) {
                    logEvent("location_updated_success", Bundle())
                    getLocationWithCity(resource.data.userInfo!!)
                    if (!StringUtils.isEmpty(resource.data.userInfo!!.location)) {
                        SharedPreferencesManager.getInstance().location =
                            resource.data.userInfo!!.location!!
                    }
                }
            } else if (resource is ResultData.Logout) {
                hideProgressDialog()
                logout()
            } else if (resource is ResultData.Failed) {
                hideProgressDialog()
                showErrorDialog(resource.message)
            } else if (resource is ResultData.Exception) {
                hideProgressDialog()
                showErrorDialog(genericErrorMessage)
            }
        }

    /**
     * Handles the registration response the same way as updateLocationDataObserver, but logs a
     * different event; both end in saveUserInfoModel.
     */
    private val mambaRegistrationDataObserver =
        Observer { resource: ResultData<MambaRegistrationResponse?> ->
            if (resource is ResultData.Loading) {
                showProgressDialog()
            } else if (resource is ResultData.Success) {
                hideProgressDialog()
                if (resource.data != null && resource.data.userInfo != null) {
                    logEvent("location_registered_success", Bundle())
                    getLocationWithCity(resource.data.userInfo!!)
                    if (!StringUtils.isEmpty(resource.data.userInfo!!.location)) {
                        SharedPreferencesManager.getInstance().location =
                            resource.data.userInfo!!.location!!
                    }
                }
            } else if (resource is ResultData.Logout) {
                hideProgressDialog()
                logout()
            } else if (resource is ResultData.Failed) {
                hideProgressDialog()
                showErrorDialog(resource.message)
            } else if (resource is ResultData.Exception) {
                hideProgressDialog()
                showErrorDialog(genericErrorMessage)
            }
        }

    private val locationSettingsObserver =
        Observer {task: Task<LocationSettingsResponse?>? ->
            task?.let {
                it.addOnSuccessListener {
                    logEvent("location_enabled", Bundle())
                    getLocation()
                }
                it.addOnFailureListener(FoodSearchFailureListener(this))
            }
        }

    private val locationObserver =
        Observer<LatLng?> { latLng: LatLng? ->
            hideProgressDialog()
            latLng?.let {
                foodSearchViewModel.updateLocation(it)
            }
        }

    /**
     * User info pushed by the view model goes through the same geocode-and-save path, so it also
     * reruns the search for keyword.
     */
    private val userInfoModelObserver =
        Observer { userInfoModel: UserInfoModel ->
            getLocationWithCity(userInfoModel)
        }

    /**
     * Shows the progress dialog for six seconds before subscribing, then collects GPS coordinates
     * while the lifecycle is at least STARTED. Each emission, including null, goes to
     * getUserLocation with false; a null coordinate sends a null model instead of being skipped.
     * The outcome comes back through observeLocationState.
     */
    private fun getGPSLocationV2() {
        viewLifecycleOwner.lifecycleScope.launch {
            // lifecycleScope already uses the main dispatcher; this block keeps the dialog calls
            // and the collection on the main thread.
            withContext(Dispatchers.Main) {
                showProgressDialog()
                delay(6000L)
                hideProgressDialog()
                locationAccessViewModel.getGPSLocationFlowV2().flowWithLifecycle(
                    lifecycle,
                    Lifecycle.State.STARTED
                )
                    .collect {
                        var location: UserInfoModel? = null
                        if (it != null) {
                            location = UserInfoModel(
                                latitude = it.latitude.toString(),
                                longitude = it.longitude.toString()
                            )
                        }
                        locationAccessViewModel.getUserLocation(location, false)
                    }
            }
        }
    }

    /**
     * Throws if latitude, longitude or the app language is null, or if a coordinate is not
     * numeric. It asks the view model to reverse-geocode the coordinates and observes the result
     * with the view lifecycle. Every call adds a new observer, and each emission saves the model.
     */
    private fun getLocationWithCity(userInfoModel: UserInfoModel) {
        val latitude = userInfoModel.latitude!!.toDouble()
        val longitude = userInfoModel.longitude!!.toDouble()
        val currentLanguage = SharedPreferencesManager.getInstance().appLanguage!!

        foodSearchViewModel.getGeocoderAddress(latitude, longitude, currentLanguage).observe(viewLifecycleOwner) { addresses ->
            if (addresses != null) {
                if (addresses.isNotEmpty()) {
                    // Only the first address is used. The city falls back through locality,
                    // subLocality, subAdminArea and adminArea, stopping at the first non-null
                    // value.
                    val address = addresses[0]
                    var city = address.locality
                    // If city is not available, use subLocality.

                    if (city == null) {
                        city = address.subLocality
                    }

                    // If city is not available, use subAdminArea.
                    if (city == null) {
                        city = address.subAdminArea
                    }

                    // If city is not available, use adminArea.
                    if (city == null) {
                        city = (address.adminArea)
                    }
                    // Example: location "Street 1" and locality "Town" give "Street 1, Town",
                    // which then replaces the model's location.
                    val city2 = String.format("%s, %s", userInfoModel.location, city)
                    userInfoModel.location = city2

                }
                // The model is saved whether or not geocoding found anything; a null or empty list
                // saves it unchanged.
                saveUserInfoModel(userInfoModel)
            } else {
                saveUserInfoModel(userInfoModel)
            }
        }
    }

    /**
     * When show is true and the location stub was never inflated, this launches the location
     * access screen rather than inflating the stub. Hiding only touches locationView.
     */
    private fun handleLocationView(show: Boolean) {
        if (!binding.stubLocationAccess.isInflated && show) {
            showLocationAccessView()
        }
        if (show) {
            hideKeyBoard()
            // showEmptyView(false) calls back into this method with false, which only hides
            // locationView, so the call goes just one level deep. Its net effect is hiding the
            // no-result stub and showing the recycler.
            showEmptyView(
                false,
                null, ""
            )
            locationView?.let { locationView -> visible(locationView) }
        } else {
            locationView?.let { locationView ->
                gone(locationView)
            }
        }
    }

    /**
     * The stub is inflated only on the first call with show true. After that, the recycler and
     * emptyView are always switched to opposite visibility.
     */
    private fun handleNoDataStubVisibility(show: Boolean) {
        if (!binding.stubNoSearchResultFood.isInflated) {
            if (show) {
                emptyView = binding.stubNoSearchResultFood.viewStub?.inflate()
            }
        }
        if (show) {
            gone(binding.recyclerviewFood)
            emptyView?.let { view -> visible(view) }
        } else {
            visible(binding.recyclerviewFood)
            emptyView?.let { view -> gone(view) }
        }
    }

    /**
     * Both IDs must be non-empty; if either is empty, startSearch goes to initLocationFetching
     * instead of searching.
     */
    private fun hasLocation(): Boolean {
        return (SharedPreferencesManager.getInstance().mambaId.isNotEmpty()
                && SharedPreferencesManager.getInstance().locationId.isNotEmpty())
    }

    /**
     * With no saved coordinates, it shows the location access path, whose RESULT_OK reruns the
     * search. With saved coordinates, it sends them to getUserLocation, and observeLocationState
     * reruns the search when that completes.
     */
    private fun initLocationFetching() {
        if (SharedPreferencesManager.getInstance().latitude.isEmpty() || SharedPreferencesManager.getInstance().longitude.isEmpty()) {
            handleLocationView( true)
            return
        }
        locationAccessViewModel.getUserLocation(UserInfoModel(
            latitude = SharedPreferencesManager.getInstance().latitude,
            longitude = SharedPreferencesManager.getInstance().longitude
        ),false)
    }

    /**
     * Does nothing unless the host is a HomeSearchActivity. The stub is shown only when
     * showEmptyView is true and title is non-empty; an empty title hides the stub even when there
     * are no results.
     */
    private fun loadEmptyView(
        showEmptyView: Boolean,
        listCategory: List<OfferCategory>?,
        title: String
    ) {
        (activity as? HomeSearchActivity)?.let {activity ->
            activity.updateInputState(false)
            if (!showEmptyView || title.isEmpty()) {
                handleNoDataStubVisibility(false)
            } else {
                handleNoDataStubVisibility(true)
                if (!listCategory.isNullOrEmpty()) {
                    // emptyView is set by now, because handleNoDataStubVisibility(true) just
                    // inflated the stub. Each call builds a new ExploreAroundAdapter, and category
                    // clicks go back to the activity.
                    emptyView?.findViewById<RecyclerView>(R.id.rv_explore_around)?.let { rvExploreAround ->
                        val adapter = ExploreAroundAdapter(dataBindingComponent) { category ->
                            activity.onCategoryClicked(category)
                        }
                        rvExploreAround.adapter = adapter
                        adapter.submitList(listCategory)
                    }

                }
            }
        }
    }

    /**
     * wasAdapterNull starts true and is set false only when the adapter is null on entry. So the
     * first build submits the list once inside the branch, and later calls resubmit listFood and
     * force notifyDataSetChanged. If both adapter and listFood are null, the recycler gets a null
     * adapter. The layout manager is set again on every call.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadRecyclerview() {
        var wasAdapterNull = true
        if (adapter == null) {
            wasAdapterNull = false
            if (listFood != null) {
                adapter =
                    HomeFoodSearchAdapter(dataBindingComponent) { foodItem ->
                        hideKeyBoard()
                        // Types 1 and 3 act the same: they open restaurant details when
                        // isRestaurentDetail is set, and otherwise a filtered list. Type 2 always
                        // opens details. Any other type opens nothing, but still records a recent
                        // search.
                        when (foodItem.type) {
                            1-> {
                                if (foodItem.isRestaurentDetail) {
                                    // Open restaurant activity
                                    val intent =
                                        Intent(
                                            activity,
                                            RestaurantDetailsActivity::class.java
                                        )
                                    // For detail items, filterValue is sent as the restaurant ID.
                                    intent.putExtra("RESTAURANT_ID", foodItem.filterValue)
                                    intent.putExtra(
                                        "extra_order_type",
                                        "DELIVERY"
                                    )
                                    intent.putExtra(
                                        "PERSONALIZATION_EVENT_SOURCE",
                                        personalizationSource
                                    )
                                    intent.putExtra(
                                        "MAMBA_CLICK_SOURCE",
                                        foodItem.sourceClick
                                    )
                                    startActivity(intent)
                                } else {
                                    // Open filter restaurants screen
                                    val arrayList = ArrayList<Filters>()
                                    // The filtered list gets exactly one filter, built from the
                                    // item's title, filterKey and filterValue.
                                    arrayList.add(
                                        Filters(
                                            foodItem.title,
                                            foodItem.filterKey,
                                            foodItem.filterValue
                                        )
                                    )
                                    foodItem.let {
                                        val intent =
                                            Intent(activity, FilteredRestaurantListActivity::class.java)
                                        intent.putParcelableArrayListExtra("SELECTED_CATEGORIES_LIST", arrayList)
                                        intent.putExtra("extra_order_type", "DELIVERY")
                                        intent.putExtra("MAMBA_CLICK_SOURCE", it.sourceClick)
                                        startActivity(intent)
                                    }
                                }
                            }
                            2-> {
                                val intent =
                                    Intent(
                                        activity,
                                        RestaurantDetailsActivity::class.java
                                    )
                                intent.putExtra(
                                    "RESTAURANT_ID",
                                    foodItem.filterValue
                                )
                                intent.putExtra(
                                    "extra_order_type",
                                    "DELIVERY"
                                )
                                intent.putExtra(
                                    "PERSONALIZATION_EVENT_SOURCE",
                                    personalizationSource
                                )
                                intent.putExtra(
                                    "MAMBA_CLICK_SOURCE",
                                    foodItem.sourceClick
                                )
                                startActivity(intent)
                            }
                            3->{
                                if (foodItem.isRestaurentDetail) {
                                    // Open restaurant activity
                                    val intent =
                                        Intent(
                                            activity,
                                            RestaurantDetailsActivity::class.java
                                        )
                                    intent.putExtra("RESTAURANT_ID", foodItem.filterValue)
                                    intent.putExtra(
                                        "extra_order_type",
                                        "DELIVERY"
                                    )
                                    intent.putExtra(
                                        "PERSONALIZATION_EVENT_SOURCE",
                                        personalizationSource
                                    )
                                    intent.putExtra(
                                        "MAMBA_CLICK_SOURCE",
                                        foodItem.sourceClick
                                    )
                                    startActivity(intent)
                                } else {
                                    // Open filter restaurants screen
                                    val arrayList = ArrayList<Filters>()
                                    arrayList.add(
                                        Filters(
                                            foodItem.title,
                                            foodItem.filterKey,
                                            foodItem.filterValue
                                        )
                                    )
                                    foodItem.let {
                                        val intent =
                                            Intent(
                                                activity,
                                                FilteredRestaurantListActivity::class.java
                                            )
                                        intent.putParcelableArrayListExtra(
                                            "SELECTED_CATEGORIES_LIST",
                                            arrayList
                                        )
                                        intent.putExtra(
                                            "extra_order_type",
                                            "DELIVERY"
                                        )
                                        intent.putExtra(
                                            "MAMBA_CLICK_SOURCE",
                                            it.sourceClick
                                        )
                                        startActivity(intent)
                                    }
                                }
                            }
                        }
                        (activity as? HomeSearchActivity)?.addRecentSearchItem(
                            RecommendedSearchDto(keyword)
                        )
                    }
                adapter?.submitList(listFood)
            }
        }
        binding.recyclerviewFood.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity, androidx.recyclerview.widget.RecyclerView.VERTICAL, false)
        binding.recyclerviewFood.adapter = adapter
        if (wasAdapterNull) {
            adapter?.submitList(listFood)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Public entry point for starting the GPS location flow.
     */
    fun getLocation() {
        getGPSLocationV2()
    }

    /**
     * Request code 6 is the one handleResolvableException passes to startResolutionForResult.
     * RESULT_OK starts GPS; any other result shows the location view, which may launch the access
     * screen. Other request codes are ignored.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            6 -> if (resultCode == AppCompatActivity.RESULT_OK) {
                getLocation()
            } else {
                handleLocationView(true)
            }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without the container, so the root is not attached here; the fragment manager
        // attaches the returned view.
        binding = FragmentFoodMenuBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Acts only while requestLocationFlag is set and a locationId is saved. The flag is cleared
     * before the coordinates are parsed, so a NumberFormatException from empty or non-numeric
     * strings is printed and not retried.
     */
    override fun onResume() {
        super.onResume()
        if (requestLocationFlag) {
            if (!StringUtils.isEmpty(SharedPreferencesManager.getInstance().locationId)) {
                requestLocationFlag = false
                try {
                    val latLng = LatLng(
                        SharedPreferencesManager.getInstance().latitude.toDouble(),
                        SharedPreferencesManager.getInstance().longitude.toDouble()
                    )
                    foodSearchViewModel.updateLocation(latLng)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and are
     * added again when it is recreated. observeLocationState starts last, after
     * dataBindingComponent exists.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        foodSearchViewModel.foodSearchResult.observe(
            viewLifecycleOwner,
            foodSearchDataObserver
        )
        foodSearchViewModel.getUpdateLocationResponseLive().observe(
            viewLifecycleOwner,
            updateLocationDataObserver
        )
        foodSearchViewModel.getMambaRegistrationResponseLive().observe(
            viewLifecycleOwner,
            mambaRegistrationDataObserver
        )
        foodSearchViewModel.getUserInfoModelLiveData().observe(
            viewLifecycleOwner,
            userInfoModelObserver
        )
        activity?.let {
            dataBindingComponent = MyDataBindingComponent(it)
        }
        observeLocationState()
    }

    /**
     * locationUpdated is always overwritten. The other fields are written only when non-empty, so
     * blank values never clear stored ones. Coordinates are saved only as a pair, and cityId -1
     * leaves the stored city alone. It ends by rerunning the search, so every geocode result
     * triggers one.
     */
    fun saveUserInfoModel(userInfo: UserInfoModel) {
        SharedPreferencesManager.getInstance().locationUpdated = userInfo.isLocationUpdated
        if (!StringUtils.isEmpty(userInfo.mambaId)) {
            SharedPreferencesManager.getInstance().mambaId = userInfo.mambaId!!
        }
        if (!StringUtils.isEmpty(userInfo.nickName)) {
            SharedPreferencesManager.getInstance().nickName = userInfo.nickName!!
        }
        if (!StringUtils.isEmpty(userInfo.locationId)) {
            SharedPreferencesManager.getInstance().locationId =
                (userInfo.locationId!!)
        }
        if (!StringUtils.isEmpty(userInfo.location)) {
            SharedPreferencesManager.getInstance().location = userInfo.location!!
        }
        if (!StringUtils.isEmpty(userInfo.latitude) && !StringUtils.isEmpty(userInfo.longitude)) {
            SharedPreferencesManager.getInstance()
                .saveUserLocation(userInfo.latitude, userInfo.longitude)
        }
        if (userInfo.cityId != -1) {
            SharedPreferencesManager.getInstance().cityId = userInfo.cityId
        }
        keyword?.let { foodSearchViewModel.searchFood(it) }
    }

    /**
     * Reads the previous keyword before overwriting it. Example: previous "Pizza", new "pizza",
     * page switched and listFood non-empty, so no request is made. Without a location, the keyword
     * is kept and the search waits until a location path completes.
     */
    fun startSearch(isPageSwitched: Boolean, keyword: String) {
        // Remember the previous keyword to skip re-searching the same one
        val previousKeyword = this.keyword
        this.keyword = keyword
        if (hasLocation()) {
            if (isPageSwitched && !listFood.isNullOrEmpty()
                && keyword.equals(previousKeyword, ignoreCase = true)) {
                return
            }
            foodSearchViewModel.searchFood(keyword)
        } else {
            this.keyword = keyword
            initLocationFetching()
        }
    }

    /**
     * Collects only while the view is STARTED, and restarts on each start. Error and result flags
     * are reset as soon as they are handled, so restarting the collection does not show the dialog
     * again or repeat the search.
     */
    private fun observeLocationState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                locationAccessViewModel.userLocationAccessUiState.collect {
                    if (it.isLoading) {
                        showProgressDialog()
                    } else if (it.errorDialog != null) {
                        showErrorDialog(it.errorDialog?.msg)
                        locationAccessViewModel.resetDialogState()
                    } else if (it.getUserLocationResult) {
                        locationAccessViewModel.resetGetUserLocationResponse()
                        keyword?.let {
                            foodSearchViewModel.searchFood(
                                it)
                        }
                    } else {
                        hideProgressDialog()
                    }
                }
            }
        }
    }

    /**
     * Hiding the empty view also hides the location view. A null title becomes an empty string,
     * which loadEmptyView treats as not showing the stub.
     */
    private fun showEmptyView(
        shouldShow: Boolean,
        listCategory: List<OfferCategory>?,
        title: String?
    ) {
        if (!shouldShow) {
            handleLocationView(false)
        }
        loadEmptyView(shouldShow, listCategory, title ?: "")
    }


    /**
     * The intent comes from the module initializer, and its result is handled by
     * locationAccessLauncher.
     */
    private fun showLocationAccessView() {
        locationAccessLauncher.launch(FoodOrderModuleInitializer.instance.initializerInterface?.getLocationAccessActivity(requireContext()))
    }


    companion object {
        /**
         * Takes no arguments; the keyword and other state arrive later through startSearch.
         */
        fun newInstance(): FoodSearchFragment {
            return FoodSearchFragment()
        }

        /** Success results of the location settings task reach their callback here. */
        @JvmStatic
        fun invokeSuccessCallback(callback: (Any?) -> Unit, result: Any?) {
            callback(result)
        }

        /**
         * Only ResolvableApiException is handled; any other exception is ignored. It shows the
         * location view, logs the event, and starts the system resolution dialog with request code
         * 6, whose answer arrives in onActivityResult.
         */
        @JvmStatic
        fun handleResolvableException(fragment: FoodSearchFragment, e: Exception) {
            if (e is ResolvableApiException) {
                try {
                    fragment.handleLocationView(true)
                    fragment.logEvent("location_disabled", Bundle())
                    e.startResolutionForResult(fragment.activity, 6)
                } catch (sendEx: IntentSender.SendIntentException) {
                    sendEx.printStackTrace()
                }
            }
        }
    }
}
