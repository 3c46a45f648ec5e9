/*
 * Shows a modal bottom sheet that lists players as bordered rows, each with a name and a radio
 * button, and records which player the user picks. A tap on a row or on its radio button writes
 * the name to a local remembered value, then to the mutable fields of the shared PlayersListState,
 * then passes the player to onSelectItem, and last calls hideBottomSheet. The radio mark is
 * matched by player name, so the first mark comes from the state's selectedPlayer and later marks
 * come from the local value. Hiding runs on a coroutine scope tied to this composition.
 */
package ae.quavivik.smiles.mancity.ui.preenroll

import ae.quavivik.smiles.basecompose.component.BaseBottomSheet
import ae.quavivik.smiles.basecompose.component.BaseRadioButton
import ae.quavivik.smiles.basecompose.component.Text_Body_N_17
import ae.quavivik.smiles.core.models.mancity.Player
import ae.quavivik.smiles.mancity.ui.states.PlayersListState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Renders the sheet's content; the caller keeps bottomSheetScaffoldState and decides when the
 * sheet opens, while this composable only closes it after a pick.
 */
@Composable
fun PlayersBottomSheet(
    bottomSheetScaffoldState: ModalBottomSheetState,
    playersListState: PlayersListState,
    onSelectItem: (Player) -> Unit
) {
    // This scope is cancelled when the composable leaves composition, so a hide launched on it
    // stops with the sheet; it is shared with BaseBottomSheet and hideBottomSheet.
    val coroutineScope = rememberCoroutineScope()
    val defaultItem = if (playersListState.selectedPlayer != null) playersListState.selectedPlayer?.playerName.toString() else ""
    // remember has no key, so defaultItem is read only on first composition; a later outside
    // change to selectedPlayer does not move the mark while this stays composed.
    val selectedItemState = remember { mutableStateOf(defaultItem) }
    val listState = rememberLazyListState()
    // onDismiss does nothing, so a dismissal without a tap leaves both the local value and
    // PlayersListState unchanged.
    BaseBottomSheet(
        bottomSheetScaffoldState = bottomSheetScaffoldState,
        coroutineScope = coroutineScope,
        content = {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.9f)
                    .padding(start = 8.dp, end = 8.dp)
                    .background(Color.White)
                    .padding(PaddingValues(start = 16.dp, top = 5.dp, end = 16.dp)),
                state = listState
            ) {
                item { }
                // With a null list the column shows only the empty item above and no rows.
                if (playersListState.players != null) {
                    val playersList = playersListState.players
                    // The !! relies on the null check above; a property of another class cannot be
                    // smart-cast, so the check alone does not make the value non-null.
                    items(items = playersList!!) { item ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(70.dp)
                                .padding(bottom = 16.dp)
                                .border(
                                    ButtonDefaults.outlinedBorder,
                                    shape = RoundedCornerShape(10.dp)
                                )
                                .selectable(
                                    selected = false,
                                    onClick = {}
                                )
                                .clickable {
                                    // The local value is set first so the radio marks redraw; the
                                    // shared fields are set before onSelectItem, so the callback
                                    // already sees the new selection, and the sheet is hidden
                                    // last.
                                    selectedItemState.value = item.playerName ?: ""

                                    playersListState.defaultSelectedPlayer =
                                        item.playerName ?: ""
                                    playersListState.defaultSelectedPlayerId = item.playerId.toString()
                                    playersListState.selectedPlayer = item
                                    onSelectItem(item)
                                    hideBottomSheet(coroutineScope, bottomSheetScaffoldState)
                                },
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text_Body_N_17(
                                modifier = Modifier.padding(
                                    start = 15.dp,
                                    top = 12.5.dp,
                                    end = 10.dp,
                                    bottom = 12.5.dp
                                ),
                                text = item.playerName ?: "",

                                )
                            // selected compares names, so two players with the same name are both
                            // marked, and a player with a null name is marked once the local value
                            // is empty.
                            BaseRadioButton(
                                modifier = Modifier
                                    .size(30.dp)
                                    .padding(
                                        top = 10.dp,
                                        end = 10.dp,
                                        bottom = 10.dp
                                    ),
                                selected = item.playerName == selectedItemState.value,
                                onClick = {

                                    selectedItemState.value = item.playerName ?: ""

                                    playersListState.defaultSelectedPlayer =
                                        item.playerName ?: ""
                                    playersListState.defaultSelectedPlayerId = item.playerId.toString()
                                    playersListState.selectedPlayer = item
                                    onSelectItem(item)
                                    hideBottomSheet(coroutineScope, bottomSheetScaffoldState)
                                }
                            )
                        }
                    }
                }
            }
        },
        onDismiss = {}
    )
}

/**
 * Returns at once; the hide animation runs in the launched coroutine because hide is a suspend
 * call.
 */
fun hideBottomSheet(
    coroutineScope: CoroutineScope,
    bottomSheetScaffoldState: ModalBottomSheetState
) {
    coroutineScope.launch {
        // The hide call is skipped when the sheet is not visible.
        if( bottomSheetScaffoldState.isVisible )
        bottomSheetScaffoldState.hide()
    }
}
