/*
 * Renders one story card 104 dp wide: a tappable cover image with a gradient overlay and an
 * optional round logo, then a centred title and an optional description. A tap first calls
 * onItemClick, then builds an Intent for StoryActivity carrying the story, its position in
 * stories, a copy of the whole list, the restaurant flag, the order type and a right-to-left flag
 * taken from the app language. The activity is started only when the story has details, so
 * onItemClick runs even when nothing opens.
 */
package ae.quavivik.smiles.ui.stories

import ae.quavivik.smiles.basecompose.component.Text_Body_N_14
import ae.quavivik.smiles.basecompose.component.Text_Label_N_12_Book
import ae.quavivik.smiles.basecompose.theme.bg_collection_center
import ae.quavivik.smiles.basecompose.theme.bg_collection_end
import ae.quavivik.smiles.basecompose.theme.bg_collection_start
import ae.quavivik.smiles.basecompose.theme.default_Text
import ae.quavivik.smiles.basecompose.theme.gray
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.mamba.stories.Story
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.ui.stories.storyview.StoryActivity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import java.util.ArrayList

@Composable
fun StoryItem(
    stories: List<Story>,
    story: Story,
    onItemClick: () -> Unit,
    showDescription: Boolean = false,
    isRestaurantsStories: Boolean? = false,
    orderType: String = "DELIVERY"
) {
    // Read during composition because LocalContext.current cannot be read inside the
    // non-composable click lambda that needs it.
    val context = LocalContext.current
    Surface(modifier = Modifier.width(104.dp), color = Color.Transparent) {
        Column {
            Box(modifier = Modifier.clickable {
                onItemClick()
                val intent = Intent(context, StoryActivity::class.java)
                intent.putExtra("extra_story", story)
                // indexOf compares with equals, so a story missing from the list gives -1 and
                // duplicates give the first match.
                intent.putExtra("extra_selected_story", stories.indexOf(story))
                // Copies the list into an ArrayList so it can be passed as a single extra.
                intent.putExtra("ALL_STORIES", ArrayList(stories))
                // The flag is nullable, so it cannot use the primitive boolean overload and is
                // stored as a boxed Serializable extra.
                intent.putExtra("EXTRA_IS_STORY_RESTAURANT", isRestaurantsStories)
                intent.putExtra("extra_order_type", orderType)
                // Only the exact value "ar" selects right-to-left; any other language, or a null
                // one, gives false.
                if (SharedPreferencesManager.getInstance().appLanguage.equals("ar")) {
                    intent.putExtra("EXTRA_STORIES_RTL", true)

                } else {
                    intent.putExtra("EXTRA_STORIES_RTL", false)

                }
                // A story with no details still fires onItemClick but opens nothing.
                if (story.storyDetails.size > 0) context.startActivity(intent)
            }) {
                // The first child of the Box, so the gradient and logo below are drawn on top of
                // it; its 164 dp height and 8 dp corners must match the overlay.
                AsyncImage(
                    model = story.imageUrl,
                    contentDescription = stringResource(id = R.string.discover_offer),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(164.dp)
                        .clip(RoundedCornerShape(8.dp)),
                )
                // Gradient overlay drawn over the cover image
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(164.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    bg_collection_start,
                                    bg_collection_center,
                                    bg_collection_end,
                                )
                            )
                        ),
                ) {

                }
                // The logo is added only when logoUrl is non-null and sits in the bottom-left
                // corner, 8 dp inside the cover.
                story.logoUrl?.let {
                    Box(modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.BottomStart)) {

                        AsyncImage(
                            model = story.logoUrl,
                            contentScale = ContentScale.Fit,
                            contentDescription = stringResource(id = R.string.discover_icon),
                            modifier = Modifier
                                .size(32.dp, 32.dp)
                                .border(1.dp, colorResource(id = R.color.white), CircleShape)
                                .clip(
                                    CircleShape
                                )
                        )
                    }
                }

            }
            // A null title shows as empty text, wrapped to at most two centred lines.
            Text_Body_N_14(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .align(Alignment.CenterHorizontally),
                text = story.title ?: "",
                textAlign = TextAlign.Center,
                maxLines = 2,
                color = default_Text,
            )
            // The description is hidden unless the caller opts in, since showDescription defaults
            // to false.
            if (showDescription)
                Text_Label_N_12_Book(
                    modifier = Modifier.padding(vertical = 4.dp),
                    text = story.description ?: "",
                    color = gray,
                    maxLines = 2
                )
        }
    }

}
