/*
 * Merges banners fetched earlier with the result of a second request and always delivers the
 * merged set through callback.onSuccess. It clears the manager's call-in-progress flag only after
 * delivery, whether the second request succeeds or fails. On failure only the earlier banners are
 * sent.
 */
package com.ixtatro.shoppercore.webcalls

import com.ixtatro.shoppercore.model.BannerResponse
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.utils.AppUtils

internal class TopSortBannersCallback internal constructor(
    private val topSortBanners: BannerResponse,
    private val callback: MyCallback<BannerResponse>,
    private val manager: RestClientManager
) : MyCallback<BannerResponse>() {

    override fun onFail(error: ElErrorModel) {
        callback.onSuccess(topSortBanners)
        manager.setCallInProgress(false)
    }

    override fun onSuccess(response: BannerResponse) {
        if (!AppUtils.isEmpty(response.banners)) {
            // topSortBanners.banners must not be null here. The earlier banners stay first: 2
            // earlier plus 3 new gives 5 in that order.
            topSortBanners.banners!!.addAll(response.banners!!)
        }
        callback.onSuccess(topSortBanners)
        manager.setCallInProgress(false)
    }
}
