/*
 * Shows a confirmation screen after a free pass is obtained. It is built as a Material Scaffold
 * with a toolbar on top, one "go to explorer" outlined button at the bottom and a centred body.
 * FreePassSuccessScreen keeps the navigation callbacks and hands only the offer name and the
 * view-pass callback to the private bodyContent, which draws the image, heading, description and a
 * tappable link. The toolbar arrow and the system back gesture both call the same onBackPressed,
 * so back behaves the same either way. The screen holds no state of its own, and every action goes
 * to the caller's lambdas.
 */
package ae.quavivik.smiles.smilesexplorer.ui.freepass

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.component.Text_Body_N_18
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_16
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_18
import ae.quavivik.smiles.basecompose.theme.OUTLINE_BUTTON_BORDER_COLOR
import ae.quavivik.smiles.basecompose.theme.darkGrayTitle
import ae.quavivik.smiles.basecompose.theme.primary
import ae.quavivik.smiles.basecompose.theme.secondary
import ae.quavivik.smiles.smilesexplorer.R
import ae.quavivik.smiles.smilesexplorer.viewmodels.SmileExplorerViewModel

import android.annotation.SuppressLint

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun FreePassSuccessScreen(
    modifier: Modifier = Modifier,
    offerName: String? = null,
    onBackPressed: () -> Unit,
    viewModel: SmileExplorerViewModel,
    onViewFreePass: () -> Unit,
    onGoToExplorer: () -> Unit,
) {
    // While this composable is in composition, BackHandler catches the system back press and sends
    // it to onBackPressed instead of the default back handling.
    BackHandler(onBack = onBackPressed)
    // navigationBarsPadding comes before background in the chain, so the white background is drawn
    // inside the inset, not under the navigation bar.
    Scaffold(
        modifier = modifier
            .navigationBarsPadding()
            .background(color = Color.White),
        topBar = {
            AppToolBar(
                modifier = Modifier,
                title = stringResource(id = R.string.txt_free_pass_success),
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.White,
                    titleContentColor = primary
                ),
                backButtonColor = primary,
                onBackPressed = onBackPressed,
                isShowBackArrow = true,

                )
        },

        bottomBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 54.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Bottom
            ) {
                // This is the only child of the row, so SpaceEvenly centres it horizontally. The
                // row's 54dp bottom padding lifts it above the screen edge.
                OutlinedButton(
                    modifier = Modifier
                        .height(height = 48.dp),
                    onClick = { onGoToExplorer() },
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = primary,
                        containerColor = Color.White
                    ),
                    contentPadding = PaddingValues(8.dp),
                    border = BorderStroke(2.dp, OUTLINE_BUTTON_BORDER_COLOR),
                ) {
                    // FontWeight.W600 is given both to the Font entry and to the TextStyle, so the
                    // weight the style asks for matches the one face in the family and no
                    // synthetic bolding is needed.
                    Text(
                        text = stringResource(
                            id = R.string.txt_go_to_smiles_explorer
                        ),
                        style = TextStyle(
                            fontFamily = FontFamily(
                                Font(
                                    R.font.avenir_bold,
                                    weight = FontWeight.W600
                                )
                            ),
                            fontWeight = FontWeight.W600
                        )
                    )
                }
            }
        }

    ) {
        // it is the Scaffold's inner padding. Passing it on keeps the body from being drawn under
        // the toolbar or the bottom button row.
        bodyContent(Modifier.padding(it), offerName, onViewFreePass)
    }

}


@Composable
private fun bodyContent(modifier: Modifier, offerName: String?, onViewFreePass: () -> Unit) {
    // Arrangement.Center centres the children vertically within the space left after the Scaffold
    // padding.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding is applied after height, so the 40dp top padding eats into the 166dp. The
        // picture is fitted into a box about 126dp tall and 196.8dp wide, keeping its aspect
        // ratio.
        Image(
            painter = painterResource(id = R.drawable.pass_success_thumbs_up),
            contentDescription = null,
            modifier = Modifier
                .height(166.dp)
                .width(196.8f.dp)
                .padding(top = 40.dp),
            contentScale = ContentScale.Fit,
        )
        Text_Headline_M_18(
            modifier = Modifier
                .padding(top = 65.dp),
            text = stringResource(id = R.string.congratulation),
            textAlign = TextAlign.Center,

            )
        // A null offerName becomes an empty string, so the format argument is always supplied.
        // maxLines = 10 lets long offer names wrap instead of being cut to one line.
        Text_Body_N_18(
            modifier = Modifier
                .padding(start = 32.dp, top = 14.dp, end = 32.dp),
            text = stringResource(
                id = R.string.free_pass_description,
                offerName ?: ""
            ),
            color = darkGrayTitle,
            textAlign = TextAlign.Center,
            maxLines = 10
        )
        // wrapContentSize sizes the row to its text and arrow, so SpaceAround adds no gaps and the
        // pair is centred by the parent column.
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .wrapContentSize(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            // Only this text is clickable. The arrow image beside it does not react to taps.
            Text_Headline_M_16(
                modifier = Modifier.clickable {
                    onViewFreePass()
                },
                text = stringResource(id = R.string.txt_view_free_pass),
                color = secondary,
                textAlign = TextAlign.Center,

                )
            Image(
                modifier = Modifier
                    .padding(start = 10.dp),
                painter = painterResource(id = R.drawable.arrows_diagrams),
                contentDescription = null
            )
        }

    }
}
