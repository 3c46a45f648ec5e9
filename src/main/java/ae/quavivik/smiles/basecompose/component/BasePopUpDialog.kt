/*
 * Three composable pop-up dialogs that share one layout: a white card with rounded corners inside
 * a Compose Dialog, holding an optional status image, an optional title, a body text and a row of
 * up to two buttons. BaseErrorDialog only forwards to BasePopUpDialog with fixed arguments.
 * BaseHTMLPopUpDialog repeats the same layout but converts title and body from HTML to plain text.
 * The caller owns visibility: no dialog here hides itself, so the caller must stop composing it
 * when its callbacks fire.
 */
package ae.quavivik.smiles.basecompose.component

import android.text.SpannableStringBuilder
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.text.HtmlCompat
import ae.quavivik.smiles.ui.R
import coil.compose.AsyncImage

/**
 * Passes isSuccess = null so no image is drawn, and a null negative title so only the OK button
 * appears. Both the OK click and the outside dismiss go to onDismissRequest, so any interaction
 * just closes. The body defaults to the localized generic error string.
 */
@Composable
fun BaseErrorDialog(
    title: String? = null,
    bodyMessage: String = stringResource(R.string.oopsSomethingWentWrong),
    onDismissRequest: () -> Unit
) {
    BasePopUpDialog(
        isSuccess = null,
        title = title,
        bodyMessage = bodyMessage,
        negativeButtonTitle = null,
        positiveButtonTitle = stringResource(R.string.ok),
        onDismissRequest = onDismissRequest,
        onPositiveButtonClick = onDismissRequest,
    )
}

/**
 * Has no icon parameter: the image comes straight from isSuccess. Default button titles are read
 * from string resources, and passing null for either title removes that button.
 */
@Composable
fun BaseHTMLPopUpDialog(
    isSuccess: Boolean? = true,
    title: String? = null,
    bodyMessage: String,
    negativeButtonTitle: String? = stringResource(R.string.cancel),
    positiveButtonTitle: String? = stringResource(R.string.continueS),

    onDismissRequest: () -> Unit,
    onPositiveButtonClick: () -> Unit
) {
    // Called on back press or a tap outside the card. The lambda only forwards the call; the
    // dialog stays on screen until the caller removes it.
    Dialog(onDismissRequest = { onDismissRequest() }) {
        Column(
            Modifier
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(20.dp))
                .background(Color.White)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null isSuccess leaves out the image and its padding. True shows exceeded_icon and
            // false shows error_item.
            isSuccess?.let { isSuccess ->
                AsyncImage(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(start = 45.dp, top = 15.dp, end = 45.dp, bottom = 25.dp),
                    model = if (isSuccess) R.drawable.exceeded_icon else R.drawable.error_item,
                    contentDescription = "Alert Image placeholder",
                    contentScale = ContentScale.Fit,
                )
            }
            title?.let {
                // Wrapping the title in SpannableStringBuilder and calling toString gives back the
                // same characters. fromHtml then parses tags and entities, and the last toString
                // drops styling. For example, "<b>Done</b> &amp; saved" is shown as "Done & saved"
                // with no bold.
                Text_Headline_M_24(
                    text = HtmlCompat.fromHtml(SpannableStringBuilder(title).toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
                        .toString(),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 10.dp)
                )
            }
            // With maxLines set to Int.MAX_VALUE, a long body keeps wrapping and is never cut off.
            Text_Body_N_16(
                text = HtmlCompat.fromHtml(SpannableStringBuilder(bodyMessage).toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
                    .toString(),
                maxLines = Int.MAX_VALUE,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
            // Each button gets weight 0.5f. When both are shown they split the width equally. When
            // only one is shown, as the only weighted child it takes the whole width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 25.dp)
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                negativeButtonTitle?.let {
                    // The negative button reuses onDismissRequest, so Cancel acts the same as a
                    // tap outside.
                    BaseOutLinedButton(
                        text = negativeButtonTitle,
                        modifier = Modifier
                            .weight(0.5f)
                            .padding(horizontal = 8.dp),
                        onClick = { onDismissRequest() }
                    )
                }

                positiveButtonTitle?.let {
                    // Only runs onPositiveButtonClick; closing the dialog is still up to the
                    // caller.
                    BaseContainedButton(
                        text = positiveButtonTitle,
                        modifier = Modifier
                            .weight(0.5f)
                            .padding(horizontal = 8.dp),
                        onClick = { onPositiveButtonClick() },
                    )
                }
            }
        }
    }
}

/**
 * Plain-text version of the dialog. The icon default is worked out from the earlier isSuccess
 * argument: true gives exceeded_icon, and false or null gives error_item. Callers may pass another
 * drawable.
 */
@Composable
fun BasePopUpDialog(
    isSuccess: Boolean? = true,
    title: String? = null,
    bodyMessage: String,
    icon: Int? = if (isSuccess == true) R.drawable.exceeded_icon else R.drawable.error_item,
    negativeButtonTitle: String? = stringResource(R.string.cancel),
    positiveButtonTitle: String? = stringResource(R.string.continueS),

    onDismissRequest: () -> Unit,
    onPositiveButtonClick: () -> Unit
) {
    Dialog(onDismissRequest = { onDismissRequest() }) {
        Column(
            Modifier
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(20.dp))
                .background(Color.White)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // isSuccess only decides whether an image appears; what is drawn is icon. So if
            // isSuccess is null, a custom icon is not shown.
            isSuccess?.let { isSuccess ->
                AsyncImage(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(start = 45.dp, top = 15.dp, end = 45.dp, bottom = 25.dp),
                    model = icon,
                    contentDescription = "Alert Image placeholder",
                    contentScale = ContentScale.Fit,
                )
            }
            title?.let {
                // The title is shown as given, without HTML parsing, so any markup appears
                // literally.
                Text_Headline_M_24(
                    text = title,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 10.dp)
                )
            }
            // Also shown as given, unlike BaseHTMLPopUpDialog, which parses the body as HTML.
            Text_Body_N_16(
                text = bodyMessage,
                maxLines = Int.MAX_VALUE,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 25.dp)
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                negativeButtonTitle?.let {
                    // Cancel goes to onDismissRequest, just as in the HTML dialog.
                    BaseOutLinedButton(
                        text = negativeButtonTitle,
                        modifier = Modifier
                            .weight(0.5f)
                            .padding(horizontal = 8.dp),
                        onClick = { onDismissRequest() }
                    )
                }

                positiveButtonTitle?.let {
                    // Gets the same full width as the negative button when it is the only button
                    // in the row.
                    BaseContainedButton(
                        text = positiveButtonTitle,
                        modifier = Modifier
                            .weight(0.5f)
                            .padding(horizontal = 8.dp),
                        onClick = { onPositiveButtonClick() },
                    )
                }
            }
        }
    }
}
