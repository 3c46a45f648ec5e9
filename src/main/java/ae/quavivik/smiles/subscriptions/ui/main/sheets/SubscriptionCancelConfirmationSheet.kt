/*
 * Shows a bottom sheet that confirms a subscription cancellation. It stacks a title, a message of
 * up to three lines and a looping animation in a column padded 16 dp on each side. The caller owns
 * the sheet state and the coroutine scope and passes them straight to BaseBottomSheet together
 * with onDismiss, so this function never opens or hides the sheet itself.
 */
package ae.quavivik.smiles.subscriptions.ui.main.sheets

import ae.quavivik.smiles.basecompose.component.BaseBottomSheet
import ae.quavivik.smiles.basecompose.component.Text_Body_N_14
import ae.quavivik.smiles.basecompose.component.Text_Body_N_17
import ae.quavivik.smiles.subscriptions.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.CoroutineScope

@Composable
fun SubscriptionCancelConfirmationSheet(
    bottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    successPopupTitle: String?,
    successPopupMessage: String?,
    onDismiss: () -> Unit
) {
    // The state, the scope and the dismiss callback go through exactly as received, and the only
    // content this function supplies is the column below.
    BaseBottomSheet(
        "",
        bottomSheetScaffoldState = bottomSheetState,
        coroutineScope = coroutineScope,
        content = {
            Column(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title comes first, and the message sits 8 dp under it, each with its own
                // color resource.
                Text_Body_N_17(
                    text = successPopupTitle, color = colorResource(id = R.color.darkGrey)
                )
                // maxLines = 3 caps the message height so that a long server message cannot push
                // the animation down without limit.
                Text_Body_N_14(
                    modifier = Modifier.padding(top = 8.dp),
                    text = successPopupMessage,
                    color = colorResource(id = R.color.sub_header_color),
                    maxLines = 3
                )

                // The composition is loaded from a raw resource and remembered across
                // recompositions. Until loading finishes the delegated value is null, and
                // LottieAnimation draws nothing.
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.thank_you_for_sending_your_feedback))
                // IterateForever keeps the animation looping for as long as this content stays
                // composed. It is centered even though the column aligns its other children to the
                // start.
                LottieAnimation(
                    composition = composition, modifier = Modifier
                        .padding(vertical = 20.dp)
                        .align(Alignment.CenterHorizontally),
                    iterations = LottieConstants.IterateForever
                )
            }
        },
        onDismiss = onDismiss
    )
}
