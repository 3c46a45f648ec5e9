/*
 * Renders a section with a title and subtitle above a two-column grid of insurance-type tiles,
 * built from a fixed list of four labels. InsuranceForYourNeedSection builds that list and passes
 * each entry, with the click callback, to InsuranceItem, which draws a picture above the label.
 * Tapping a tile sends that tile's label string back through onItemClick, so the caller tells
 * selections apart by their text.
 */
package ae.quavivik.smiles.insurancenew.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ae.quavivik.smiles.basecompose.component.Text_Title_M_14
import ae.quavivik.smiles.basecompose.component.TitleSubViewAll
import ae.quavivik.smiles.insurance.R

@Composable
fun InsuranceForYourNeedSection(
    modifier: Modifier = Modifier,
    onClickViewAll: () -> Unit,
    onItemClick: (String) -> Unit
) {
    // These labels are also the values sent to onItemClick, so renaming one changes what callers
    // receive as well as what is shown.
    val list =
        listOf("Auto", "Travel", "Health", "Insurance name")

    Box {
        Column(
            modifier =
                modifier.wrapContentWidth().background(color = Color.White)
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleSubViewAll(
                modifier = Modifier.padding(16.dp),
                "Insurance for all your needs",
                "Choose your insurance type"
            )

            // Scrolling is off and the height is fixed at 300dp, so every row has to fit inside
            // that box. Four items in two columns make two rows, and rows that do not fit are not
            // reachable.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    .height(300.dp),
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                userScrollEnabled = false
            ) {
                // Each cell index maps straight into list. For example, index 3 is the second
                // row's right column and shows "Insurance name".
                items(
                    count = list.size,
                    key = null,
                    contentType = { },
                    itemContent = {
                        InsuranceItem(onItemClick, list[it])

                    })
            }
        }
    }
}

@Composable
fun InsuranceItem(onItemClick: (String) -> Unit, insuranceType: String) {
    val cornerShape = RoundedCornerShape(16.dp)
    Column(
        modifier = Modifier
            .width(132.dp)
            .clickable {
                // The whole column is the click target, so tapping either the image or the label
                // calls back with this tile's type.
                onItemClick(insuranceType)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Crop fills the 96dp-high box, cutting off any overflow, and the 8dp rounded clip is
        // applied after sizing. The null content description means screen readers skip the image.
        Image(
            painter = painterResource(R.drawable.frame_627321),
            contentDescription = null,
            modifier = Modifier
                .width(164.dp)
                .height(96.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )

        Text_Title_M_14(
            text = insuranceType,
            modifier = Modifier.padding(top = 8.dp),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }
}
