/*
 * Compose UI for entering the details of a delivery address, driven entirely by
 * EditAddressLocationViewModel. EditAddressScreen collects the view model's save state and saved
 * flag and turns them into the caller's navigation callbacks. It wraps EditAddressContent in a
 * Scaffold whose bottom button calls saveUpdateAddress. EditAddressContent shows the chosen
 * address with a change action, then a row of NickNameItem chips whose selection is written back
 * into the view model, then text fields that each read a view-model property and report edits
 * through a matching change method. The error dialog and the progress overlay are both shown from
 * the same save state.
 */
package ae.quavivik.smiles.addressbook.ui

import ae.quavivik.smiles.addressbook.R
import ae.quavivik.smiles.addressbook.viewmodels.EditAddressLocationViewModel
import ae.quavivik.smiles.basecompose.component.BaseButton
import ae.quavivik.smiles.basecompose.component.BaseOutLinedButton
import ae.quavivik.smiles.basecompose.component.Text_Body_N_16
import ae.quavivik.smiles.basecompose.component.Text_Title_M_14
import ae.quavivik.smiles.basecompose.component.Text_Title_M_16
import ae.quavivik.smiles.basecompose.component.GenericTitleTextField
import ae.quavivik.smiles.basecompose.component.SmileErrorDialog
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.basecompose.theme.blackColorWithOpacity80
import ae.quavivik.smiles.basecompose.theme.blackColorWithOpacityOC
import ae.quavivik.smiles.basecompose.theme.editAddressBlueBg
import ae.quavivik.smiles.basecompose.theme.editAddressChangeButtonBorderColor
import ae.quavivik.smiles.basecompose.theme.lightBlack
import ae.quavivik.smiles.basecompose.theme.newColorSubtitle
import ae.quavivik.smiles.basecompose.theme.textTittleEditAddress
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.mamba.getalladdresses.Nickname

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import coil.compose.AsyncImage

/**
 * Hosts the form and maps view-model signals to the four caller callbacks: change address,
 * successful save, location update success and back press.
 */
@Composable
fun EditAddressScreen(
    viewModel: EditAddressLocationViewModel,
    onChangeAddress: () -> Unit,
    onAddressSuccessfulSave: () -> Unit,
    onUpdateLocationApiSuccess: () -> Unit,
    onBackPress: () -> Unit
) {

    // Collected with lifecycle awareness, so updates stop while the lifecycle is below STARTED.
    // onUpdateLocationResponse, errorDialog and isLoading below are all read from this one state.
    val saveAddressUiState = viewModel.saveAddressUiState.collectAsStateWithLifecycle()

    // Saved flag from the view model, read only by the effect below.
    val isAddressSaved = viewModel.onSuccessSetResult.collectAsStateWithLifecycle()

    // The effect runs on entry and again whenever the flag's value changes, and it calls
    // onAddressSuccessfulSave only when the value is true. Recompositions that leave the value
    // unchanged do not repeat the callback.
    LaunchedEffect(isAddressSaved.value) {
        if(isAddressSaved.value){
            onAddressSuccessfulSave()
        }
    }

    // Runs directly in composition, not inside an effect. resetLocationResponse is called before
    // onUpdateLocationApiSuccess, so the request to clear the flag is made before navigation
    // happens.
    if(saveAddressUiState.value.onUpdateLocationResponse){
        viewModel.resetLocationResponse()
        onUpdateLocationApiSuccess()
    }

    // The save button sits in bottomBar, so it stays fixed while the content scrolls. Its enabled
    // state follows viewModel.isButtonEnabled.value.
    Scaffold(
        modifier = Modifier
            .background(Color.White),
        topBar = {
            AddressBookToolbar(
                title = stringResource(R.string.enter_address_details),
                isShowBackArrow = true,
                onBackPress = onBackPress
            )
        },
        bottomBar = {
            BaseButton(
                modifier = Modifier
                    .padding(16.dp, 0.dp, 16.dp, 16.dp)
                    .fillMaxWidth(),
                text = stringResource(R.string.save_address),
                enabled = viewModel.isButtonEnabled.value,
                onClick = { viewModel.saveUpdateAddress() }
            )
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .background(Color.White)
        ) {

            // Placed inside the Box that carries innerPadding, so the form is not covered by the
            // toolbar or the save button.
            EditAddressContent(
                modifier = Modifier.fillMaxSize(),
                viewModel = viewModel,
                onChangeAddress = onChangeAddress,
            )

            // A non-null errorDialog shows a dialog with that text as its description. OK passes
            // control back through restError.
            if (saveAddressUiState.value.errorDialog != null) {
                SmileErrorDialog(
                    title = stringResource(id = R.string.error),
                    description = saveAddressUiState.value.errorDialog,
                    onOk = { viewModel.restError() }
                )
            }
        }
    }
    // Emitted after the Scaffold at the same level, so while isLoading is true it is drawn on top
    // of the toolbar, the form and the button.
    if (saveAddressUiState.value.isLoading) {
        SmileProgressIndicator(backgroundColor = colorResource(id = R.color.black30))
    }
}



