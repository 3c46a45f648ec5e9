/*
 * Shows a blocking dialog that asks the user to open settings after a permission was denied, with
 * an Exit and an Allow button. Visibility lives in a MutableState<Boolean> that callers may pass
 * in or let the dialog create. The public composable renders only while that state is true, builds
 * the white panel with the message, and hands the state, the settings callback and the dismiss
 * callback to the private button row. Exit clears the state and finishes the host activity; Allow
 * dismisses and then calls the settings callback.
 */
package ae.quavivik.smiles.login.ui.login

import ae.quavivik.smiles.basecompose.component.BaseButton
import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.login.R

import android.app.Activity
import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * isShowDialog seeds openDialog only on first composition, because remember keeps the state
 * afterwards. Passing an external openDialog lets the caller show or hide the dialog; the default
 * onDismiss just sets it to false.
 */
@Composable
fun PermissionDeniedSettingsDialog(
    modifier: Modifier = Modifier,
    isShowDialog: Boolean = false,
    isCancelable: Boolean = true,
    navigateToSettings: () -> Unit,
    openDialog: MutableState<Boolean> = remember { mutableStateOf(isShowDialog) },
    onDismiss: () -> Unit = { openDialog.value = false },
) {
    // When the state is false nothing is composed, so the Dialog leaves the window until the state
    // turns true again.
    if (openDialog.value) {
        Dialog(
            onDismissRequest = {
                if (isCancelable)
                    onDismiss()

            },

            properties = DialogProperties(
                dismissOnBackPress = isCancelable,
                dismissOnClickOutside = isCancelable
            )
        ) {
            // fillMaxSize then wrapContentSize centres the content at its own size, so the white
            // background covers only the panel. The empty click handler with no indication
            // consumes taps on the panel without visual feedback.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentSize()
                    .background(Color.White)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null, // disable ripple
                        onClick = {},
                    ),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(modifier = Modifier.height(25.dp))
                    // Title is passed as null, so only the description text is drawn.
                    TitleSubTitle(
                        title = null,
                        description = stringResource(id = R.string.device_id_message)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The composition's Context is passed so the Exit button can finish the
                    // activity hosting this dialog.
                    ActionButtons(openDialog, navigateToSettings, onDismiss, LocalContext.current)
                }
            }
        }
    }
}

@Composable
private fun TitleSubTitle(title: String?, description: String) {
    // The title and the spacer after it appear only for a non-null title.
    title?.let {
        BaseText(
            modifier = Modifier.padding(start = 15.dp, end = 15.dp, bottom = 8.dp),
            text = it,
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
            maxLines = 1,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
    // The description is capped at ten centred lines.
    BaseText(
        modifier = Modifier.padding(start = 25.dp, end = 25.dp, bottom = 8.dp),
        text = description,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
        maxLines = 10,
    )
}

@Composable
private fun ActionButtons(
    openDialog: MutableState<Boolean>,
    navigateToSettings: () -> Unit,
    dismissDialog: () -> Unit,
    context: Context
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Exit clears the state directly rather than calling dismissDialog, then finishes the
        // host. When the context is not an Activity, the cast yields null and the dialog only
        // closes.
        BaseButton(
            modifier = Modifier
                .weight(1f)
                .height(56.dp), text = stringResource(id = R.string.exit),
            defaultBgColor = Color.Transparent,
            defaultEnabledTextColor = Color.Black,
            onClick = {
                openDialog.value = false
                (context as? Activity)?.finish()
            })
        // Allow runs dismissDialog before navigateToSettings, so the dialog is already hidden when
        // settings open.
        BaseButton(modifier = Modifier
            .weight(1f)
            .height(56.dp), text = stringResource(id = R.string.allow), onClick = {
            dismissDialog()
            navigateToSettings()
        })

    }
}
