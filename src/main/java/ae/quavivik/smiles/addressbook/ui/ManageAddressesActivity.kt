/*
 * Hosts the address-management screen. It seeds the view model with addresses passed in the
 * launching intent, or loads them, and then renders the list inside a modal bottom sheet that
 * confirms deletions. Deleting calls onDeleteAddressClicked and shows the sheet, whose content
 * renders state.addressToDelete. Confirming passes the id to handleDeleteAddress, which either
 * checks location services through DeleteAddressLocationCollector or deletes straight away. Edits
 * open EditAddressesActivity through a result launcher, and both a successful edit and a
 * successful delete set RESULT_OK for this activity's caller and reload the list.
 */
package ae.quavivik.smiles.addressbook.ui

import ae.quavivik.smiles.addressbook.R
import ae.quavivik.smiles.addressbook.viewmodels.UpdateUserLocationViewModel
import ae.quavivik.smiles.basecompose.component.SmileErrorDialog
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.basecompose.theme.SmilesTheme
import ae.quavivik.smiles.basecompose.theme.bg_bottom_sheet_color
import ae.quavivik.smiles.core.models.mamba.getalladdresses.UserAddress
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ManageAddressesActivity : Hilt_ManageAddressesActivity() {

    /**
     * Public so that DeleteAddressLocationCollector can reach the view model and its shared
     * preferences.
     */
    val viewModel: UpdateUserLocationViewModel by viewModels()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. Only RESULT_OK is handled: it is forwarded to this
     * activity's caller and the addresses are reloaded, so a cancelled edit leaves the list
     * untouched.
     */
    private val editAddressActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                viewModel.loadAllAddress()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The list extra is optional; when it is absent, null or empty, the addresses are fetched
        // through loadAllAddress instead.
        if (intent.hasExtra("ADDRESSES_KEY")) {
            val addressesFromBundle: ArrayList<UserAddress>? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableArrayListExtra(
                        "ADDRESSES_KEY",
                        UserAddress::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableArrayListExtra("ADDRESSES_KEY")
                }

            if (!addressesFromBundle.isNullOrEmpty()) {
                viewModel.setAddressesFromExtras(addressesFromBundle)
            } else {
                viewModel.loadAllAddress()
            }
        } else {
            viewModel.loadAllAddress()
        }

        setContent {
            val coroutineScope = rememberCoroutineScope()
            // The sheet starts hidden. confirmStateChange rejects HalfExpanded and
            // skipHalfExpanded is set, so the sheet only moves between hidden and fully expanded.
            val sheetState = rememberModalBottomSheetState(
                ModalBottomSheetValue.Hidden,
                confirmStateChange = { newValue -> newValue != ModalBottomSheetValue.HalfExpanded },
                skipHalfExpanded = true
            )

            // Only shows the sheet. Its content comes from state.addressToDelete, so the address
            // has to reach the view model first, as onDeleteAddressClicked does before this is
            // called.
            val openDeleteAddressConfirmationSheet: (UserAddress) -> Unit = {
                coroutineScope.launch { sheetState.show() }
            }

            val state by viewModel.userLocationUIState.collectAsStateWithLifecycle()

            // Stays on screen as long as the state carries deleteAddressApiError; onOk is the only
            // place here that reports the error as shown.
            if (state.deleteAddressApiError != null) {
                SmileErrorDialog(
                    title = stringResource(R.string.error),
                    description = state.deleteAddressApiError,
                    onOk = {
                        viewModel.onDeleteAddressApiErrorShown()
                    },
                )
            }

            SmilesTheme {
                // When addressToDelete is null the sheet has no content. On delete, an address
                // with a null addressId is skipped, but the sheet still hides.
                ModalBottomSheetLayout(
                    sheetContent = {
                        state.addressToDelete?.let { address ->
                            DeleteAddressConfirmationSheet(
                                userAddress = address,
                                bottomSheetState = sheetState,
                                coroutineScope = coroutineScope,
                                onDeleteClicked =
                                { addressToDelete ->
                                    addressToDelete.addressId?.let { addressId ->
                                        handleDeleteAddress(addressId)
                                    }
                                    coroutineScope.launch { sheetState.hide() }
                                },
                                onKeepClicked = {
                                    coroutineScope.launch { sheetState.hide() }
                                }
                            )
                        }
                    },
                    modifier = Modifier.fillMaxHeight(),
                    sheetState = sheetState,
                    sheetElevation = 0.dp,
                    sheetBackgroundColor = Color.Transparent,
                    sheetContentColor = Color.Transparent,
                    scrimColor = bg_bottom_sheet_color
                ) {
                    // Editing passes the address and isFromHome to EditAddressesActivity through
                    // the launcher, so that its result reaches the callback above. A successful
                    // delete reloads the list, marks the success pop-up as shown and sets
                    // RESULT_OK.
                    ManageAddressesScreen(
                        uiState = state,
                        onEditAddressesClicked = {
                            viewModel.onEditAddressesClicked()
                        },
                        onDeleteAddressClicked = { address: UserAddress ->
                            viewModel.onDeleteAddressClicked(address)
                            openDeleteAddressConfirmationSheet(address)
                        },
                        onEditAddressClicked = { address: UserAddress ->
                            val intent = Intent(
                                this, EditAddressesActivity::class.java
                            )
                            intent.putExtra("ADDRESS_KEY", address)
                            intent.putExtra(
                                "IS_FROM_HOME_LOCATION",
                                viewModel.isFromHome
                            )
                            editAddressActivityLauncher.launch(intent)
                        },
                        onBackPresses = {
                            finish()
                        },
                        onDeleteAddressSuccess = {
                            viewModel.loadAllAddress()
                            viewModel.addressDeletedSuccessPopUpShown()
                            setResult(RESULT_OK)
                        },
                    )

                    // Drawn after the screen inside the sheet layout's content, so the indicator
                    // sits on top of the list while loading.
                    if (state.isLoading) {
                        SmileProgressIndicator()
                    }
                }
            }
        }
    }

    /**
     * Runs in lifecycleScope, so the flow collection is cancelled when the activity is destroyed.
     * Only the currently selected address, and only with fine location granted, goes through the
     * location-services check. For example, deleting a non-selected address, or the selected one
     * without permission, marks permission as denied and deletes at once.
     */
    private fun handleDeleteAddress(addressId: String) {
        lifecycleScope.launch {
            when {
                addressId == viewModel.selectedAddress?.addressId
                        && ContextCompat.checkSelfPermission(
                    this@ManageAddressesActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED -> {
                    // collect suspends this coroutine for as long as the flow runs. Each emitted
                    // task is handed to the collector, which deletes the address on either the
                    // success or the failure of that task.
                    viewModel.checkLocationServiceIsEnabledV2(this@ManageAddressesActivity)
                        .collect(
                            DeleteAddressLocationCollector(this@ManageAddressesActivity, addressId)
                        )
                }

                else -> {
                    viewModel.isPermissionDenied(true)
                    viewModel.deleteAddress(addressId)
                }
            }
        }
    }
}
