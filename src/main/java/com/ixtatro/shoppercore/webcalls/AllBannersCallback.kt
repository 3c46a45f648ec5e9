/*
 * Turns an ad-auction response into a BannerResponse, making one BannerModel per winner whose
 * first asset URL has not already appeared earlier in the same response. Each winner's id string
 * is parsed as JSON for its brands, categories and locations, and its first asset gives the image
 * URL. A network failure, an unsuccessful status or a null body all end in onSuccess with an empty
 * banners list, so onFail is never called from here. For home banners the built response goes to
 * manager.getBannersFromServer along with the caller's callback; otherwise it is delivered
 * directly.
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
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AllBannersCallback internal constructor(
    private val isHomeBanners: Boolean,
    private val manager: RestClientManager,
    private val retailerIDs: String,
    private val locationType: Int,
    private val callback: MyCallback<BannerResponse>
) :
    Callback<TopSortResponse> {

    /**
     * Failure is reported as success with an empty list.
     */
    override fun onFailure(call: Call<TopSortResponse>, t: Throwable) {
        val response = BannerResponse()
        response.banners = ArrayList()
        callback.onSuccess(response)
    }

    override fun onResponse(call: Call<TopSortResponse>, response: Response<TopSortResponse>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            val finalResponse = BannerResponse()
            finalResponse.banners = ArrayList()
            // Holds the image URLs already used, so repeats are caught only within this one
            // response.
            var imagesList: ArrayList<String?> = ArrayList()
            for (resultsModel in body.results) {
                for (model in resultsModel.winners) {

                    val modal = BannerModel()
                    modal.resolvedBidId = model.resolvedBidId
                    // A winner is kept if it has no asset, or if its first asset URL is new; two
                    // winners sharing URL X give one banner. Winners with no asset are never
                    // treated as repeats.
                    if (AppUtils.isEmpty(model.asset) || !imagesList.contains((model.asset[0] as WinnerAssetModel).url)) {
                        var sortModel: TopSortBannerDataModel
                        // Any exception while parsing falls back to a default model, so the winner
                        // still yields a banner.
                        try {
                            sortModel = Gson().fromJson(
                                model.id,
                                TopSortBannerDataModel::class.java
                            )
                        } catch (e: Exception) {
                            sortModel = TopSortBannerDataModel()
                        }


                        var brandsList: ArrayList<BannersDataModel> = ArrayList()

                        // With no brands, the vendor becomes the only brand; this changes
                        // sortModel.brands itself, so brandIDs below also hold the vendor.
                        if (AppUtils.isEmpty(sortModel.brands)) {
                            sortModel.brands.add(sortModel.vendor)
                        }

                        if (!AppUtils.isEmpty(sortModel.brands)) {
                            for (brand in sortModel.brands) {
                                val brandModel = BannersDataModel()
                                // Each brand string must parse as an Int because toInt throws
                                // otherwise and nothing here catches it; for example brand "42"
                                // gives id 42 and slug top-sort-brand-42.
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
                            // Same as for brands: category "7" gives id 7 and slug
                            // top-sort-brand-7, with an empty name.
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


                        // The raw string lists are kept next to the converted models.
                        modal.brandIDs = sortModel.brands
                        modal.categoryIDs = sortModel.categories
                        // Only the first location is used: ["3","5"] gives storeTypes [3]; with no
                        // locations storeTypes is left unset.
                        if (sortModel.locations.isNotEmpty()) {
                            var list = java.util.ArrayList<Int>()
                            list.add(sortModel.locations[0].toInt())
                            modal.storeTypes = list
                        }
                        // The URL is recorded only after the banner is built, so only later
                        // winners with the same URL are skipped.
                        if (!AppUtils.isEmpty(model.asset)) {
                            modal.imageUrl = (model.asset[0] as WinnerAssetModel).url
                            imagesList.add((model.asset[0] as WinnerAssetModel).url)
                        }
                        finalResponse.banners?.add(modal)

                    }
                }
            }

            // For home banners nothing is delivered here; the response and the caller's callback
            // go to getBannersFromServer.
            if (isHomeBanners) {
                manager.getBannersFromServer(retailerIDs, locationType, finalResponse, callback)
            } else {
                callback.onSuccess(finalResponse)
            }
        } else {
            // An unsuccessful status or a null body gives an empty list through onSuccess.
            val response = BannerResponse()
            response.banners = ArrayList()
            callback.onSuccess(response)
        }
    }
}
