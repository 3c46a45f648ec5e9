/*
 * Wraps the city search bottom sheet as a callable that takes a ModalBottomSheetState, so it can
 * be passed around as a plain function. Each call finds the hosting activity's root content view
 * and attaches a sheet there, built from the constructor's sheet state, scope and city selection
 * callback.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.basecompose.component.addBottomSheetToView
import ae.quavivik.smiles.core.models.mamba.getcities.City
import ae.quavivik.smiles.utils.findActivity

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope

/**
 * Shows the city search bottom sheet over the activity's content view.
 */
class CitiesSheetAction(
    private val modalBottomSheetState: ModalBottomSheetState,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val onCitySelected: (City) -> Unit
) : (ModalBottomSheetState) -> Unit {
    override fun invoke(sheetState: ModalBottomSheetState) {
        context.findActivity().findViewById<View>(android.R.id.content)
            .apply {
                // The content view is cast to ViewGroup, so a root that is not a ViewGroup throws
                // ClassCastException here.
                addBottomSheetToView(modalBottomSheetState, this as ViewGroup) {
                    getSheetContent(this, HomeBottomSheetType.SEARCH_CITIES, CitiesSheetBody(modalBottomSheetState, coroutineScope, onCitySelected))
                }
            }
    }
}
