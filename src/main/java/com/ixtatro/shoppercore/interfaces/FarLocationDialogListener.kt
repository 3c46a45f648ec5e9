package com.ixtatro.shoppercore.interfaces

/**
 * The two answers of the far-location dialog: change or keep.
 */
interface FarLocationDialogListener {
    fun onChangeLocation()
    fun onDoNotChange()
}
