/*
 * A login-screen control that lets non-production builds point the app at another backend base URL
 * and then restarts the process. ChangeEnvironmentDialog shows a button that sets the shared
 * openDialog state. While that state is true, a modal lists three environments, with the radio
 * button for the current base URL preselected. RadioButtons reports taps back to the index held by
 * the dialog. ActionButtons either closes the dialog or saves the chosen URL, calls onOk and
 * relaunches the app. getCurrentSelectedEnvironment maps the live base URL back to a display label
 * by prefix.
 */
package ae.quavivik.smiles.login.ui.changeenvironment

import ae.quavivik.smiles.basecompose.component.BaseButton
import ae.quavivik.smiles.basecompose.component.BaseRadioButton
import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.component.LoginButton
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.network.NetworkModuleInitializer
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
internal fun ChangeEnvironmentDialog(
    modifier: Modifier = Modifier,
    isNotProductionEnvironment: Boolean = false,
    isCancelable: Boolean = true,
    onOk: () -> Unit,
    openDialog: MutableState<Boolean> = remember { mutableStateOf(false) },
    onDismiss: () -> Unit = { openDialog.value = false }
) {
    val context = LocalContext.current

    // This list and environmentUiList are parallel arrays: the radio index chosen from the labels
    // is used directly to pick the URL here, so reordering one without the other saves the wrong
    // backend.
    val environmentUrlList = arrayListOf(
        "https://uat-api.example/app/rest/",
        "https://regtest-api.example/app/rest/",
        "https://preprod-api.example/app/rest/"
    )

    val environmentUiList = arrayOf("UAT", "RC", "PreProd")

    // When this flag is false nothing is emitted at all, neither the button nor the dialog.
    if (isNotProductionEnvironment) {

        LoginButton(modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp), text = "Change Environment", onClick = {
            openDialog.value = true
        })

        if (openDialog.value) {

            // indexOf returns -1 when the current base URL is null or is not one of the three
            // entries. In that case no radio starts selected, and Set does nothing until one is
            // picked.
            val index = environmentUrlList.indexOf(NetworkModuleInitializer.instance.networkInitializerInterface?.baseURL)

            // remember holds the selection across recompositions only while the dialog is
            // composed. Closing it drops the state, so each reopening re-reads the live base URL.
            val (selectedOption, onOptionSelected) = remember { mutableIntStateOf(index) }

            // With isCancelable false, back press and outside taps neither dismiss the dialog nor
            // call onDismiss. Only the Cancel and Set buttons can close it.
            Dialog(onDismissRequest = {
                if (isCancelable) {
                    onDismiss()
                }
            }, properties = DialogProperties(
                dismissOnBackPress = isCancelable, dismissOnClickOutside = isCancelable
            )
            ) {
                // The clickable with no indication and an empty handler absorbs taps on the white
                // panel without showing a ripple.
                Box(
                    contentAlignment = Alignment.Center, modifier = Modifier
                        .fillMaxSize()
                        .wrapContentSize()
                        .background(Color.White)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { }
                        )
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Spacer(Modifier.height(25.dp))

                        TitleSubTitle()

                        Spacer(Modifier.height(8.dp))

                        RadioButtons(environmentUiList, selectedOption, onOptionSelected)

                        Spacer(Modifier.height(8.dp))

                        // Only the current index value is passed, not the state. A radio change
                        // recomposes this call with the new index, which the Set handler then
                        // captures.
                        ActionButtons(openDialog = openDialog, environmentUrlList = environmentUrlList, selectedOption = selectedOption, onOk = onOk, context = context)
                    }
                }
            }
        }
    }
}

@Composable
private fun ActionButtons(
    openDialog: MutableState<Boolean>,
    environmentUrlList: ArrayList<String>,
    selectedOption: Int,
    onOk: () -> Unit,
    context: Context
) {
    Row(
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        // Cancel writes openDialog directly and never invokes onDismiss, even when a custom
        // onDismiss was supplied.
        BaseButton(
            modifier = Modifier
                .weight(1f)
                .height(56.dp),
            text = "Cancel",
            defaultBgColor = Color.Transparent,
            defaultEnabledTextColor = Color.Black,
            onClick = { openDialog.value = false }
        )

        BaseButton(
            modifier = Modifier
                .weight(1f)
                .height(56.dp),
            text = "Set",
            onClick = {
                // Perform actions or update data based on the selected option
                if (selectedOption in environmentUrlList.indices) {
                    // The indices check above makes Set a no-op for -1. The URL is saved and onOk
                    // runs before the restart, because restartProcess exits the process and
                    // nothing after it would execute.
                    SharedPreferencesManager.getInstance().setBaseURL(environmentUrlList[selectedOption])
                    onOk()
                    context.restartProcess()
                }
            }
        )
    }
}

@Composable
private fun RadioButtons(
    environmentUiList: Array<String>,
    selectedOption: Int,
    onOptionSelected: (Int) -> Unit
) {
    // Each row compares its own index with selectedOption. Both the row and its radio button
    // report that same index, so tapping either one selects the option.
    environmentUiList.forEachIndexed { index, option ->
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp)
                .selectable(
                    selected = (index == selectedOption),
                    onClick = { onOptionSelected(index) }
                )
                .padding(horizontal = 16.dp, vertical = 16.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
        ) {
            BaseRadioButton(selected = index == selectedOption, onClick = { onOptionSelected(index) })

            BaseText(
                text = option, fontSize = 14.sp, fontWeight = FontWeight.Normal, maxLines = 10, modifier = Modifier
                    .padding(start = 16.dp)
                    .fillMaxWidth()
            )
        }
    }
}

@Composable
private fun TitleSubTitle() {
    BaseText(
        modifier = Modifier.padding(start = 15.dp, end = 15.dp, bottom = 8.dp),
        text = "Select Environment",
        maxLines = 1,
        textAlign = TextAlign.Center,
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp
    )

    Spacer(Modifier.height(8.dp))

    BaseText(
        modifier = Modifier.padding(start = 25.dp, end = 25.dp, bottom = 8.dp),
        text = "(Whenever we will change environment, it will restart the app)",
        fontSize = 14.sp,
        maxLines = 10,
        textAlign = TextAlign.Center,
        fontWeight = FontWeight.Normal
    )
}


fun getCurrentSelectedEnvironment(): String {

    val baseUrl = NetworkModuleInitializer.instance.networkInitializerInterface?.baseURL

    return if (baseUrl?.startsWith("https://uat-api") == true) {
        "UAT"
    } else if (baseUrl?.startsWith("https://regtest-api") == true) {
        "RC"
    } else {
        "PreProd"
    }
}

// Function to restart the whole process
private fun Context.restartProcess() {
    val packageManager: PackageManager = this.packageManager
    // getLaunchIntentForPackage returns null when the package has no launcher activity. The null
    // check then skips the restart, and the process keeps running with the new URL saved.
    val intent: Intent? = packageManager.getLaunchIntentForPackage(this.packageName)
    if (intent != null) {
        // makeRestartActivityTask clears the existing task and starts the launch activity as its
        // root. exit(0) then ends this process, so in-memory singletons such as the network
        // initializer are rebuilt in the new one.
        val restartIntent = Intent.makeRestartActivityTask(intent.component)
        this.startActivity(restartIntent)
        Runtime.getRuntime().exit(0)
    }
}
