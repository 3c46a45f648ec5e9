package com.ixtatro.shoppercore.bus.event

import com.ixtatro.shoppercore.model.BannerModel

/**
 * A banner from any banner list (slider, searches, Topsort) was tapped at the given position.
 */
class AllBannerSelected(val banner: BannerModel, val position: Int)
