/*
 * Shows an error either as a full-screen Compose view or as a modal dialog. SmileErrorView picks
 * the wrapper, and both wrappers pass the throwable to ErrorDetail. ErrorDetail sends an ApiError
 * to a view built from its error code and any other throwable with a message to a plain message
 * view. The code-based view uses the when-based helpers below to choose the image, title, text and
 * retry visibility. In dialog mode that view always shows one button, either retry or OK.
 */
package ae.quavivik.smiles.ui.error

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ae.quavivik.smiles.basecompose.component.BaseButton
import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.component.Text_Title_M_14
import ae.quavivik.smiles.network.ApiError
import ae.quavivik.smiles.network.SmileErrorCode
import ae.quavivik.smiles.ui.R

/**
 * Chooses the view from the throwable. If the throwable is null, or is not an ApiError and has a
 * null message, nothing is drawn.
 */
@Composable
private fun ErrorDetail(
    modifier: Modifier = Modifier.wrapContentSize(),
    throwable: Throwable?,
    showRetryOption: Boolean = true,
    isDialog: Boolean = false,
    onRetry: ((Any?) -> Unit)? = null,
    onDialogDismiss: (() -> Unit)? = null
) {
    // The message is read before the type check but is only used in the non-ApiError branch.
    val error = throwable?.message
    if (throwable is ApiError) {
        ShowApiErrorView(
            modifier = modifier,
            error = throwable,
            showRetryOption = showRetryOption,
            isDialog = isDialog,
            onRetry = onRetry,
            onDialogDismiss = onDialogDismiss
        )
    } else if (error != null) {
        ShowUnhandledErrorView(error)
    } else {
        return
    }
}

/**
 * Wraps ErrorDetail in a platform Dialog with a white card that has 16dp rounded corners and 16dp
 * padding.
 */
@Composable
private fun ErrorViewDialog(
    modifier: Modifier = Modifier.wrapContentSize(),
    throwable: Throwable?,
    showRetryOption: Boolean = true,
    onRetry: ((Any?) -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) {
    // Back press and outside taps dismiss the dialog only when onDismiss is non-null. Without a
    // callback the dialog stays until the caller stops composing it. remember(onDismiss) keeps the
    // same lambda across recompositions until onDismiss changes.
    Dialog(
        onDismissRequest = remember(onDismiss) {
            {
                onDismiss?.invoke()
            }
        },
        properties = DialogProperties(
            dismissOnBackPress = onDismiss != null,
            dismissOnClickOutside = onDismiss != null
        )
    ) {
        // A remembered interaction source lets the card's clickable skip its ripple while the
        // source persists across recompositions.
        val interaction = remember {
            MutableInteractionSource()
        }

        // The empty clickable with no indication takes taps on the card without any visible
        // feedback.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(16.dp)
                .clickable(
                    interactionSource = interaction,
                    indication = null,
                    onClick = {}
                ),
            contentAlignment = Alignment.Center
        ) {
            // isDialog = true makes ShowApiErrorView add an OK button whenever the retry button is
            // hidden, so the dialog is never left without a button.
            ErrorDetail(
                modifier = modifier.wrapContentSize(),
                throwable = throwable,
                showRetryOption = showRetryOption,
                isDialog = true,
                onRetry = onRetry,
                onDialogDismiss = onDismiss
            )
        }
    }
}

/**
 * Draws an icon, title, message and an optional button, all derived from error.code.
 */
@Composable
private fun ShowApiErrorView(
    modifier: Modifier = Modifier,
    error: ApiError,
    showRetryOption: Boolean,
    isDialog: Boolean = false,
    onRetry: ((Any?) -> Unit)? = null,
    onDialogDismiss: (() -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only NO_NETWORK, PAYMENT_ERROR and EMPTY_DATA have icons. For UNKNOWN and LOGOUT the
        // image is skipped.
        getErrorImage(error.code)?.let { icon ->
            Image(painter = icon, null)
        }

        // The context is read during composition so the plain helpers can resolve string
        // resources.
        val context = LocalContext.current

        val title = getTitle(error.code, context)
        Text_Title_M_14(
            text = title,
            maxLines = 3
        )

        val message = getErrorText(error.code, error.message, context)
        BaseText(
            modifier = Modifier.padding(top = 4.dp),
            text = message,
            maxLines = 5,
            textAlign = TextAlign.Center
        )

        // For example, PAYMENT_ERROR with showRetryOption = true gives false here. A dialog then
        // shows OK, and a full-screen view shows no button.
        if (shouldShowRetryOption(error.code, showRetryOption)) {
            // The retry click passes error.extra to onRetry. If onRetry is null, the click does
            // nothing.
            BaseButton(
                text = stringResource(id = R.string.retry),
                onClick = {
                    onRetry?.invoke(error.extra)
                }
            )
        } else if (isDialog) {
            // In case of dialogs we should show at least one button
            // If retry button is visible, then the other button should be hidden
            // If there's no retry button, then button for dismissing the dialog should be shown
            BaseButton(
                text = stringResource(id = R.string.ok),
                onClick = {
                    // if property onRetry is set, we invoke the function otherwise we invoke dismissing of the dialog
                    onRetry?.invoke(error.extra) ?: onDialogDismiss?.invoke()
                }
            )
        }
    }
}

