/*
 * Shows a modal bottom sheet that lists ethnicity options as a radio group and reports the chosen
 * label to the caller. EthnicitiesBottomSheetModal owns the sheet state. The sheet opens expanded
 * and never rests half-expanded. A back press or swipe hides it, while the close icon and a
 * selection clear the optional UserDetailsViewModel flag through updateEthnicitySheet(false).
 * EthnicitiesRadioGroup builds the localized labels and passes the picked one up through its
 * callback.
 */
package ae.quavivik.smiles.login.sections

import ae.quavivik.smiles.login.R
import ae.quavivik.smiles.login.ui.components.RadioGroupOptionsSelection
import ae.quavivik.smiles.login.viewmodels.UserDetailsViewModel
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
@Composable
fun EthnicitiesBottomSheetModal(
    onEthnicitiesSelected: (String) -> Unit,
    viewModel: UserDetailsViewModel? = null
) {
    // The sheet starts Expanded, and confirmValueChange vetoes any move to HalfExpanded, so a drag
    // settles only at Expanded or Hidden.
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Expanded,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded }
    )
    val coroutineScope = rememberCoroutineScope()

    // Back presses are taken only while the sheet is visible. hide() suspends while it animates,
    // so it runs in the remembered scope.
    BackHandler(enabled = sheetState.isVisible) {
        coroutineScope.launch { sheetState.hide() }
    }
    // This is checked on every recomposition, so once a back press or swipe has brought the sheet
    // to Hidden, the view model is told the sheet is closed. It can be told more than once while
    // the sheet stays hidden. Without a view model, nothing is reported.
    if (sheetState.currentValue == ModalBottomSheetValue.Hidden && viewModel != null) {
        viewModel.updateEthnicitySheet(false)
    }

    // The layout's main content lambda is empty, so this composable draws only the sheet itself.
    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(PaddingValues(start = 20.dp, top = 5.dp, end = 20.dp, bottom = 5.dp))
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // This is a grey 45 by 5 dp pill with an empty body, drawn as a drag handle
                    // above the content.
                    Card(
                        modifier = Modifier
                            .width(45.dp)
                            .height(5.dp),
                        shape = RoundedCornerShape(5.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.LightGray)
                    ) {}
                }

                Spacer(modifier = Modifier.height(25.dp))

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.End)
                ) {
                    // With a null contentDescription, the icon has no accessibility label.
                    // Color.Unspecified keeps the drawable's own colours.
                    Icon(
                        painter = painterResource(id = ae.quavivik.smiles.ui.R.drawable.ic_close_btn),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .size(
                                width = 25.dp,
                                height = 30.dp
                            )
                            .clickable {
                                coroutineScope.launch {
                                    // This only clears the view model flag and does not animate
                                    // sheetState, so without a view model the tap has no effect.
                                    viewModel?.updateEthnicitySheet(false)
                                }
                            },
                        tint = Color.Unspecified
                    )
                }

                Spacer(modifier = Modifier.height(26.dp))

                EthnicitiesRadioGroup(
                    onEthnicitiesSelected = {
                        coroutineScope.launch {
                            // The caller's callback runs first and the flag is cleared afterwards,
                            // in order, inside one coroutine.
                            onEthnicitiesSelected(it)
                            viewModel?.updateEthnicitySheet(false)
                        }
                    }
                )

                Spacer(modifier = Modifier.height(10.dp))
                
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // This is a black 135 by 5 dp bar with an empty body, drawn at the foot of the
                    // sheet.
                    Card(
                        modifier = Modifier
                            .width(135.dp)
                            .height(5.dp),
                        shape = RoundedCornerShape(5.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.Black)
                    ) {}
                }

            }
        },
        modifier = Modifier
            .fillMaxWidth(),
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp
        ),
        sheetElevation = 5.dp,
        sheetBackgroundColor = Color.White
    ) {
    }
}

/**
 * This builds the option list and forwards whichever entry RadioGroupOptionsSelection reports as
 * selected.
 */
@Composable
fun EthnicitiesRadioGroup(
    onEthnicitiesSelected: (String) -> Unit
) {
    val context = LocalContext.current
    // The labels are resolved from string resources in the current locale, and their order is the
    // display order. The string passed upward is therefore the shown text, not a fixed key, and it
    // differs between languages.
    val listOfOptions = listOf(
        context.getString(R.string.ethnicities_white_caucusian),
        context.getString(R.string.ethnicities_black),
        context.getString(R.string.ethnicities_east_asian),
        context.getString(R.string.ethnicities_south_asian),
        context.getString(R.string.ethnicities_middle_eastern),
        context.getString(R.string.ethnicities_african),
        context.getString(R.string.ethnicities_hispanic),
        context.getString(R.string.ethnicities_indegenous),
        context.getString(R.string.ethnicities_other)
    )

    Column(
        modifier = Modifier.wrapContentSize()
    ) {
        // The whole list goes in as mItems, and each selection change is forwarded unchanged to
        // onEthnicitiesSelected.
        RadioGroupOptionsSelection(
            mItems = listOfOptions,
            state = null,
            onSelectionChange = { onEthnicitiesSelected(it) }
        )
    }
}