/**
 * One nickname chip. It is highlighted when item equals the selected nickname, using Nickname
 * equality, so a null selection highlights no chip.
 */
@Composable
fun NickNameItem(item: Nickname, nickname: Nickname?, onItemSelected: (Nickname) -> Unit) {
    Row(
        modifier = Modifier
            .padding(start = 8.dp, end = 8.dp)
            .background(
                if (item == nickname) {
                    editAddressBlueBg
                } else {
                    Color.White
                },
                shape = MaterialTheme.shapes.small
            )
            .clickable {
                // Only reports the tapped chip; the caller decides how the selection changes.
                onItemSelected(item)
            }
            .border(1.dp, Color.LightGray, shape = MaterialTheme.shapes.small)
            .padding(12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A local drawable id takes priority. Only when it is null is nicknameIcon loaded
        // asynchronously, and both paths draw the icon at 16dp.
        if (null != item.nicknameIconDrawable) {
            Icon(
                painter = painterResource(
                    item.nicknameIconDrawable!!
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp),
                tint = Color.Unspecified
            )
        } else {
            AsyncImage(
                model = item.nicknameIcon,
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp),
                contentScale = ContentScale.FillBounds
            )
        }

        // The label sits 4dp after the icon.
        Text_Title_M_16(
            text = item.nickname,
            modifier = Modifier.padding(start = 4.dp),
        )
    }
}

/**
 * Scrollable body of the form. Every shown value is read from the view model and every edit is
 * sent back to it, so the only state kept here is the scroll position.
 */
