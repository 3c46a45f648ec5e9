/*
 * Shows a modal error dialog built with Compose: an optional icon, a bold title, a description and
 * one or two buttons on a white rounded card. A missing title or description falls back to string
 * resources for a generic error and a try-again-later message. Back press and outside taps dismiss
 * the dialog only when isCancelable is true, and such a dismissal runs onOk, not onCancel. Passing
 * onCancel turns the single full-width OK button into a Cancel and OK pair.
 */
package ae.quavivik.smiles.basecompose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ae.quavivik.smiles.ui.R

/**
 * okText's default is read from resources when the function is called, which a default argument of
 * a composable function can do.
 */
@Composable
fun SmileErrorDialog(
    iconResId: Int? = null,
    title: String? = null,
    description: String? = null,
    isCancelable: Boolean = false,
    okText: String = stringResource(id = R.string.ok),
    onOk: () -> Unit,
    onCancel: (() -> Unit)? = null,
) {
    val descriptionText = description ?: stringResource(id = R.string.try_again_later)
    // Because dismissal is reported through onOk, callers see the same outcome as pressing OK;
    // when isCancelable is false, the user can close the dialog only with a button.
    Dialog(
        onDismissRequest = { if (isCancelable) onOk() },
        properties = DialogProperties(
            dismissOnBackPress = isCancelable,
            dismissOnClickOutside = isCancelable
        )
    ) {
        // Swallows clicks on the card so they don't reach the dialog's outside area
        val source = remember { MutableInteractionSource() }
        // fillMaxSize followed by wrapContentSize lets the card shrink to its content and sit
        // centred in the dialog window. The white rounded background is drawn before the 16 dp
        // padding, so the padding falls inside the card.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize()
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(16.dp)
                .clickable(
                    interactionSource = source,
                    indication = null,
                    onClick = { }
                ),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // A resource id of 0 is treated the same as null, so no image is loaded for it.
                // The 25 dp spacer below is kept either way.
                if (iconResId != null && iconResId != 0) {
                    Image(
                        painter = painterResource(iconResId),
                        contentDescription = "Dialog Icon",
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(start = 45.dp, top = 15.dp, end = 45.dp)
                    )
                }

                Spacer(modifier = Modifier.height(25.dp))

                // The title falls back to the generic error string and is capped at four lines;
                // the description is capped at ten.
                BaseText(
                    modifier = Modifier.padding(start = 15.dp, end = 15.dp, bottom = 8.dp),
                    text = title ?: stringResource(id = R.string.error),
                    fontWeight = FontWeight.Bold,
                    fontSize = 24.sp,
                    maxLines = 4,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(8.dp))

                BaseText(
                    modifier = Modifier.padding(
                        start = 25.dp,
                        end = 25.dp,
                        bottom = 32.dp
                    ),
                    text = descriptionText,
                    fontWeight = FontWeight.Normal,
                    fontSize = 16.sp,
                    maxLines = 10,
                    textAlign = TextAlign.Center
                )

                if (onCancel != null) {
                    // IntrinsicSize.Max on the row and on both buttons gives the buttons a shared
                    // height, so if one label wraps to a second line, the other button grows to
                    // match.
                    Row(
                        modifier = Modifier
                            .padding(top = 16.dp, bottom = 24.dp)
                            .height(IntrinsicSize.Max),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        BaseOutLinedButton(
                            modifier = Modifier
                                .height(IntrinsicSize.Max)
                                .padding(start = 4.dp, end = 4.dp),
                            text = stringResource(id = R.string.cancel),
                            maxLines = 2,
                            onClick = onCancel
                        )

                        BaseButton(
                            modifier = Modifier
                                .height(IntrinsicSize.Max)
                                .padding(end = 4.dp),
                            text = okText,
                            maxLines = 2,
                            onClick = onOk
                        )
                    }

                } else {
                    // Without onCancel, only the OK button is shown, and it spans the card's
                    // width.
                    BaseButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = okText,
                        onClick = onOk
                    )
                }
            }
        }
    }
}
