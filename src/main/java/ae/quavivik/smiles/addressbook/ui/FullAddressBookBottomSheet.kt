/*
 * Shows a modal bottom sheet telling the user the address book is full. It has a title, a message,
 * and an OK button. The caller owns the sheet state and the coroutine scope, so the caller decides
 * when the sheet is shown. The OK button closes the sheet through that same state. Dismissal is
 * reported back through onDismiss, which is handed to BaseBottomSheet.
 */
package ae.quavivik.smiles.addressbook.ui

import ae.quavivik.smiles.addressbook.R
import ae.quavivik.smiles.basecompose.component.BaseBottomSheet
import ae.quavivik.smiles.basecompose.component.BaseContainedButton
import ae.quavivik.smiles.basecompose.component.Text_Headline_L_13
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_17
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * coroutineScope must still be active while the sheet is visible, because the OK button launches
 * the hide animation on it.
 */
@Composable
fun FullAddressBookBottomSheet(
    bottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit
) {

    BaseBottomSheet(
        bottomSheetScaffoldState = bottomSheetState,
        coroutineScope = coroutineScope,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.White)
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text_Headline_M_17(
                    text = stringResource(id = R.string.address_book_full_title)
                )
                Text_Headline_L_13(
                    modifier = Modifier
                        .padding(top = 8.dp),
                    text = stringResource(id = R.string.address_book_full_message),
                    color = colorResource(id = R.color.sub_header_color),
                    maxLines = 10
                )
                // The label is resolved here, in composable context, and passed to the button as a
                // plain string.
                val btnTxt: String =
                    stringResource(id = R.string.txt_ui_okay)
                BaseContainedButton(
                    modifier = Modifier
                        .padding(
                            top = 24.dp,
                            bottom = 5.dp
                        )
                        .height(48.dp)
                        .fillMaxWidth(),
                    text = btnTxt,
                    onClick = {
                        coroutineScope.launch {
                            // hide() suspends while the sheet animates closed, so it runs in a
                            // launched coroutine. The click itself never calls onDismiss directly.
                            bottomSheetState.hide()
                        }
                    }
                )
            }
        },
        onDismiss = { onDismiss() }
    )

}
