/*
 * Composable that renders the shared AppToolBar with a white center-aligned top bar,
 * filterScreenTab tint and the caller's title and back-arrow options.
 */
package ae.quavivik.smiles.addressbook.ui

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.theme.filterScreenTab
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun AddressBookToolbar(
    title: String,
    isShowBackArrow: Boolean = true,
    isShowOldBackArrow: Boolean = false,
    onBackPress: () -> Unit
) {

    // onBackPress is passed as onBackPressed; by default the back arrow shows and the old arrow
    // does not.
    AppToolBar(
        title = title,
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.White),
        onBackPressed = onBackPress,
        isShowBackArrow = isShowBackArrow,
        isShowOldBackArrow = isShowOldBackArrow,
        tintColor = filterScreenTab
    )

}
