/*
 * Shows a centered apology screen under a toolbar. The title, image and message come from the
 * optional LifestyleOffersResponse. When the response is missing, the plain text argument supplies
 * the message. When the response or its image URL is missing, a looping bundled animation replaces
 * the image. The back arrow hands the press to the host activity's back dispatcher, and the screen
 * keeps no state of its own.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.component.Text_Title_M_14
import ae.quavivik.smiles.basecompose.theme.primary
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffersResponse
import ae.quavivik.smiles.subscriptions.R
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.insets.ui.Scaffold

@Composable
fun CustomerNotEligibleScreen(
    modifier: Modifier = Modifier,
    text: String?,
    onCustomerNotEligibleResponse: LifestyleOffersResponse?
) {
    // The as? cast gives null when the composition is not hosted in a ComponentActivity, such as
    // in a preview, and then the back arrow does nothing.
    val activity = (LocalContext.current as? ComponentActivity)

    val responseImageUrl = onCustomerNotEligibleResponse?.themeResources?.lifestyleNonEligibleImageUrl
    // Falls back to an empty title when the response or its theme resources are null.
    val headerTitle = onCustomerNotEligibleResponse?.themeResources?.lifestyleTitle ?: ""
    // Once a response exists, its responseMessage is used even when null. For example, a response
    // with a null message plus text "X" gives null, because text is read only when the whole
    // response is null.
    val message = if (onCustomerNotEligibleResponse != null) onCustomerNotEligibleResponse.responseMessage else text

    Scaffold(
        topBar = {
            AppToolBar(
                modifier = Modifier,
                title = headerTitle,
                backButtonColor = Color.White,
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = primary, titleContentColor = Color.White
                ),
                onBackPressed = {
                    activity?.let {
                        // Going through the dispatcher lets any registered back callbacks run
                        // before the activity's default back handling.
                        it.onBackPressedDispatcher.onBackPressed()
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(padding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image branch runs only for a non-null URL, so a null response or a response
            // without an image URL always shows the animation.
            if (responseImageUrl != null) {
                AsyncImage(
                    model = responseImageUrl,
                    contentDescription = null,
                    contentScale = ContentScale.Inside,
                    modifier = Modifier
                        .padding(top = 64.dp)
                        .width(220.dp)
                        .height(128.dp)
                )
            } else {
                // The delegated composition stays null until the raw resource is parsed, and
                // LottieAnimation draws nothing until then.
                val composition by rememberLottieComposition(
                    LottieCompositionSpec.RawRes(R.raw.not_etisalat_customer)
                )
                LottieAnimation(
                    composition = composition,
                    modifier = modifier,
                    iterations = LottieConstants.IterateForever,
                )
            }

            // The heading is a fixed string and does not change with the response.
            Text_Title_M_14(
                modifier = Modifier
                    .padding(top = 24.dp),
                text = "Sorry!",
                maxLines = 1
            )

            BaseText(
                modifier = Modifier.padding(top = 4.dp),
                text = message,
                maxLines = 5,
                textAlign = TextAlign.Center
            )
        }
    }
}
