/*
 * Renders the manage-addresses screen in Compose. ManageAddressesScreen builds a white Scaffold
 * with a back-arrow toolbar and a snackbar host, then hands the scaffold padding, the UI state and
 * the address callbacks to BodyContent. BodyContent shows a shimmer while addresses load, and
 * afterwards an edit header and a lazy list of address rows. Whether the edit button shows, and
 * whether a row may be deleted, both depend on the selected address, fine-location permission and
 * the device location setting. A true onDeleteAddressSuccess flag in the state triggers its
 * callback and a one-off confirmation snackbar.
 */
package ae.quavivik.smiles.addressbook.ui

import ae.quavivik.smiles.addressbook.R
import ae.quavivik.smiles.addressbook.uicomponents.ListItemAddress
import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.core.models.mamba.getalladdresses.UserAddress
import android.Manifest
import android.content.pm.PackageManager
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.location.LocationManagerCompat
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.huawei.hms.framework.common.ContextCompat
import kotlinx.coroutines.launch

@Composable
private fun BodyContent(
    values: PaddingValues,
    uiState: UserAddressesUiStates,
    onEditAddressesClicked: () -> Unit,
    onEditAddressClicked: (c: UserAddress) -> Unit,
    onDeleteAddressClicked: (c: UserAddress) -> Unit,
) {

    // This is null when the composition's context is not an Activity. In that case the permission
    // and location checks below are skipped, and only whether the list is empty decides.
    val context = LocalContext.current as? Activity

    // The background comes before the padding in the modifier chain, so white fills the whole
    // area, including the scaffold insets.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(values), verticalArrangement = Arrangement.Top
    ) {

        if (uiState.isLoadingAllAddressApi) {
            SavedAddressesShimmer(modifier = Modifier.padding(top = 20.dp))
        } else {
            // The edit button shows when there is at least one address and one of three things
            // holds: no address is selected, there are two or more addresses, or the single
            // address is the selected one with permission and location services both on. Example:
            // one address that is selected, with permission granted and location off, gives false,
            // so the button is hidden. Adding a second address makes it true.
            val isLocationSelect = if (context != null) {
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                uiState.addresses != null &&
                        uiState.addresses!!.isNotEmpty() && (uiState.selectedAddress == null || uiState.addresses!!.size > 1 ||
                        (uiState.addresses!!.size == 1 && uiState.selectedAddress.addressId == uiState.addresses!![0].addressId && ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) && context.let { LocationManagerCompat.isLocationEnabled(locationManager) }))
            } else {
                uiState.addresses != null &&
                        uiState.addresses!!.isNotEmpty()
            }

           SavedAddressWithEdit(
                inEditMode = uiState.inEditMode,
                showEditButton = isLocationSelect,
                onEditClicked = { onEditAddressesClicked() },
            )

            // The row count falls back to 0 when addresses is null, and each row reads its address
            // by index from the state.
            LazyColumn(content = {
                items(uiState.addresses?.size ?: 0) {
                    // isSelected is fixed at false, so no row is highlighted here. A tap forwards
                    // the row's address for editing and a delete tap forwards it for deletion, and
                    // both are skipped when addresses is null.
                    ListItemAddress(
                        modifier = Modifier.padding(bottom = 16.dp),
                        isSelected = false,
                        iconUrl = uiState.addresses?.get(it)?.nicknameIcon,
                        title = uiState.addresses?.get(it)?.nickname,
                        dis = uiState.addresses?.get(it)?.getWholeAddress(),
                        listItemType = ListItemAddressType.ManageAddress,
                        inEditMode = uiState.inEditMode,
                        canDeleteAddress = {
                            if (context == null) {
                                // Without an Activity, every row is deletable.
                                true
                            } else {
                                val locationManager =
                                    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                                // The selected address only counts when location permission and services are on
                                if (uiState.selectedAddress != null && uiState.selectedAddress.addressId == uiState.addresses?.get(it)?.addressId) {
                                    uiState.selectedAddress.addressId == uiState.addresses?.get(it)?.addressId &&
                                            ContextCompat.checkSelfPermission(
                                                context,
                                                Manifest.permission.ACCESS_FINE_LOCATION
                                            ) && LocationManagerCompat.isLocationEnabled(locationManager)
                                } else {
                                    // Rows other than the selected address can always be deleted.
                                    true
                                }
                            }
                        },
                        onClick = { uiState.addresses?.get(it)?.let { address -> onEditAddressClicked(address) } },
                        onDeleteAddressClicked = {  uiState.addresses?.get(it)?.let { address -> onDeleteAddressClicked(address) } }
                    )
                }
            })

        }
    }
}

/**
 * This card with fixed text is the snackbar body. It ignores the snackbar's message, so the
 * confirmation wording lives here.
 */
@Composable
fun DeleteAddressSuccessToast(){
    Card(modifier = Modifier.padding(24.dp), elevation = CardDefaults.cardElevation(8.dp)){
        Text(modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            top = 20.dp,
            bottom = 14.dp
        ), text = "Address deleted!", fontSize = 14.sp, color = Color.Black)
    }
}

@Composable
fun ManageAddressesScreen(
    uiState: UserAddressesUiStates,
    onEditAddressesClicked: () -> Unit,
    onDeleteAddressClicked: (UserAddress) -> Unit,
    onEditAddressClicked: (UserAddress) -> Unit,
    onBackPresses: () -> Unit,
   onDeleteAddressSuccess: () -> Unit,
) {
    val systemUiController = rememberSystemUiController()
    // Sets a white status bar with dark icons. The call runs on every recomposition of this
    // screen.
    systemUiController.setStatusBarColor(Color.White, true)

    // The host state is remembered so a queued snackbar survives recomposition.
    val snackBarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()

    Scaffold(
        snackbarHost = {
            SnackbarHost(
                hostState = snackBarHostState,
                snackbar = {
                    DeleteAddressSuccessToast()
                })
        },
        topBar = {
            AppToolBar(
                modifier = Modifier.background(colorResource(id = R.color.white)),
                title = stringResource(id = R.string.manage_addresses),
                isShowBackArrow = true,
                onBackPressed = {
                    onBackPresses()
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.White,
                    titleContentColor = Color.Black
                )
            )
        }) {
        // The effect restarts whenever the flag changes and acts only when it is true, so one
        // success shows one snackbar. It fires again only after the flag goes false and back to
        // true.
        LaunchedEffect(key1 = uiState.onDeleteAddressSuccess, block = {
            if(uiState.onDeleteAddressSuccess){
                onDeleteAddressSuccess()
                // This is launched in the screen's remembered scope rather than the effect's own,
                // so the snackbar is not cancelled when a flag change restarts the effect.
                // showSnackbar suspends until the snackbar is dismissed.
                coroutineScope.launch {
                    snackBarHostState.showSnackbar(message = "")
                }
            }
        })
        // The Scaffold's inner padding is passed on so the content sits below the toolbar.
        BodyContent(it, uiState,
            onEditAddressesClicked = { onEditAddressesClicked() },
            onEditAddressClicked = { address -> onEditAddressClicked(address) },
            onDeleteAddressClicked = { address -> onDeleteAddressClicked(address) }
        )
    }

}
