package com.ixtatro.shoppercore.model

/**
 * Banners loaded for one banner location, as posted to the screens.
 */
class BannerObserver(val bannerLocation: Int, val bannersModels: ArrayList<BannerModel>)
