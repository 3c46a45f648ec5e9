/*
 * Callback that receives a clicked banner and its position.
 */
package com.ixtatro.shoppercore.interfaces

import com.ixtatro.shoppercore.model.BannerModel

interface AllBannersClickListener {
    fun onBannerClicked(banner: BannerModel, position: Int)
}
