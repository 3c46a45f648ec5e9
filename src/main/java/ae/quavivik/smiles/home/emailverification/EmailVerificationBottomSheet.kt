/*
 * Shows an email-verification prompt inside a modal bottom sheet: a centered icon, a headline, a
 * short description, the user's email with a note on how long the link stays valid, and two
 * equal-width buttons. The caller owns the sheet state and coroutine scope, and the composable
 * passes both to BaseBottomSheet. Both buttons close the sheet through hideBottomSheet, but only
 * the send-link button then calls the caller's onClick. Closing goes through the caller's scope
 * because hiding the sheet is a suspending call and the buttons' handlers are not.
 */
package ae.quavivik.smiles.home.emailverification

import ae.quavivik.smiles.basecompose.component.BaseBottomSheet
import ae.quavivik.smiles.basecompose.component.BaseContainedButton
import ae.quavivik.smiles.basecompose.component.BaseOutLinedButton
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_22
import ae.quavivik.smiles.basecompose.component.Text_Label_N_14_Book
import ae.quavivik.smiles.basecompose.theme.DOB_SUBTITLE_COLOR
import ae.quavivik.smiles.basecompose.theme.graySubTitleText
import ae.quavivik.smiles.basecompose.theme.top_brands_border
import ae.quavivik.smiles.ui.R

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The email string is shown exactly as given, with no formatting or validation. onClick runs as
 * soon as the hide coroutine has been launched, so it usually runs while the sheet is still
 * animating closed.
 */
@Composable
fun EmailVerificationBottomSheet(
    bottomSheetScaffoldState: ModalBottomSheetState,
    email: String,
    coroutineScope: CoroutineScope,
    onClick: () -> Unit
) {
    BaseBottomSheet(
        bottomSheetScaffoldState = bottomSheetScaffoldState,
        coroutineScope = coroutineScope,
        content = {
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Color.Unspecified keeps the drawable's own colors instead of tinting it. The
                // null contentDescription marks the icon as decorative for accessibility services.
                Icon(
                    painter = painterResource(id = R.drawable.email),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = 13.dp)
                )
                Text_Headline_M_22(
                    modifier = Modifier.padding(top = 8.dp, bottom = 4.dp),
                    text = stringResource(id = R.string.email_verification)
                )
                // The description is capped at three lines, so longer translations are cut off
                // rather than pushing the email row down.
                Text_Label_N_14_Book(
                    modifier = Modifier.padding(bottom = 4.dp),
                    text = stringResource(id = R.string.email_verification_description),
                    color = DOB_SUBTITLE_COLOR,
                    fontWeight = FontWeight.Medium,
                    maxLines = 3
                )
                Row(
                    modifier = Modifier.padding(top = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Modifier order matters here. clip comes before background so the fill is
                    // circular. padding comes last so the 15dp sits inside the circle, making it
                    // 30dp wider and taller than the icon itself.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_email),
                        contentDescription = null,
                        tint = Color.Unspecified,
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(top_brands_border)
                            .border(1.dp, top_brands_border, CircleShape)
                            .padding(15.dp)
                    )
                    Column(
                        modifier = Modifier.padding(start = 16.dp, bottom = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The email reuses the headline style, so it is as prominent as the sheet
                        // title.
                        Text_Headline_M_22(text = email)
                        Text_Label_N_14_Book(
                            modifier = Modifier.padding(top = 4.dp),
                            text = stringResource(id = R.string.email_link_validation_duration),
                            fontWeight = FontWeight.Medium,
                            color = graySubTitleText
                        )
                    }
                }
                // fillMaxWidth gives the two weighted buttons a known width to split between them.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each button takes weight .5f, so they split the row evenly. This one's end
                    // padding of 12dp plus the other's start padding of 12dp leaves a 24dp gap
                    // between them. The hide is started before onClick, so the caller's action
                    // cannot block the sheet from closing.
                    BaseOutLinedButton(
                        modifier = Modifier
                            .weight(.5f)
                            .padding(top = 12.dp, end = 12.dp, bottom = 12.dp),
                        text = stringResource(id = R.string.send_link),
                        onClick = {
                            hideBottomSheet(coroutineScope, bottomSheetScaffoldState)
                            onClick()
                        }
                    )
                    // The Later button only dismisses the sheet; no callback tells the caller that
                    // verification was put off.
                    BaseContainedButton(
                        modifier = Modifier
                            .weight(.5f)
                            .padding(start = 12.dp, top = 12.dp, bottom = 12.dp),
                        text = stringResource(id = R.string.later),
                        onClick = {
                            hideBottomSheet(coroutineScope, bottomSheetScaffoldState)

                        },
                    )
                }
            }
        },
        onDismiss = {}

    )
}


/**
 * Fire-and-forget helper: it starts hiding the sheet and returns at once, without waiting for the
 * animation. The launched Job is discarded. If the scope has already been cancelled, the sheet
 * stays open.
 */
fun hideBottomSheet(
    coroutineScope: CoroutineScope,
    bottomSheetScaffoldState: ModalBottomSheetState
) {
    coroutineScope.launch {
        // hide() suspends until the closing animation finishes or is interrupted.
        bottomSheetScaffoldState.hide()
    }
}
