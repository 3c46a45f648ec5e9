/*
 * Offers two ways forward after location permission is refused: detecting the current location or
 * searching for one. LocationPermissionDeniedBottomSheet places LocationPermissionView inside
 * BaseBottomSheet and wraps both button callbacks so each first hides the sheet, then calls the
 * caller's action. LocationPermissionView only lays out an icon, a headline and two buttons, and
 * forwards clicks unchanged.
 */
package ae.quavivik.smiles.ui.addressbook

import ae.quavivik.smiles.basecompose.component.BaseBottomSheet
import ae.quavivik.smiles.basecompose.component.BaseButton
import ae.quavivik.smiles.basecompose.component.BaseOutLinedButton
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_16
import ae.quavivik.smiles.ui.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun LocationPermissionDeniedBottomSheet(
    bottomSheetScaffoldState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
    detectLocation: () -> Unit,
    searchLocation: () -> Unit,
) {
    BaseBottomSheet(
        bottomSheetScaffoldState = bottomSheetScaffoldState,
        coroutineScope = coroutineScope,
        onDismiss = { onDismiss() },
        content = {
            LocationPermissionView(searchLocation = {
                coroutineScope.launch {
                    // hide() suspends until the sheet has closed, so searchLocation runs only
                    // after that; if this coroutine is cancelled during hiding, the callback is
                    // skipped.
                    bottomSheetScaffoldState.hide()
                    searchLocation()
                }
            }, detectLocation = {
                coroutineScope.launch {
                    // Same order as the search path: hide first, then detectLocation in the same
                    // coroutine.
                    bottomSheetScaffoldState.hide()
                    detectLocation()
                }
            })
        }
    )
}

/**
 * Holds no state and never touches the sheet, so whoever supplies the callbacks must close it.
 */
@Composable
fun LocationPermissionView(
    searchLocation: () -> Unit,
    detectLocation: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(color = Color.White)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description marks the icon as decorative for accessibility services.
        Image(
            painterResource(id = R.drawable.location_denied_icon),
            contentDescription = null
        )

        // The title is centred and may wrap to three lines before being cut.
        Text_Headline_M_16(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(id = R.string.location_bottom_sheet_title),
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            maxLines = 3,
            textAlign = TextAlign.Center,
        )

        BaseButton(
            Modifier.padding(top = 16.dp).fillMaxWidth(),
            text = stringResource(id = R.string.detect_current_location),
            onClick = {
                detectLocation()
            },
        )

        // The extra 24dp bottom padding spaces the last button from the sheet's lower edge.
        BaseOutLinedButton(
            Modifier.padding(top = 16.dp, bottom = 24.dp).fillMaxWidth(),
            text = stringResource(id = R.string.search_location),
            onClick = {
                searchLocation()

            }
        )
    }
}
