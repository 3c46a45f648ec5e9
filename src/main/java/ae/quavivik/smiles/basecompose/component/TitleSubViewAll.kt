/*
 * Draws a section header: a title row with an optional "view all" link on the right (text plus a
 * forward arrow), and an optional subtitle below. The link appears only when viewAllText is
 * non-null. The subtitle appears only when subTitle is non-null.
 */
package ae.quavivik.smiles.basecompose.component

import ae.quavivik.smiles.basecompose.icon.SmilesIcons
import ae.quavivik.smiles.basecompose.theme.default_Text
import ae.quavivik.smiles.basecompose.theme.newColorSubtitle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

@Composable
fun TitleSubViewAll(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String? = null,
    viewAllTextColor: Color = default_Text,
    viewAllText: String? = null,
    onClickViewAll: (() -> Unit)? = null
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all leftover width, so the link keeps its natural size at
            // the row's end and a long title wraps instead of pushing the link off screen.
            Text_Headline_M_24(
                modifier = Modifier.weight(1f),
                text = title,
                color = default_Text
            )
            // With viewAllText null, no link is drawn and onClickViewAll is never reachable, even
            // if it is supplied.
            viewAllText?.let { viewAllText ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text_Title_M_12(
                        modifier = Modifier
                            .semantics {
                                // Exposes the test tag below as a resource id, so UI automation
                                // tools can find this text by that id.
                                testTagsAsResourceId = true
                            }
                            .testTag("ae.quavivik.smiles:id/view_all_title")
                            .padding(start = 5.dp, end = 2.dp)
                            .clickable {
                                // Because clickable comes after padding, only the text itself
                                // responds to taps, not its padding or the arrow. With
                                // onClickViewAll null the text still takes clicks but does
                                // nothing.
                                onClickViewAll?.invoke()
                            },
                        text = viewAllText,
                        color = viewAllTextColor,
                    )

                    // Arrow uses the same tint as the link text, so viewAllTextColor styles both
                    // together.
                    Icon(
                        painter = painterResource(SmilesIcons.arrowForward),
                        contentDescription = viewAllText,
                        modifier = Modifier.size(8.dp),
                        tint = viewAllTextColor
                    )
                }
            }
        }
        subTitle?.let {
            // The subtitle sits 4dp below the title row and is capped at two lines.
            Text_Label_N_14_Book(
                modifier = Modifier
                    .padding(top = 4.dp),
                text = subTitle,
                color = newColorSubtitle,
                maxLines = 2,
            )
        }
    }
}