@Composable
fun EditAddressContent(
    modifier: Modifier = Modifier,
    viewModel: EditAddressLocationViewModel,
    onChangeAddress: () -> Unit,
) {
    // The whole body scrolls vertically. The chip list is a horizontal LazyRow, which can sit
    // inside this scrolling column.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        Column(
            modifier = Modifier
                .background(editAddressBlueBg)
                .padding(16.dp)) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // weight(1f, true) gives the address text all the width left after the Change
                // button, so a long address wraps instead of pushing the button out.
                Column(modifier = Modifier
                    .weight(1f, true)
                    .padding(end = 16.dp)) {
                    Text_Body_N_16(
                        text = stringResource(R.string.deliver_address)
                    )
                    Row(modifier = Modifier.padding(top = 4.dp)) {
                        Icon(
                            painter = painterResource(R.drawable.ic_navigation_icon),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .padding(end = 8.dp),
                            tint = newColorSubtitle
                        )
                        // Address
                        Text_Title_M_16(text = viewModel.selectedAddress)
                    }
                }
                // Edits nothing here; it only calls onChangeAddress.
                BaseOutLinedButton(
                    text = stringResource(R.string.change),
                    borderStroke = BorderStroke(1.5.dp, editAddressChangeButtonBorderColor),
                    contentPadding = PaddingValues(12.dp, 4.dp),
                    onClick = { onChangeAddress() }
                )
            }
        }

        // Save Address as
        Text_Title_M_14(
            modifier = Modifier.padding(top = 24.dp, start = 16.dp, end = 16.dp),
            text = stringResource(R.string.save_address_as),
            color = textTittleEditAddress
        )

        // Chips come from viewModel.categoriesList, and the highlighted chip is whichever one
        // equals viewModel.selectedCategory.value.
        LazyRow(modifier = Modifier.padding(top = 10.dp)) {
            items(
                items = viewModel.categoriesList
            ) { item: Nickname ->
                NickNameItem(item = item, nickname = viewModel.selectedCategory.value) {
                    // The selection is stored first. The chip's nickname is then copied into the
                    // view model through updateNickName, so the nickname follows the chosen
                    // category.
                    viewModel.selectedCategory.value = item
                    viewModel.updateNickName(item.nickname!!)
                }
            }
        }

        Column(modifier = Modifier.padding(top = 24.dp, start = 16.dp, end = 16.dp)) {

            // The free-text nickname field appears only when the selected category's nickname
            // equals one of two fixed strings. Any other category, or no selection, hides the
            // field. Its error text appears when
            // ValidationHelper.isStringStartsWithSpecialCharacter returns true for the current
            // nickname.
            if (viewModel.selectedCategory.value?.nickname == "Other" || viewModel.selectedCategory.value?.nickname == "\u0627\u062e\u0631\u064a") {
                val hintText = stringResource(id = R.string.nick_name_address_details);
                GenericTitleTextField(
                    modifier = Modifier
                        .padding(top = 16.dp),
                    title = hintText,
                    text = viewModel.nickName ?: "",
                    onValueChange = viewModel::onNickNameChange,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                    maxLines = 100,
                    errorMessage = if (ValidationHelper.isStringStartsWithSpecialCharacter(viewModel.nickName)) stringResource(R.string.invalid_membership_no,hintText) else "",
                    titleFontWeight = FontWeight.Medium
                )
            }

            // One padding modifier is shared by the remaining fields, so they keep an equal 16dp
            // gap above each one.
            val paddingModifier = Modifier.padding(top = 16.dp)
            // A null view-model value is shown as empty text. Edits go back through
            // onFlatNoChange, and the error follows the same special-character rule as the
            // nickname field.
            var flatNo = viewModel.flatNo ?: "";
            val hintText = stringResource(id = R.string.flat_no);

            GenericTitleTextField(
                paddingModifier,
                title = hintText,
                text = flatNo,
                onValueChange = viewModel::onFlatNoChange,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
                maxLines = 100,
                errorMessage = if (ValidationHelper.isStringStartsWithSpecialCharacter(viewModel.flatNo)) stringResource(R.string.invalid_membership_no,hintText) else "",
                titleFontWeight = FontWeight.Medium
            )

            // Same pattern for the building name, with the error message naming this field's own
            // title.
            var building_name = viewModel.buildingName ?: ""
            val hintText2 = stringResource(id = R.string.building_name);
            GenericTitleTextField(
                paddingModifier,
                title = hintText2,
                text = building_name,
                titleTextColor = textTittleEditAddress,
                onValueChange = viewModel::onBuildingNameChange,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
                maxLines = 100,
                errorMessage = if (ValidationHelper.isStringStartsWithSpecialCharacter(viewModel.buildingName)) stringResource(R.string.invalid_membership_no,hintText2) else "",
                titleFontWeight = FontWeight.Medium
            )

            // The street value is also shown empty when it is null.
            var street = viewModel.street ?: ""

            // The title uses the area string, while the value and the change callback are the
            // street ones.
            val hintText3 = stringResource(id = R.string.area)
            GenericTitleTextField(
                modifier = paddingModifier,
                title =  hintText3,
                text = street,
                titleTextColor = textTittleEditAddress,
                onValueChange = viewModel::onStreetChange,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
                maxLines = 100,
                errorMessage = if (ValidationHelper.isStringStartsWithSpecialCharacter(viewModel.street)) stringResource(R.string.invalid_membership_no,hintText3) else "",
                titleFontWeight = FontWeight.Medium
            )

            // The landmark field passes no errorMessage, so it is the only field here without the
            // special-character check.
            var landmark = viewModel.nearLandmark ?: ""

            GenericTitleTextField(
                modifier = paddingModifier,
                title = stringResource(id = R.string.nearby_landmark),
                text = landmark,
                titleTextColor = textTittleEditAddress,
                onValueChange = viewModel::onNearLandmarkChange,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
                maxLines = 100,
                titleFontWeight = FontWeight.Medium
            )
        }
    }

}
