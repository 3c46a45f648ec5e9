/*
 * Draws a fixed voucher screen in Jetpack Compose. A Scaffold holds a white, centred toolbar whose
 * back action calls the caller's onBackPressed, and bodyContent fills the rest with a column of
 * banner, title, validity line, code box, PIN text, instructions, button and closing image. All
 * text and images are built into the code, and the gaps between items come from fixed Spacers. Two
 * drawBehind modifiers paint the validity underline and the dashed rounded border of the code box
 * under their content.
 */
package ae.quavivik.smiles.smilesexplorer.ui.voucher

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.component.BaseButton
import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.theme.primary
import ae.quavivik.smiles.basecompose.theme.manCityHeaderBg
import ae.quavivik.smiles.basecompose.theme.darkGrayTitle
import ae.quavivik.smiles.basecompose.theme.text_smiles_voucher
import ae.quavivik.smiles.basecompose.theme.text_smiles_voucher_button
import ae.quavivik.smiles.smilesexplorer.R
import ae.quavivik.smiles.smilesexplorer.viewmodels.SmileExplorerViewModel

import android.annotation.SuppressLint

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The content lambda applies the Scaffold's inner padding, and the body gets a further 52.dp
 * bottom padding.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SmilesVoucherScreen(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    viewModel: SmileExplorerViewModel
) {
    // navigationBarsPadding is on the Scaffold itself, so the toolbar and the body both sit above
    // the system navigation bar inset.
    Scaffold(
        modifier = modifier
            .navigationBarsPadding(),
        topBar = {
            AppToolBar(
                modifier = Modifier,
                title = "Smiles Voucher",
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.White,
                    titleContentColor = primary,
                ),
                onBackPressed = { onBackPressed() }
            )
        },
        bottomBar = {},
        content = {
            bodyContent(modifier = Modifier.padding(it).padding(bottom = 52.dp), viewModel)
        }
    )
}


/**
 * The caller's modifier comes first and fillMaxWidth is added after it, so the Scaffold and bottom
 * padding apply before the width is filled. Children stack from the top and are centred
 * horizontally.
 */
@Composable
private fun bodyContent(modifier: Modifier, viewModel: SmileExplorerViewModel) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ContentScale.Inside only shrinks the drawable, never enlarges it. A drawable smaller
        // than the full-width by 113.dp box keeps its size, sits centred, and leaves the green
        // background visible around it.
        Image(
            painter = painterResource(id = R.drawable.explorer_bottom_img),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(113.dp)
                .background(Color.Green),
            contentScale = ContentScale.Inside
        )
        Spacer(modifier = Modifier.height(28.dp))
        // The 50.dp side padding narrows the line width, and maxLines = 2 cuts off any title that
        // would need a third line at 22.sp.
        BaseText(
            modifier = Modifier.padding(start = 50.dp, end = 50.dp),
            text = "Burj Khalifa Pass from Sunday to Wednesday",
            color = Color.Black,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            maxLines = 2,
            fontSize = 22.sp
        )
        Spacer(modifier = Modifier.height(26.dp))
        BaseText(
            text = "Valid from 01 - 07 November 2021",
            color = text_smiles_voucher,
            fontWeight = FontWeight.Medium,
            // underline just above the bottom edge of the text
            modifier = Modifier.drawBehind {
                // The conversion runs inside DrawScope, so the line is 1.dp thick in pixels at the
                // current density.
                val strokeWidth = 1.dp.toPx()
                // This is measured from the text's full height. For example, at density 2 and font
                // scale 1, a 40px-tall text gets its line at y = 40 − 4 = 36.
                val y = size.height - 2.sp.toPx()
                // The line runs across the whole measured width of the text. drawBehind paints it
                // before the glyphs, so any descenders overlap it.
                drawLine(
                    text_smiles_voucher, start = Offset(0f, y),
                    end = Offset(size.width, y),
                    strokeWidth = strokeWidth
                )
            }
        )

        Spacer(modifier = Modifier.height(16.dp))

        // dashed outline around the voucher code
        val stroke = Stroke(
            width = 2f,
            pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(10f, 10f), 0.0f
            )
        )

        // The Box wraps the Row, so its size is the icon and code plus the Row's 50.dp and 14.dp
        // padding. drawRoundRect with no size given covers those bounds.
        Box(modifier = Modifier
            .drawBehind {
                // The stroke width 2f and the 10-on, 10-off dash lengths are raw pixels, not dp,
                // so they look thinner on denser screens. The stroke is centred on the edge, so
                // half of it falls outside the Box.
                drawRoundRect(
                    primary,
                    cornerRadius = CornerRadius(
                        12.dp.toPx(),
                        12.dp.toPx()
                    ),
                    style = stroke
                )
            }
            , contentAlignment = Alignment.Center) {
            // The Row aligns children to the top, but the code text overrides this with its own
            // CenterVertically. The 24.dp icon stays at the top while the text is centred on the
            // row height.
            Row(
                modifier = Modifier.padding(start = 50.dp, top = 14.dp, end = 50.dp, bottom = 14.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = R.drawable.icon_copy_explorer),
                    contentDescription = null,
                    modifier = Modifier
                        .height(24.dp)
                        .width(24.dp)
                )
                // The 4.dp start padding sets the gap between the copy icon and the code.
                BaseText(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 4.dp),
                    text = "YUCUBSH234NHU",
                    color = primary,
                    fontWeight = FontWeight.Medium
                )
            }
        }
        Spacer(modifier = Modifier.height(15.dp))
        BaseText(
            text = "Enter PIN when prompted YCOSAHAFFG",
            color = manCityHeaderBg,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(15.dp))
        // fillMaxWidth with 26.dp side padding sets the wrap width. At 12.sp the sentence is
        // limited to two lines, and anything longer is cut.
        BaseText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 26.dp, end = 26.dp),
            text = "Present this PIN to the Northwind partner at the time of redemption or paste the code on the partner website.",
            color = darkGrayTitle,
            fontWeight = FontWeight.Medium,
            fontSize = 12.sp,
            textAlign = TextAlign.Center, maxLines = 2
        )
        Spacer(modifier = Modifier.height(25.dp))
        BaseButton(
            text = "Copy and Continue", onClick = {},
            defaultEnabledTextColor = text_smiles_voucher_button,
            modifier = Modifier.padding(start = 40.dp, top = 14.dp, end = 40.dp, bottom = 14.dp)
        )
        Spacer(modifier = Modifier.height(10.dp))
        // This image has no size modifier, so it takes the drawable's own size. The 52.dp bottom
        // padding from the caller keeps space below it.
        Image(
            painter = painterResource(id = R.drawable.voucher_gifts),
            contentDescription = null,
            contentScale = ContentScale.Inside
        )
    }
}
