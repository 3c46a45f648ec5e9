/*
 * Builds banners from one ad-auction response, as AllBannersCallback does, but stores them in
 * lists and URL sets that belong to the manager. These are manager.multiBanners and
 * manager.multiBannersAssets, both keyed by locationType, and both entries must exist before a
 * response arrives because each lookup uses !!. Because that state outlives this callback,
 * repeated image URLs are skipped across every response collected for the same locationType, not
 * just within one. When the shared isAllTypesConsumed flag is set, the collected list goes on to
 * getBannersFromServer; otherwise another round is started through getHomePageBanners. Failures
 * deliver an empty list through onSuccess.
 */
package com.ixtatro.shoppercore.webcalls

import com.ixtatro.shoppercore.model.BannerModel
import com.ixtatro.shoppercore.model.BannerResponse
import com.ixtatro.shoppercore.model.BannersDataModel
import com.ixtatro.shoppercore.topsort.response.TopSortBannerDataModel
import com.ixtatro.shoppercore.topsort.response.TopSortResponse
import com.ixtatro.shoppercore.topsort.response.WinnerAssetModel
import com.ixtatro.shoppercore.utils.AppUtils
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class HomePageBannersCallback internal constructor(
    private val isAllTypesConsumed: Ref.BooleanRef,
    private val manager: RestClientManager,
    private val locationType: Int,
    private val retailerIDs: String,
    private val callback: MyCallback<BannerResponse>,
    private val isStorePageBanners: Boolean
) :  Callback<TopSortResponse> {

    /**
     * Failure delivers an empty list, not the banners already collected in the manager.
     */
    override fun onFailure(call: Call<TopSortResponse>, t: Throwable) {
        val response = BannerResponse()
        response.banners = ArrayList()
        callback.onSuccess(response)
    }

    override fun onResponse(call: Call<TopSortResponse>, response: Response<TopSortResponse>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {

            // Every map lookup below uses this key.
            val locationType: Int = this@HomePageBannersCallback.locationType
            for (resultsModel in body.results) {
                for (model in resultsModel.winners) {
                    val modal = BannerModel()
                    modal.resolvedBidId = model.resolvedBidId
                    // Repeats are checked against the manager's URL set for this locationType, so
                    // a URL collected in an earlier round excludes the winner here too; winners
                    // with no asset are always kept.
                    if (AppUtils.isEmpty(model.asset) || !manager.multiBannersAssets[locationType]!!.contains((model.asset[0] as WinnerAssetModel).url)) {
                        var sortModel: TopSortBannerDataModel
                        try {
                            sortModel = Gson().fromJson(
                                model.id,
                                TopSortBannerDataModel::class.java
                            )
                        } catch (e: Exception) {
                            // Parse errors give a default model, so the winner is still turned
                            // into a banner.
                            sortModel = TopSortBannerDataModel()
                        }


                        var brandsList: ArrayList<BannersDataModel> = ArrayList()

                        if (AppUtils.isEmpty(sortModel.brands)) {
                            // The vendor becomes the only brand when brands is empty, and it also
                            // ends up in brandIDs.
                            sortModel.brands.add(sortModel.vendor)
                        }

                        if (!AppUtils.isEmpty(sortModel.brands)) {
                            for (brand in sortModel.brands) {
                                val brandModel = BannersDataModel()
                                // Brand and category strings must be numeric for toInt; for
                                // example "42" gives id 42 and slug top-sort-brand-42.
                                brandModel.id = brand.toInt()
                                brandModel.name = ""
                                brandModel.slug = "top-sort-brand-${brand}"
                                brandsList.add(
                                    brandModel
                                )
                            }
                        }
                        modal.brands = brandsList


                        var categoriesList: ArrayList<BannersDataModel> = ArrayList()
                        if (!AppUtils.isEmpty(sortModel.categories)) {
                            for (category in sortModel.categories) {
                                val model = BannersDataModel()
                                model.id = category.toInt()
                                model.name = ""
                                model.slug = "top-sort-brand-${category}"
                                categoriesList.add(
                                    model
                                )
                            }
                        }
                        modal.categories = categoriesList


                        modal.brandIDs = sortModel.brands
                        modal.categoryIDs = sortModel.categories
                        // Only the first location is used, so ["3","5"] gives storeTypes [3].
                        if (sortModel.locations.isNotEmpty()) {
                            var list = java.util.ArrayList<Int>()
                            list.add(sortModel.locations[0].toInt())
                            modal.storeTypes = list
                        }
                        if (!AppUtils.isEmpty(model.asset)) {
                            modal.imageUrl = (model.asset[0] as WinnerAssetModel).url
                            // Recording the URL in the shared set stops it from being added again
                            // in this or a later round.
                            manager.multiBannersAssets[locationType]!!.add(
                                (model.asset[0] as WinnerAssetModel).url
                            )
                        }
                        // Appends to the manager's list, so banners from earlier rounds for this
                        // locationType stay in place.
                        manager.multiBanners[locationType]!!.add(modal)
                    }
                }
            }

            // The flag is a shared BooleanRef read when the response arrives, so its current value
            // decides whether this is the last round.
            if (isAllTypesConsumed.element) {
                val finalResponse = BannerResponse()
                // The cast reuses the manager's list object itself, so later changes to
                // finalResponse.banners also change manager.multiBanners.
                finalResponse.banners = manager.multiBanners[locationType] as java.util.ArrayList<BannerModel>?

                manager.getBannersFromServer(retailerIDs, locationType, finalResponse, callback)
            } else {
                // Not the last round: the caller's callback is passed on, and nothing is delivered
                // from this call.
                manager.getHomePageBanners(
                    retailerIDs,
                    locationType,
                    true, isStorePageBanners, callback
                )
            }
        } else {
            // An unsuccessful status or a null body gives an empty list, dropping what was
            // collected.
            val response = BannerResponse()
            response.banners = ArrayList()
            callback.onSuccess(response)
        }
    }
}
