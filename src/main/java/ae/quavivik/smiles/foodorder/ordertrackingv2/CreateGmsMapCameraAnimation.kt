/*
 * Builds a camera update from the stored position and, when invokeSuspend runs, animates the
 * compose map state to it over one second.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState

/**
 * Animates camera for GMS map (CameraPositionState).
 */
class CreateGmsMapCameraAnimation(
    private val state: CameraPositionState,
    private val cameraPosition: CameraPosition
) {
    suspend fun invokeSuspend() {
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
        // The duration is in milliseconds, so 1_000 gives a one-second animation.
        state.animate(cameraUpdate, 1_000)
    }
}
