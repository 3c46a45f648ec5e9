/*
 * Forwards a banner request for the given retailer IDs and location type to the shared REST client
 * inherited from BaseRepo.
 */
package com.ixtatro.shoppercore.api_calls

import com.ixtatro.shoppercore.application.BaseRepo
import com.ixtatro.shoppercore.model.BannerResponse
import com.ixtatro.shoppercore.webcalls.MyCallback

class AllBannersApiCall : BaseRepo() {

    fun getAllBanners(
        retailerIDs: String,
        locationType: Int,
        callback: MyCallback<BannerResponse>
    ) = client.getAllBanners(retailerIDs, locationType, callback)

}
