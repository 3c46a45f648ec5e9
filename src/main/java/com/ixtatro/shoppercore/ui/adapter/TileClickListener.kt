package com.ixtatro.shoppercore.ui.adapter

import com.ixtatro.shoppercore.model.HomeTile

/**
 * Told which home tile was tapped, and where it sits in the list.
 */
interface TileClickListener {
    fun onTitleClicked(homeTile: HomeTile, position: Int)
}
