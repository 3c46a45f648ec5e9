/*
 * Shows a bottom sheet saying the user's location could not be detected, and offers two ways
 * forward: try automatic detection again or pick a saved address. Sheet state, coroutine scope and
 * dismissal go straight to BaseBottomSheet. Each button only calls the caller's lambda, so nothing
 * here hides the sheet when a button is pressed.
 */
package ae.quavivik.smiles.ui.addressbook

import ae.quavivik.smiles.basecompose.component.BaseBottomSheet
import ae.quavivik.smiles.basecompose.component.BaseOutLinedButton
import ae.quavivik.smiles.basecompose.component.BaseButton
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_16
import ae.quavivik.smiles.ui.R
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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

/**
 * The caller owns the sheet state and must open the sheet. The caller also decides whether to
 * close it after autoDetect or chooseFromSavedLocation runs.
 */
@Composable
fun AutoDetectLocationBottomSheet(
    bottomSheetScaffoldState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
    autoDetect: () -> Unit,
    chooseFromSavedLocation: () -> Unit
) {
    BaseBottomSheet(
        bottomSheetScaffoldState = bottomSheetScaffoldState,
        coroutineScope = coroutineScope,
        content = {
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The image is decorative, so contentDescription is null and screen readers skip
                // it. The headline below carries the message.
                Image(
                    painter = painterResource(id = R.drawable.location_denied_icon),
                    contentDescription = null
                )
                // Centred, bold text limited to three lines, so a long translation of the message
                // does not push the buttons down without bound.
                Text_Headline_M_16(
                    text = stringResource(R.string.oops_we_are_unable_to_detect_your_location_at_the_moment),
                    modifier = Modifier.padding(top = 16.dp),
                    color = Color.Black,
                    textAlign = TextAlign.Center,
                    maxLines = 3,
                    fontWeight = FontWeight.Bold
                )
                // The filled button is the main action (retry detection), and the outlined one
                // below is the alternative. Each has 16dp top padding to keep the spacing even.
                BaseButton(
                    text = stringResource(R.string.automatically_detect),
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    onClick = { autoDetect() }
                )
                // The 24dp bottom padding keeps the last button clear of the sheet's lower edge.
                BaseOutLinedButton(
                    text = stringResource(R.string.choose_from_saved_address),
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 24.dp)
                        .fillMaxWidth(),
                    onClick = { chooseFromSavedLocation() }
                )

            }

        },
        onDismiss = { onDismiss() }
    )

}
