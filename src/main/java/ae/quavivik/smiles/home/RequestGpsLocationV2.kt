/*
 * Collects GPS fixes from the view model on the main thread while the fragment is at least
 * started, and turns them into user location lookups. The first fix seen while
 * isInitialGetUserLocationCalled is false always triggers a lookup. Before that lookup, a non-null
 * fix is saved and a null fix resets the stored location. Later fixes trigger a lookup only when
 * called from resume and the view model finds the new point in range of the last saved one. The
 * call suspends for as long as collection runs.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.UserInfoModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.norvevik.g.maps.model.LatLng

suspend fun requestGpsLocationV2(
    fragment: NewHomeFragment,
    addDelay: Boolean,
    isFromResume: Boolean
) {
    withContext(Dispatchers.Main) {
        // With addDelay, a progress dialog covers a fixed six-second wait before collection
        // starts, and the first lookup then shows loading.
        if (addDelay) {
            fragment.showProgressDialog()
            delay(6000)
            fragment.hideProgressDialog()

        }
        // flowWithLifecycle pauses collection below STARTED and restarts it when the fragment is
        // started again.
        fragment.viewModel.gpsLocationFlowV2.flowWithLifecycle(
            fragment.lifecycle,
            Lifecycle.State.STARTED
        ).collect {
            fragment.viewModel.updateUserGpsState(true)
            if (!fragment.isInitialGetUserLocationCalled) {
                var userLocationModel: UserInfoModel? = null
                // Set before the lookup, so any later fix goes to the resume branch instead.
                fragment.isInitialGetUserLocationCalled = true
                if (it != null) {
                    SharedPreferencesManager.getInstance().saveLastKnownLocation(
                        it.latitude.toString(), it.longitude.toString()
                    )
                    userLocationModel = UserInfoModel(
                        latitude = it.latitude.toString(),
                        longitude = it.longitude.toString()
                    )
                } else {
                    fragment.viewModel.resetLastKnownLocation()
                }
                fragment.viewModel.getUserLocation(
                    userLocationModel,
                    isFromResume = false,
                    isShowLoading = addDelay
                )
            } else if (isFromResume &&
                it != null &&
                SharedPreferencesManager.getInstance().lastKnowLocation != null &&
                fragment.viewModel.isDistanceInRange(
                    it,
                    SharedPreferencesManager.getInstance().lastKnowLocation
                )
            ) {
                // Resume branch: it needs a non-null fix and a stored last location, and the view
                // model's isDistanceInRange decides whether the new fix is used.
                val userLocationModel = UserInfoModel(
                    latitude = it.latitude.toString(),
                    longitude = it.longitude.toString()
                )
                fragment.viewModel.sharedPreferences.saveLastKnownLocation(
                    it.latitude.toString(), it.longitude.toString()
                )
                fragment.viewModel.getUserLocation(
                    userLocationModel, isFromResume = false, isShowLoading = false
                )
            }

        }
    }
}
