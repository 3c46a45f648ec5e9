/*
 * Shows a bottom sheet that asks the user to confirm deleting one saved address. The caller
 * supplies the sheet state and coroutine scope, which go straight to BaseBottomSheet. Each button
 * only invokes a caller callback, so nothing here deletes the address or closes the sheet itself.
 */
package ae.quavivik.smiles.addressbook.ui

import ae.quavivik.smiles.addressbook.R
import ae.quavivik.smiles.basecompose.component.BaseBottomSheet
import ae.quavivik.smiles.basecompose.component.BaseContainedButton
import ae.quavivik.smiles.basecompose.component.BaseOutLinedButton
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_16
import ae.quavivik.smiles.basecompose.theme.newColorSubtitle
import ae.quavivik.smiles.core.models.mamba.getalladdresses.UserAddress
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * The opt-in is required because ModalBottomSheetState belongs to Material's experimental API. The
 * userAddress given here is the one handed back on delete.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DeleteAddressConfirmationSheet(
    userAddress: UserAddress,
    bottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    onDeleteClicked: (UserAddress) -> Unit,
    onKeepClicked: () -> Unit
) {
    // onDismiss is an empty lambda, so dismissing the sheet tells the caller nothing; only the two
    // buttons report a choice.
    BaseBottomSheet(
        bottomSheetScaffoldState = bottomSheetState,
        coroutineScope = coroutineScope,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription marks the image as decorative for accessibility
                // services, leaving the headline below to carry the meaning.
                Image(
                    painter = painterResource(id = R.drawable.ic_delete_address_confirm),
                    contentDescription = null,
                    modifier = Modifier.size(90.dp)
                )

                // A null nickname is formatted as an empty string, so the message still renders,
                // just without a name in the placeholder.
                Text_Headline_M_16(
                    text = stringResource(id = R.string.delete_address, userAddress.nickname ?: ""),
                    modifier = Modifier.padding(top = 16.dp),
                    color = newColorSubtitle
                )

                // Passes back the same userAddress the sheet was built with, so the caller learns
                // which address to delete without tracking the selection separately.
                BaseContainedButton(
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .height(48.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.yes_delete),
                    onClick = {
                        onDeleteClicked(userAddress)
                    },
                )

                // The keep action carries no address, since declining needs no data from the
                // sheet.
                BaseOutLinedButton(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .height(48.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.no_keep_it),
                    onClick = { onKeepClicked() }
                )
            }
        },
        onDismiss = { }
    )
}
