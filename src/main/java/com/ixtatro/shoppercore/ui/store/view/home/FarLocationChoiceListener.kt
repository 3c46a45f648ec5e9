/*
 * Reacts to the user's answer in a far-location dialog. Either answer logs an event carrying the
 * location. Choosing to change also signals the fragment's callback with code 2 before logging.
 */
package com.ixtatro.shoppercore.ui.store.view.home

import android.location.Location
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.interfaces.FarLocationDialogListener

class FarLocationChoiceListener(
    private val fragment: HomeStoreFragment,
    private val location: Location
) : FarLocationDialogListener {

    override fun onChangeLocation() {
        fragment.mCallback.onHandle(2)
        EventLoggerFactory.changeLocationFar(location)
    }

    override fun onDoNotChange() {
        EventLoggerFactory.dontChangeLocationFar(location)
    }
}
