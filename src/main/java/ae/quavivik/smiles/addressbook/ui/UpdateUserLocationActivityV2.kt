/*
 * Shows the user's saved addresses and lets them pick one and confirm it, add a new one, edit the
 * list, search for a place or use their current location. Each path that leaves the screen goes
 * through one of three result launchers. These launchers set this activity's result and finish it
 * according to the isFromCart and isFromHome flags on UpdateUserLocationViewModel. The view
 * model's userLocationUIState flow drives the error dialogs, the address-limit bottom sheet and
 * the final finish. The launchers are field initialisers because registerForActivityResult must be
 * called before the activity reaches STARTED.
 */
package ae.quavivik.smiles.addressbook.ui

import ae.quavivik.smiles.addressbook.R
import ae.quavivik.smiles.addressbook.viewmodels.SetUserLocationViewModel
import ae.quavivik.smiles.addressbook.viewmodels.UpdateUserLocationViewModel
import ae.quavivik.smiles.basecompose.component.SmileErrorDialog
import ae.quavivik.smiles.basecompose.theme.SmilesTheme
import ae.quavivik.smiles.basecompose.theme.bg_bottom_sheet_color
import ae.quavivik.smiles.core.models.mamba.getcities.City
import ae.quavivik.smiles.uiutils.MultiPermissionsCheckedListener
import ae.quavivik.smiles.uiutils.SmilePermissionsHelper

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.karumi.dexter.MultiplePermissionsReport

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UpdateUserLocationActivityV2 : Hilt_UpdateUserLocationActivityV2(), MultiPermissionsCheckedListener {

    /**
     * userLocationViewModel is used only to check whether location services are on and to clear
     * its detectLocation flag. All address state lives in viewModel.
     */
    private val userLocationViewModel by viewModels<SetUserLocationViewModel>()
    private val viewModel: UpdateUserLocationViewModel by viewModels()

    /**
     * A place search never finishes this screen directly. The chosen name and coordinates are
     * forwarded to UserLocationActivityV2, and that result arrives in userLocationLauncher. A
     * missing coordinate extra reads as 0.0.
     */
    private val searchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            // The elvis return only narrows data to a non-null Intent, since the condition above
            // has already checked it.
            val returnedIntent = it.data ?: return@registerForActivityResult
            val returnedAddress = returnedIntent.getStringExtra("user_seleted_address_name")
            val returnedAddressLat = returnedIntent.getDoubleExtra("user_seleted_address_lat", 0.0)
            val returnedAddressLan = returnedIntent.getDoubleExtra("user_seleted_address_lan", 0.0)

            // The flag is set before it is copied into the "add_lcoation_to_recent" extra below.
            // The confirm path in the screen sets it back to false.
            viewModel.addLocationToRecent = true


            val intent = Intent(this, UserLocationActivityV2::class.java)
            intent.putExtra("KEY_IS_NEW_ADDRESS", viewModel.isFromCart)
            intent.putExtra("DETECT_LOCATION", false)
            intent.putExtra("add_lcoation_to_recent", viewModel.addLocationToRecent)
            intent.putExtra("user_seleted_address_lat", returnedAddressLat)
            intent.putExtra("user_seleted_address_lan", returnedAddressLan)
            intent.putExtra("user_seleted_address_desc", returnedAddress)
            // The search result is wrapped as a City with id 0, so the next screen receives a
            // single object holding the name and both coordinates.
            intent.putExtra("SELECTED_CITY", City(0, returnedAddress, returnedAddressLat, returnedAddressLan))
            intent.putExtra("FROM_CART", viewModel.isFromCart)
            intent.putExtra("IS_FROM_HOME_LOCATION", viewModel.isFromHome)
            userLocationLauncher.launch(intent)
        }
    }

    /**
     * Branch order matters. The cart branch runs only on RESULT_OK and forwards the returned data.
     * Otherwise the home flow forwards whatever code came back, including a cancel. Any other flow
     * finishes only on RESULT_OK. For example, isFromCart true, isFromHome false and a cancelled
     * result falls to the last branch, so the screen stays open.
     */
    private val userLocationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && viewModel.isFromCart) {
            setResult(RESULT_OK, it.data)
            finish()
        } else if (viewModel.isFromHome) {
            setResult(it.resultCode,it.data)
            finish()
        } else {
            if (it.resultCode == Activity.RESULT_OK){
                setResult(RESULT_OK)
                finish()
            }
        }
    }


    /**
     * After addresses are edited, the list is reloaded. In the cart flow RESULT_OK is stored
     * first, so a later finish reports OK unless another setResult replaces it.
     */
    private val manageAddressActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (Activity.RESULT_OK == result.resultCode) {
                if (viewModel.isFromCart) setResult(Activity.RESULT_OK)
                viewModel.loadAllAddress()
            }
        }


    private val smilePermissionsHelper by lazy {
        SmilePermissionsHelper(this)
    }

    /**
     * This only reads the current location when both fine and coarse permissions are already
     * granted. It never asks for them, so if either is missing nothing happens.
     */
    private fun checkPermissionForCurrentLocation() {
        val defaultPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (ContextCompat.checkSelfPermission(
                this,
                defaultPermissions[0]
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                defaultPermissions[1]
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.getCurrentLocation()
        }
    }

    private fun locationPermissionGranted() {
        userLocationViewModel.checkLocationServiceIsEnabled()
    }

    /**
     * A fresh add-address flow always passes KEY_IS_NEW_ADDRESS true and DETECT_LOCATION false.
     * Its result is handled by userLocationLauncher like every other location screen.
     */
    private fun onNewAddressClicked() {
        val intent = Intent(this, UserLocationActivityV2::class.java)
        intent.putExtra("KEY_IS_NEW_ADDRESS", true)
        intent.putExtra("DETECT_LOCATION", false)
        intent.putExtra("FROM_CART", viewModel.isFromCart)
        intent.putExtra("IS_FROM_HOME_LOCATION", viewModel.isFromHome)
        userLocationLauncher.launch(intent)
    }

    /**
     * When the permission report comes back, the code goes on to check that location services are
     * enabled.
     */
    override fun afterPermissionsChecked(report: MultiplePermissionsReport) {
        locationPermissionGranted()
    }

    /**
     * A denied report is ignored, so the screen stays usable without location.
     */
    override fun afterPermissionsDenied(report: MultiplePermissionsReport) {
        // Do Nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra or a null intent both give false.
        viewModel.isFromHome = intent?.getBooleanExtra("IS_FROM_HOME_LOCATION", false) ?: false

        // Both requests start before setContent, so the UI state may already be filling when the
        // first composition collects it.
        checkPermissionForCurrentLocation()
        viewModel.loadAllAddress()
        setContent {

            val scope = rememberCoroutineScope()
            // skipHalfExpanded makes show() go straight to full expansion. TweenSpec(300, 10)
            // gives a 300 ms animation after a 10 ms delay.
            val state = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                animationSpec = TweenSpec(300, 10),
                skipHalfExpanded = true
            )
            // Callers ignore the returned Job; it exists only because launch returns one.
            val showFullScreenSheet: () -> Job = { scope.launch { state.show() } }
            val userAddressUiState by viewModel.userLocationUIState.collectAsStateWithLifecycle()
            // The effect is keyed on the response, so it reruns only when that value changes. The
            // response is reset before getUserLocation is called, so a non-null value is handled
            // once.
            LaunchedEffect(userAddressUiState.setDefaultAddressResponse) {
                if (userAddressUiState.setDefaultAddressResponse != null) {
                    viewModel.resetDefaultAddressResponse()
                    userLocationViewModel.detectLocation = false
                    viewModel.getUserLocation(
                        isFromHome = viewModel.isFromHome
                    )
                }
            }


            // Each dialog stays in the composition while its error field is non-null. onOk asks
            // the view model to clear that field, which removes the dialog on the next state
            // emission.
            if (userAddressUiState.getAllAddressApiError != null) {
                SmileErrorDialog(
                    title = stringResource(id = R.string.error),
                    description = userAddressUiState.getAllAddressApiError,
                    onOk = {
                    viewModel.onGetAllAddressApiErrorShown()
                    }
                )
            }
            if (userAddressUiState.setDefaultAddressApiError != null) {
                SmileErrorDialog(
                    title = stringResource(id = R.string.error),
                    description = userAddressUiState.setDefaultAddressApiError,
                    onOk = {
                    viewModel.onDefaultAddressApiErrorShown()
                    }
                )
            }

            if (userAddressUiState.errorDialog != null) {
                SmileErrorDialog(
                    title = stringResource(id = R.string.error),
                    description = userAddressUiState.errorDialog?.msg,
                    onOk = {
                    viewModel.resetDialogState()
                    }
                )
            }


            // The check runs on each recomposition in which the flag is true, and it finishes the
            // screen with RESULT_OK.
            if (userAddressUiState.getUserLocationResultReceived) {
                setResult(Activity.RESULT_OK)
                finish()
            }

            SmilesTheme {
                // The sheet content is the address-book bottom sheet that showFullScreenSheet
                // reveals. Its own dismiss hides it through the same scope.
                ModalBottomSheetLayout(
                    sheetState = state,
                    sheetContent = {
                        FullAddressBookBottomSheet(
                            bottomSheetState = state,
                            coroutineScope = scope,
                            onDismiss = {
                                scope.launch { state.hide() }
                            })
                    },
                    modifier = Modifier.fillMaxHeight(),
                    scrimColor = bg_bottom_sheet_color,
                    sheetBackgroundColor = Color.Transparent,
                    sheetContentColor = Color.Transparent,
                    sheetElevation = 0.dp,
                    content = {
                        UpdateUserLocationScreen(
                            address = viewModel.selectedAddress,
                            userAddressesUiState = userAddressUiState,
                            onAddNewAddressClicked = {
                                if (viewModel.userLocationUIState.value.addressBookLimitReached) {
                                    showFullScreenSheet()
                                } else {
                                    onNewAddressClicked()
                                }
                            },
                            onAddressesSelected = { viewModel.onAddressSelected(it) },
                            onChangeAddressConfirmClicked = {
                                viewModel.addLocationToRecent = false
                                viewModel.onConfirmClicked()
                            },
                            onEditAddressClicked = {
                                manageAddressActivityLauncher.launch(Intent(this, ManageAddressesActivity::class.java).apply {
                                    // The addresses are copied into an ArrayList as the extra
                                    // requires, and a null list becomes an empty one.
                                    putParcelableArrayListExtra(
                                        "ADDRESSES_KEY", ArrayList(userAddressUiState.addresses ?: emptyList())
                                    )
                                    putExtra("IS_FROM_HOME_LOCATION", viewModel.isFromHome)
                                    putExtra("FROM_CART", viewModel.isFromCart)
                                })
                            },
                            onSearchClicked = {
                                if (viewModel.isFromCart and viewModel.userLocationUIState.value.addressBookLimitReached) {
                                    showFullScreenSheet()
                                } else {
                                    val intent = Intent(this, PlacesSearchActivity::class.java)
                                    searchLauncher.launch(intent)
                                }
                            },
                            onCurrentLocationClicked = {
                                if (viewModel.isFromCart && viewModel.userLocationUIState.value.addressBookLimitReached) {
                                    showFullScreenSheet()
                                } else {
                                    val intent = Intent(this, UserLocationActivityV2::class.java)
                                    // Location detection is asked for only when no location has
                                    // been set yet.
                                    intent.putExtra("DETECT_LOCATION", !viewModel.isLocationSet())
                                    intent.putExtra("IS_FROM_HOME_LOCATION", viewModel.isFromHome)
                                    userLocationLauncher.launch(intent)
                                }
                            },
                            onBackPressed = {
                                finish()
                            },
                        )

                    }
                )
            }
        }
    }

    companion object
}
