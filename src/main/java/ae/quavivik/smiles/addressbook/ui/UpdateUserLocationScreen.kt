/*
 * Renders a Compose screen where the user picks an address from their saved list, uses their
 * current location or starts a new address, and then confirms the choice. UpdateUserLocationScreen
 * builds a Scaffold with TopBar at the top, a confirm button at the bottom and BodyContent in the
 * middle, and passes the Scaffold's inner padding down to BodyContent. All data comes in through
 * UserAddressesUiStates and the selected address, and every user action goes out as a callback, so
 * these composables hold no state of their own. A progress overlay is drawn over everything while
 * either loading flag is set.
 */
package ae.quavivik.smiles.addressbook.ui

import ae.quavivik.smiles.addressbook.R
import ae.quavivik.smiles.addressbook.uicomponents.ListItemAddress
import ae.quavivik.smiles.basecompose.component.BaseContainedButton
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.basecompose.component.Text_Title_M_16
import ae.quavivik.smiles.basecompose.theme.Primary
import ae.quavivik.smiles.core.models.mamba.getalladdresses.UserAddress
import ae.quavivik.smiles.ui.foodorder.SearchViewHomeAndOrderFood
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Builds the scrolling list. address is the currently chosen one, and null means no saved row is
 * highlighted.
 */
@Composable
fun BodyContent(
    address: UserAddress? = null,
    paddingValues: PaddingValues,
    userAddressesUiState: UserAddressesUiStates,
    onEditAddressClicked: () -> Unit,
    onAddNewAddressClicked: () -> Unit,
    onAddressClicked: (UserAddress) -> Unit,
    onCurrentLocationClicked: () -> Unit,
) {
    // Both padding modifiers add up, so the content starts 24dp below the top bar and stays clear
    // of the confirm button through the Scaffold padding.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.white))
            .padding(top = 24.dp)
            .padding(paddingValues = paddingValues),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The current-location row appears only when a location text exists. It is always passed
        // isSelected false, so it never shows as the chosen entry even after being tapped.
        if (userAddressesUiState.currentLocationInfo != null)
            item {
                ListItemAddress(
                    isSelected = false,
                    iconUrl = "",
                    title = stringResource(id = R.string.currentLocation),
                    dis = userAddressesUiState.currentLocationInfo,
                    listItemType = ListItemAddressType.ManageAddress,
                    locationIcon = R.drawable.icon_current_location,
                    onClick = {
                        onCurrentLocationClicked()
                    },
                )
            }
        // The add-new-address row is always present, whether addresses are loading, empty or null.
        item {
            Row(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .clickable {
                        onAddNewAddressClicked()
                    },
                horizontalArrangement = Arrangement.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_add_addresses),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 4.dp)
                )
                Text_Title_M_16(
                    text = stringResource(id = R.string.add_new_address),
                    color = Primary
                )
            }
        }
        item {
            // The Manage header appears only when the list is non-null and non-empty. Otherwise
            // this item renders nothing.
            if (userAddressesUiState.addresses?.isNotEmpty() == true)
                SavedAddressWithEdit(
                    modifier = Modifier.padding(top = 20.dp),
                    editButtonText = stringResource(id = R.string.manage),
                    onEditClicked = {
                        onEditAddressClicked()
                    },
                )
        }
        // While the all-addresses request is loading, a skeleton replaces the whole saved list,
        // even if addresses from an earlier load are still in the state.
        if (userAddressesUiState.isLoadingAllAddressApi)
            item {
                BoxSkeletoonAddresses()
            }
        else
            userAddressesUiState.addresses?.forEach { userAddress ->
                item {
                    // A row is highlighted by comparing addressId values. For example, if address
                    // has id 5, only the row whose id is 5 is marked selected. Rows are added
                    // without keys, so Compose tracks them by position.
                    ListItemAddress(
                        modifier = Modifier.padding(bottom = 16.dp),
                        isSelected = address?.addressId == userAddress.addressId,
                        iconUrl = userAddress.nicknameIcon,
                        title = userAddress.nickname,
                        dis = userAddress.getWholeAddress(),
                        onClick = {
                            onAddressClicked(userAddress)
                        },
                    )
                }
            }
    }
}

/**
 * Stacks the toolbar, a search field that only reports clicks and a divider. Both actions are
 * passed straight to the caller.
 */
@Composable
fun TopBar(onSearchClicked: () -> Unit, onBackPressed: () -> Unit) {
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AddressBookToolbar(
            title = stringResource(id = R.string.update_your_location),
            onBackPress = {
                onBackPressed()
            }
        )
        SearchViewHomeAndOrderFood(
            text = stringResource(id = R.string.search_for_area),
            onClickSearch = {
                onSearchClicked()
            },
            modifier = Modifier.padding(top = 0.dp, start = 16.dp, end = 16.dp, bottom = 10.dp),
            shape = RoundedCornerShape(50.dp),
        )
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.light_grey2),
            thickness = 0.8.dp
        )
    }
}

@Composable
fun UpdateUserLocationScreen(
    address: UserAddress?,
    userAddressesUiState: UserAddressesUiStates,
    onAddNewAddressClicked: () -> Unit,
    onAddressesSelected: (UserAddress) -> Unit,
    onChangeAddressConfirmClicked: (UserAddress) -> Unit,
    onEditAddressClicked: () -> Unit,
    onSearchClicked: () -> Unit,
    onCurrentLocationClicked: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // This runs on every recomposition of the screen and sets a white status bar with dark icons
    // each time.
    val systemUiController = rememberSystemUiController()
    systemUiController.setStatusBarColor(Color.White, true)
    Scaffold(
        topBar = {
            TopBar({ onSearchClicked() }, { onBackPressed() })
        },
        bottomBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The button is disabled while address is null. The let guard also stops the
                // confirm callback from ever receiving a null address.
                BaseContainedButton(
                    text = stringResource(id = R.string.confirm_address),
                    onClick = {
                        address?.let {
                            onChangeAddressConfirmClicked(address)
                        }
                    },
                    enabled = address != null,
                    modifier = Modifier
                        .padding(bottom = 20.dp)
                        .padding(horizontal = 16.dp)
                        .height(48.dp)
                        .fillMaxWidth(),
                )
            }
        },
        content = {
            BodyContent(
                address,
                it,
                userAddressesUiState,
                { onEditAddressClicked() },
                { onAddNewAddressClicked() },
                { selected -> onAddressesSelected(selected) },
                { onCurrentLocationClicked() }
            )
        },
    )
    // This is placed after the Scaffold so the dimmed indicator draws on top of it. When
    // isLoadingAllAddressApi is set, the overlay and the list skeleton are shown together.
    if (userAddressesUiState.isLoading || userAddressesUiState.isLoadingAllAddressApi) {
        SmileProgressIndicator(
            backgroundColor = colorResource(id = R.color.black30)
        )
    }
}
