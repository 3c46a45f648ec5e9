/*
 * Loads retailers near a location through PickupRetailersMapRepo and saves them to DatabaseManager
 * and the session. It then publishes the store types and the filtered retailer list through
 * LiveData, and sends failures to errorLiveData as text. postValue lets the callbacks run on any
 * thread. selectStoreType filters whatever DatabaseManager returns, which getRetailers fills after
 * each successful load.
 */
package com.ixtatro.shoppercore.ui.pickupmap

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.model.HomeStoreBean
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.retailer.RetailerType
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.google.android.gms.maps.model.LatLng

class PickupRetailersMapViewModel: ViewModel() {

	/**
	 * A null value or an id of 0 means no filter, so every retailer is shown.
	 */
	var storeType: RetailerType? = null
		private set

	private val repo = PickupRetailersMapRepo()

	val retailersLiveData = MutableLiveData<List<Retailer>>()
	val retailerTypesLiveData = MutableLiveData<ArrayList<RetailerType>>()
	val errorLiveData = MutableLiveData<String>()

	fun getRetailers(latLng: LatLng) {
		repo.getRetailers(latLng, object : MyCallback<HomeStoreBean>() {
			override fun onFail(error: ElErrorModel) {
				errorLiveData.postValue(error.description)
			}

			override fun onSuccess(response: HomeStoreBean) {
				// The !! throws NullPointerException if a successful response has no data.
				val retailers = response.getData()!!.retailers
				DatabaseManager.saveRetailers(retailers, false, null)
				SessionManager.getInstance().availableRetailers = retailers
				retailerTypesLiveData.postValue(response.getData()!!.storeTypes)
				retailersLiveData.postValue(getFilteredStores(retailers))
			}
		})
	}

	private fun getFilteredStores(allStores: List<Retailer>): List<Retailer> {
		// For example, a selected type with id 3 keeps only retailers whose retailerTypes contain
		// 3, while a null type gives id 0 and returns the list unchanged.
		val storeTypeId = storeType?.id ?: 0
		return if (storeTypeId != 0) {
			allStores.filter { it.retailerTypes.contains(storeTypeId) }
		} else {
			allStores
		}
	}

	fun selectStoreType(storeType: RetailerType) {
		this.storeType = storeType
		// Filters from the database rather than the last response, so the result reflects whatever
		// was last saved there.
		val allRetailers = DatabaseManager.getAllRetailers()
		retailersLiveData.postValue(getFilteredStores(allRetailers))
	}
}
