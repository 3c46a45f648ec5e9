/*
 * Shows a modal bottom sheet for picking one of three gender options. GenderSelectionBottomSheet
 * opens already expanded and stacks a drag handle, a close icon, GenderRadioGroup and a bottom
 * bar. A choice goes first to onGenderSelected and then to the view model's
 * updateGenderSheet(false). GenderRadioGroup builds the option labels from string resources and
 * passes them, with the caller's MutableState, to RadioGroupOptionsSelection, forwarding each
 * selection. The caller owns the selected value, while the view model flag is cleared on close, on
 * selection, or once the sheet settles at Hidden.
 */
package ae.quavivik.smiles.login.sections

import ae.quavivik.smiles.login.R
import ae.quavivik.smiles.login.ui.components.RadioGroupOptionsSelection
import ae.quavivik.smiles.login.viewmodels.UserDetailsViewModel
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
fun GenderRadioGroup(
    selectedItem: MutableState<String>?,
    onSelectionChange: (String) -> Unit
) {
    val context = LocalContext.current
    // Options appear in this order, and because they are resource strings, their text follows the
    // device locale.
    val optionList = listOf(
        context.getString(R.string.gender_male),
        context.getString(R.string.gender_female),
        context.getString(R.string.not_say_gender)
    )

    Column(Modifier.wrapContentSize()) {

        RadioGroupOptionsSelection(
            mItems = optionList,
            state = selectedItem
        ) {
            onSelectionChange(it)
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GenderSelectionBottomSheet(
    onGenderSelected: (String) -> Unit,
    viewModel: UserDetailsViewModel? = null,
    selectedItem: MutableState<String>? = null
) {
    // The confirmStateChange check refuses any move into Expanded. The sheet starts expanded
    // because that is its initial value, not a transition, but once dragged down or hidden it
    // cannot be dragged back open.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        confirmStateChange = { it != ModalBottomSheetValue.Expanded }
    )

    val scope = rememberCoroutineScope()
    // This runs on every recomposition while the sheet is Hidden, so a swipe, scrim tap or back
    // press also clears the view model flag. The call may repeat across recompositions.
    if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
        viewModel?.updateGenderSheet(false)
    }

    // Back is intercepted only while the sheet is visible. hide() is a suspend animation, so it
    // needs the coroutine scope, and reaching Hidden then triggers the check above.
    BackHandler(sheetState.isVisible) {
        scope.launch { sheetState.hide() }
    }

    val myCustomShape = RoundedCornerShape(
        topStart = 16.dp,
        topEnd = 16.dp
    )

    // The empty content means the layout draws only the sheet and its scrim over whatever the
    // caller has already drawn.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        content = {},
        sheetContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 20.dp, vertical = 5.dp)
            ) {
                //top indicator
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentAlignment = Alignment.Center
                ) {

                    // This is the decorative drag handle, a 45 by 5 dp grey bar built from an
                    // empty Card.
                    Card(
                        modifier = Modifier
                            .width(45.dp)
                            .height(5.dp),
                        shape = RoundedCornerShape(5.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.LightGray),
                        content = {}
                    )

                }

                Spacer(modifier = Modifier.height(25.dp))


                //close icon
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.End)
                ) {
                    // Tapping the close icon does not animate the sheet. It only clears the view
                    // model flag, leaving removal to whatever observes that flag. An Unspecified
                    // tint keeps the drawable's own colours.
                    Icon(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .size(width = 25.dp, height = 30.dp)
                            .clickable(
                                role = Role.Button
                            ) { scope.launch { viewModel?.updateGenderSheet(false) } },
                        painter = painterResource(id = R.drawable.ic_close_btn),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }


                Spacer(modifier = Modifier.height(26.dp))


                GenderRadioGroup(selectedItem = selectedItem) {
                    // onGenderSelected runs before the flag is cleared, so the caller receives the
                    // choice first. With a null viewModel the sheet stays open after a selection.
                    scope.launch {
                        onGenderSelected.invoke(it)
                        viewModel?.updateGenderSheet(false)
                    }
                }


                Spacer(modifier = Modifier.height(10.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // This is a decorative 135 by 5 dp black bar at the bottom of the sheet, with
                    // no click handling.
                    Card(
                        modifier = Modifier
                            .width(135.dp)
                            .height(5.dp),
                        shape = RoundedCornerShape(5.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.Black),
                        content = {}
                    )
                }
            }
        },

        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding(),
        sheetShape = myCustomShape,
        sheetBackgroundColor = Color.White,
        sheetElevation = 5.dp
    )


}
