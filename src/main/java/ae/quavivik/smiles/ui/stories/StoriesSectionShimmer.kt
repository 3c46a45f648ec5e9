/*
 * Draws a loading placeholder for a stories section: a title and subtitle shimmer above a
 * horizontal row of six story-card skeletons. The caller's brush is passed down unchanged to every
 * painted shape, so one brush sets the look of the whole placeholder. Each card is a 104dp column:
 * a rounded, brush-filled area holding a blank 110dp block and a small circle, then two bars of
 * different widths.
 */
package ae.quavivik.smiles.ui.stories

import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.ui.shimmer.TitleSubTitleShimmer
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer

@Composable
fun StoriesSectionShimmer(brush: Brush){
    Column(
        modifier = Modifier.padding(top = 16.dp, bottom = 16.dp)
    ){
        TitleSubTitleShimmer(brush = brush)
        // A fixed single row inside 230dp height minus 16dp top and bottom padding leaves 198dp
        // per cell. A card needs 110 + 48 (8dp padding, 32dp circle, 8dp padding) + 35 = 193dp, so
        // it fits with 5dp spare.
        LazyHorizontalGrid(
            rows = GridCells.Fixed(1),
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp))
                .fillMaxWidth()
                .height(230.dp)
                .padding(top = 16.dp, bottom = 16.dp),
            contentPadding = PaddingValues(start = 16.dp, top = 0.dp, 16.dp, 0.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ){
            // The count is fixed at six whatever the real number of stories, and it does not
            // depend on the screen width.
            items(6) {
                StoryShimmerItem(brush = brush)
            }
        }
    }
}

@Composable
fun StoryShimmerItem(brush: Brush){
    Column(
        modifier = Modifier
            .width(104.dp)
            .clip(RoundedCornerShape(8.dp))
    ){
        Column() {
            // This background spans both the 110dp block and the padded circle box below it, so
            // the circle sits on the same brush fill as the block.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(brush = brush)
            ){
               Column(
                   modifier = Modifier.fillMaxWidth().height(110.dp)
               ) {  }
                Box(
                    modifier = Modifier.padding(8.dp),
                    contentAlignment = Alignment.BottomStart
                ){
                    // The 1dp white border is what sets the circle apart from the brush-painted
                    // area behind it, which uses the same brush.
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .border(1.dp, colorResource(id = R.color.white), CircleShape)
                            .background(shape = CircleShape, brush = brush),
                        contentAlignment = Alignment.TopStart
                    ){}
                }
            }
        }
        // Of the 35dp height, 10dp is top padding, which leaves 25dp for the two 10dp bars and the
        // 4dp gap between them (24dp).
        Column(
            modifier = Modifier
                .height(35.dp)
                .padding(top = 10.dp)
        ){
            Spacer(
                modifier = Modifier
                    .height(10.dp)
                    .fillMaxWidth(0.6f)
                    .background(brush = brush, shape = RoundedCornerShape(20.dp)),
            )
            Spacer(modifier = Modifier.height(4.dp))
            Spacer(
                modifier = Modifier
                    .height(10.dp)
                    .fillMaxWidth(0.9f)
                    .background(brush = brush, shape = RoundedCornerShape(20.dp)),
            )
        }
    }
}
