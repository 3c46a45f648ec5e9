/*
 * Wraps a players bottom sheet in a function object. When invoked, it attaches the sheet built
 * from the constructor's sheet state and players list to the hosting activity's screen. The
 * sheet's callback writes into the shared favourite-player state.
 */
package ae.quavivik.smiles.mancity.ui.preenroll

import ae.quavivik.smiles.basecompose.component.addBottomSheetToView
import ae.quavivik.smiles.mancity.ui.states.PlayersListState
import ae.quavivik.smiles.utils.findActivity

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

class BottomSheetHost(private val modalBottomSheetState: ModalBottomSheetState,
                      private val context: Context,
                      private val playersListScreen: PlayersListState,
                      private val favManCityPlayer: MutableState<String>) : ((ModalBottomSheetState) -> Unit) {

    override fun invoke(it: ModalBottomSheetState) {
        // Takes the activity's content root so the sheet is layered over the whole screen; the
        // cast in the next call throws if this view is not a ViewGroup.
        val view = context.findActivity().findViewById<View>(android.R.id.content)
        addBottomSheetToView(modalBottomSheetState, view as ViewGroup) {
            // Any selection resets the favourite player to the list's default selection
            PlayersBottomSheet(modalBottomSheetState, playersListScreen) {
                favManCityPlayer.value = playersListScreen.defaultSelectedPlayer
            }
        }
    }
}