/**
 * Shows a message for errors that are not ApiError, treating them as UNKNOWN. This view has no
 * title and no button, even inside a dialog.
 */
@Composable
private fun ShowUnhandledErrorView(error: String) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // getErrorImage returns null for UNKNOWN, so no icon is drawn.
        getErrorImage(SmileErrorCode.UNKNOWN())?.let { icon ->
            Image(painter = icon, null)
        }
        val context = LocalContext.current
        // For UNKNOWN, getErrorText returns the generic something-went-wrong description.
        val message = getErrorText(SmileErrorCode.UNKNOWN(), error, context)
        BaseText(
            text = message,
            maxLines = 3
        )
    }
}

/**
 * Public entry point. type chooses between the dialog and the full-screen layout. onDialogDismiss
 * is used for dismissal in dialog mode and as the OK fallback.
 */
@Composable
fun SmileErrorView(
    modifier: Modifier = Modifier.wrapContentSize(),
    throwable: Throwable?,
    showRetryOption: Boolean = true,
    type: SmileErrorViewType = SmileErrorViewType.VIEW_TYPE_FULL_SCREEN,
    onRetry: ((Any?) -> Unit)? = null,
    onDialogDismiss: (() -> Unit)? = null
) {
    when (type) {
        SmileErrorViewType.VIEW_TYPE_DIALOG -> {
            ErrorViewDialog(
                modifier = modifier,
                throwable = throwable,
                showRetryOption = showRetryOption,
                onRetry = onRetry,
                onDismiss = onDialogDismiss
            )
        }
        SmileErrorViewType.VIEW_TYPE_FULL_SCREEN -> {
            // The full-screen mode fills the available space with white and centers the error
            // content.
            BoxWithConstraints(
                modifier = modifier
                    .fillMaxSize()
                    .background(Color.White),
                contentAlignment = Alignment.Center
            ) {
                ErrorDetail(
                    modifier = modifier,
                    throwable = throwable,
                    showRetryOption = showRetryOption,
                    onRetry = onRetry,
                    onDialogDismiss = onDialogDismiss
                )
            }
        }
    }
}

/**
 * The when has no else branch, so it must cover every SmileErrorCode case. Adding a new code
 * breaks compilation here and in the other helpers until it is handled. UNKNOWN is matched with is
 * because it is constructed as UNKNOWN(), not used as a single object.
 */
@Composable
private fun getErrorImage(code: SmileErrorCode): Painter? {
    return when (code) {
        SmileErrorCode.NO_NETWORK ->
            painterResource(id = R.drawable.error_no_internet_connection)
        SmileErrorCode.PAYMENT_ERROR ->
            painterResource(id = R.drawable.error_payment_failed)
        // EMPTY_DATA reuses the no-internet drawable.
        SmileErrorCode.EMPTY_DATA ->
            painterResource(id = R.drawable.error_no_internet_connection)
        is SmileErrorCode.UNKNOWN, SmileErrorCode.LOGOUT ->
            null
    }
}

/**
 * Returns a localized description from the resources, chosen by the error code.
 */
private fun getErrorText(code: SmileErrorCode, message: String?, context: Context): String {
    return when (code) {
        SmileErrorCode.NO_NETWORK ->
            context.resources.getString(R.string.error_no_internet_description)
        SmileErrorCode.PAYMENT_ERROR ->
            context.resources.getString(R.string.error_payment_failure_description)
        // EMPTY_DATA, LOGOUT and UNKNOWN all share the generic description.
        SmileErrorCode.EMPTY_DATA,
        SmileErrorCode.LOGOUT,
        is SmileErrorCode.UNKNOWN ->
            context.resources.getString(R.string.error_something_went_wrong_description)
    }
}

/**
 * Returns a localized title for the code. EMPTY_DATA gets the short error string, and LOGOUT and
 * UNKNOWN share the something-went-wrong title.
 */
private fun getTitle(code: SmileErrorCode, context: Context): String {
    return when (code) {
        SmileErrorCode.NO_NETWORK ->
            context.resources.getString(R.string.error_no_internet_title)
        SmileErrorCode.PAYMENT_ERROR ->
            context.resources.getString(R.string.error_payment_failure_title)
        SmileErrorCode.EMPTY_DATA ->
            context.resources.getString(R.string.error)
        SmileErrorCode.LOGOUT,
        is SmileErrorCode.UNKNOWN ->
            context.resources.getString(R.string.error_something_went_wrong_title)
    }
}

/**
 * Combines the caller's flag with the code. Retry shows only when both allow it.
 */
private fun shouldShowRetryOption(
    code: SmileErrorCode,
    showRetryOption: Boolean
): Boolean {
    // When the caller disables retry, this returns false for every code, so it skips the code
    // check.
    if (!showRetryOption) {
        return showRetryOption
    }

    // EMPTY_DATA, NO_NETWORK and UNKNOWN allow retry. PAYMENT_ERROR and LOGOUT never show it.
    return when (code) {
        SmileErrorCode.EMPTY_DATA,
        SmileErrorCode.NO_NETWORK,
        is SmileErrorCode.UNKNOWN ->
            true
        SmileErrorCode.PAYMENT_ERROR,
        SmileErrorCode.LOGOUT ->
            false
    }
}
