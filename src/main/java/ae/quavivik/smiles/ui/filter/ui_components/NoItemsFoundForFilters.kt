/*
 * Shows an empty-state block for when filtering yields no results: an icon, a title and a
 * description stacked and centred over a background the caller chooses. The texts come from fixed
 * string resources, so callers can vary only the background and the image. icon is a drawable
 * resource id passed to painterResource.
 */
package ae.quavivik.smiles.ui.filter.ui_components

import ae.quavivik.smiles.basecompose.component.Text_Headline_M_18
import ae.quavivik.smiles.basecompose.component.Text_Label_N_14_Book
import ae.quavivik.smiles.basecompose.theme.newColorSubtitle
import ae.quavivik.smiles.ui.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun NoItemsFoundForFilters(
    boxBackgroundColor: Color, icon: Int = R.drawable.ic_no_item_filters,
) {
    // The column pads 16dp on each side and each text adds another 16dp, so the texts sit 32dp
    // inside the background's edges while the icon sits 16dp inside.
    Column(
        modifier = Modifier
            .background(boxBackgroundColor)
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it and read only the texts.
        Image(painter = painterResource(id = icon), contentDescription = null)

        //Text Title
        Text_Headline_M_18(
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp),
            stringResource(id = R.string.oops_no_result_found),
            color = newColorSubtitle
        )

        //Text Description
        Text_Label_N_14_Book(
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(horizontal = 16.dp),
            stringResource(id = R.string.no_results_found_discription),
            color = colorResource(id = R.color.black40),
            maxLines = 3,
            textAlign = TextAlign.Center
        )
    }
}
