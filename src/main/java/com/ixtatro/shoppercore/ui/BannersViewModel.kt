/*
 * Loads banners for one location type and publishes each outcome through LiveData. Results for
 * types 1 and 2 also replace the matching tier list, so screens can read the latest banners
 * directly. Any other type is only posted to _bannerObserver. Failures go to errorModel instead.
 */
package com.ixtatro.shoppercore.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixtatro.shoppercore.api_calls.AllBannersApiCall
import com.ixtatro.shoppercore.model.BannerModel
import com.ixtatro.shoppercore.model.BannerObserver
import com.ixtatro.shoppercore.model.BannerResponse
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.webcalls.MyCallback

class BannersViewModel : ViewModel() {

    private val apiCall : AllBannersApiCall = AllBannersApiCall();

    val homeTire1Banners : ArrayList<BannerModel> = ArrayList();
    val homeTire2Banners : ArrayList<BannerModel> = ArrayList();

    val errorModel = MutableLiveData<ElErrorModel>()
    val _bannerObserver = MutableLiveData<BannerObserver>()

    fun actionConsumed() {
        // Replaces the last result with location type -1, which matches neither tier, and an empty
        // list, so observers can tell a cleared value from a real one.
        _bannerObserver.postValue(BannerObserver(-1, ArrayList()))
    }

    fun getAllBanners(retailerIDs: String, locationType: Int) {
        apiCall.getAllBanners(retailerIDs, locationType, object :MyCallback<BannerResponse>(){
            override fun onSuccess(response: BannerResponse) {
                // Clearing before addAll replaces the tier's contents, so a repeated call for the
                // same type does not pile up duplicates. banners must be non-null, because the !!
                // throws otherwise.
                if (locationType == 1) {
                    homeTire1Banners.clear()
                    homeTire1Banners.addAll(response.banners!!)
                }
                if (locationType == 2) {
                    homeTire2Banners.clear()
                    homeTire2Banners.addAll(response.banners!!)
                }

                _bannerObserver.postValue(
                    BannerObserver(
                        locationType,
                        response.banners!!
                    )
                )
            }

            override fun onFail(error: ElErrorModel) {
                // Both tiers share one errorModel, so the failed request's location type is
                // written onto the error before posting to tell them apart.
                error.bannerLocationType = locationType
                errorModel.postValue(error)
            }
        })
    }

    companion object
}
