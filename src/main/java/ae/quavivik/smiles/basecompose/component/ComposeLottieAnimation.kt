/*
 * Shows either a looping Lottie animation or a static image, chosen by which resource id is
 * passed. A non-null lottieRes always wins; otherwise a drawable is picked and drawn at a fixed
 * size.
 */
package ae.quavivik.smiles.basecompose.component

import ae.quavivik.smiles.ui.R
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Use below method to display lottie/drawable animation in the app.
 * pass lottie/drawable resource id to display either animation or an image
 */
@Composable
fun ComposeLottieAnimation(
    modifier: Modifier = Modifier,
    successFlag: Boolean = false,
    @RawRes lottieRes: Int? = null,
    @DrawableRes drawableRes: Int? = null
) {
    // This branch ignores drawableRes and successFlag and uses the caller's modifier unchanged.
    if (lottieRes != null) {
        // The composition is null until the raw resource has been parsed, so nothing is drawn at
        // first.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(lottieRes))
        LottieAnimation(
            modifier = modifier, composition = composition,
            iterations = LottieConstants.IterateForever
        )
    }
    // The two conditions exclude each other, so exactly one of the two composables is emitted.
    if (lottieRes == null) {
        // An explicit drawableRes takes precedence; for example, with drawableRes null,
        // successFlag true gives the thumbs-up image and false gives the error image.
        val image =
            drawableRes ?: if (successFlag) R.drawable.pass_success_thumbs_up
            else R.drawable.error_item
        val painterResource =
            painterResource(id = image)
        // ContentScale.Fit keeps the picture's aspect ratio inside the 196 by 166 dp box.
        Image(
            modifier = modifier
                .width(196.dp)
                .height(166.dp), painter = painterResource, contentDescription = null,
            contentScale = ContentScale.Fit,
        )
    }
}
