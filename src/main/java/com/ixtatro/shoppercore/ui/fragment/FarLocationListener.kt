/*
 * Handles the two answers to the far-location dialog, logging each choice together with the
 * location; only the change choice also sends code 2 to the home page's callback.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.location.Location
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.interfaces.FarLocationDialogListener

internal class FarLocationListener(
    private val homePage: HomePageFragment,
    private val location: Location
) : FarLocationDialogListener {
    override fun onChangeLocation() {
        homePage.mCallback.onHandle(2)
        EventLoggerFactory.changeLocationFar(location)
    }

    override fun onDoNotChange() {
        EventLoggerFactory.dontChangeLocationFar(location)
    }
}
