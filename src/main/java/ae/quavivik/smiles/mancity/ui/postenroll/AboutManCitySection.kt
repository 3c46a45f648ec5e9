/*
 * Shows a video promo block only once a video URL has arrived, with an optional title and subtitle
 * above a tappable thumbnail card. The URL comes from a StateFlow, so a new emission recomposes
 * the block. The video id taken from that URL feeds both the thumbnail image address and the
 * extras of the player screen opened on tap.
 */
package ae.quavivik.smiles.mancity.ui.postenroll

import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.theme.CircularFontFamily
import ae.quavivik.smiles.basecompose.theme.Default_Text
import ae.quavivik.smiles.basecompose.theme.ManCityHeaderBg
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.mancity.R
import ae.quavivik.smiles.ui.extensions.extractVideoId
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.StateFlow

/**
 * The activity is used both to build and start the player intent and to resolve the string
 * resource passed as its title.
 */
@Composable
fun AboutManCitySection(
    activity: AppCompatActivity,
    videoURLState: StateFlow<String>,
    section: SectionDetails,
    personalizationSource: String = "app"
){

    // Each new emission from the flow recomposes this function; the lifecycle-aware collection
    // stops collecting while the owner is below STARTED.
    val videoURL = videoURLState.collectAsStateWithLifecycle()

    // An empty string hides the whole block, title and subtitle included, so nothing is drawn
    // until a non-empty URL is emitted.
    if (videoURL.value.isNotEmpty()) {
        // The id is computed once per recomposition and is captured by both the click lambda and
        // the thumbnail address, so the two always refer to the same video.
        val videoId = videoURL.value.extractVideoId()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null title or subtitle simply skips that line of text.
            section.title?.let {
                BaseText(
                    text = it,
                    color = Default_Text,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = CircularFontFamily,
                    letterSpacing = (-0.01).sp
                )
            }
            section.subTitle?.let {
                BaseText(
                    text = it,
                    fontSize = 16.sp,
                    color = ManCityHeaderBg,
                    fontFamily = CircularFontFamily,
                    letterSpacing = (-0.01).sp
                )
            }

            // The padding comes after the 242dp height, so the visible card is 242 minus 16 top
            // and 16 bottom, which is 210dp tall. Clip comes before clickable, so the touch ripple
            // stays inside the rounded corners.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(242.dp)
                    .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 16.dp)
                    .background(
                        Color.Transparent
                    )
                    .clip(
                        RoundedCornerShape(16.dp)
                    )
                    .clickable {
                        // The !! makes a tap throw if no deep-link interface has been registered
                        // on the initializer.
                        val deepLinkManagementInterface = DeepLinkInitializer.instance.deepLinkInitializerInterface!!
                        val intent = deepLinkManagementInterface.getYoutubeActivity(activity)
                        // These extra keys are plain strings, so the receiving screen must use
                        // exactly the same spellings.
                        intent.putExtra("videoId", videoId)
                        intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource)
                        intent.putExtra("title", activity.getString(R.string.mancity_fan_club))
                        activity.startActivity(intent)
                    }
            ) {
                // The thumbnail address is built from the same video id that is passed to the
                // player.
                val imageUrl = "https://img.youtube.com/vi/$videoId/0.jpg"
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // The 0.55 alpha dims the thumbnail behind the play icon.
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = "Image",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                        alpha = 0.55f
                    )

                    // Drawn after the image in the same Box, the play icon sits on top of it and
                    // is centred by the Box alignment.
                    Image(
                        painter = painterResource(R.drawable.ic_play_overlay),
                        contentDescription = "",
                        contentScale = ContentScale.Crop
                    )
                }
            }

        }
    }
}
