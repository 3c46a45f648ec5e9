/*
 * Draws the invite-friends screen from the view model's state flow as one vertically scrolling,
 * horizontally centered column. The column holds an image, a title, a subtitle, a dashed box with
 * a referral code that is handed to the view model's copy method when tapped, and an
 * additional-info paragraph. Every value is read through the nullable chain
 * inviteFriendsResponse?.inviteFriend, so before a response arrives each text and the image
 * receive null. A second composable draws gray shimmer blocks in a similar layout, and nothing in
 * this code switches between the two.
 */
package ae.quavivik.smiles.mancity.ui.postenroll

import ae.quavivik.smiles.basecompose.component.Text_Headline_M_18
import ae.quavivik.smiles.basecompose.component.Text_Label_N_12_Book
import ae.quavivik.smiles.basecompose.component.Text_Title_M_14
import ae.quavivik.smiles.basecompose.component.Text_Title_M_16
import ae.quavivik.smiles.basecompose.theme.darkGray
import ae.quavivik.smiles.basecompose.theme.darkGrayTitle
import ae.quavivik.smiles.basecompose.theme.dottedBgColor
import ae.quavivik.smiles.mancity.ManCityInviteFriendsActivity
import ae.quavivik.smiles.mancity.viewmodel.ManCityInviteFriendsVM
import ae.quavivik.smiles.ui.extensions.dashedBorder
import ae.quavivik.smiles.ui.extensions.shimmerEffect
import ae.quavivik.smiles.ui.shimmer.GrayBrush
import ae.quavivik.smiles.ui.shimmer.TitleSubTitleShimmer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage

/**
 * The activity is used only as the argument to copyToClipboard, and the caller's modifier is
 * applied only to the outer column.
 */
@Composable
fun InviteFriendScreen(
    viewModel: ManCityInviteFriendsVM,
    modifier: Modifier = Modifier,
    manCityInviteFriendsActivity: ManCityInviteFriendsActivity
) {
    // Collection runs only while the lifecycle is at least STARTED, and each new emission
    // recomposes the screen through the delegated read.
    val state by viewModel.inviteFriendsState.collectAsStateWithLifecycle()

    // The bottom padding sits before verticalScroll, so the scroll viewport stops 16dp above the
    // bottom rather than scrolling that space. The 10dp spacing adds to each child's own top
    // padding, so the headline starts 10 + 78 = 88dp below the image box.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally

    ) {

        // The image has a fixed size of 198 by 154 dp and is cropped to fill it, so that space
        // stays reserved even when the model is null and nothing loads.
        Box(
            contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .padding(top = 41.dp),
            )
            {
                AsyncImage(
                    model = state.inviteFriendsResponse?.inviteFriend?.image,
                    contentDescription = "Image",
                    modifier = Modifier
                        .width(198.dp)
                        .height(154.dp),
                    contentScale = ContentScale.Crop,)
            }

            // The headline is capped at two centered lines with a 48dp inset on each side, so a
            // longer title is cut off.
            Text_Headline_M_18(
                modifier = Modifier.padding(
                    start = 48.dp,
                    top = 78.dp,
                    end = 48.dp,
                    bottom = 0.dp
                ),
                text = state.inviteFriendsResponse?.inviteFriend?.title,
                color = darkGrayTitle,
                style = TextStyle(
                    letterSpacing = (-0.01).sp
                ),
                maxLines = 2,
                textAlign = TextAlign.Center
            )

            Text_Title_M_14(
                modifier = Modifier.padding(
                    start = 32.dp,
                    top = 24.dp,
                    end = 32.dp,
                    bottom = 0.dp
                ),
                text = state.inviteFriendsResponse?.inviteFriend?.subtitle,
                color = darkGrayTitle,
                fontWeight = FontWeight.Normal,
                maxLines = 3,
                style = TextStyle(
                    // Handling Line height
                    lineHeight = 4.sp
                ),
                textAlign = TextAlign.Center
            )

        // The outer box narrows the code area to the column width minus 66dp on each side, and the
        // inner box fills that remaining width.
        Box(
            contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .padding(
                        start = 66.dp,
                        top = 16.dp,
                        end = 66.dp,
                        bottom = 0.dp
                    ),
            ) {
                // The dashed border is applied before the padding, so it traces the outer edge
                // while the code sits 24dp in from the sides and 16dp from the top.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .dashedBorder(1.dp, dottedBgColor, 8.dp)
                        .padding(
                            start = 24.dp,
                            top = 16.dp,
                            end = 24.dp,
                            bottom = 15.dp
                        )
                ) {
                    // Padding comes before clickable, so the 8dp start gap is not part of the tap
                    // target.
                    Text_Title_M_16(
                        text = state.inviteFriendsResponse?.inviteFriend?.referralCode,
                        color = darkGrayTitle,
                        fontWeight = FontWeight.Medium,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .clickable {
                                // A missing response or code falls back to an empty string, so
                                // copyToClipboard always receives a non-null String, even when
                                // tapped before loading finishes.
                                val info = state.inviteFriendsResponse?.inviteFriend?.referralCode ?: ""
                                viewModel.copyToClipboard(manCityInviteFriendsActivity, info)
                            },
                        style = TextStyle(
                            letterSpacing = 2.sp
                        )
                    )
                }
        }

            // Left-aligned and limited to three lines, with a 24dp bottom padding that adds to the
            // column's own 16dp.
            Text_Title_M_14(
                modifier = Modifier.padding(
                    start = 36.dp,
                    top = 70.dp,
                    end = 36.dp,
                    bottom = 24.dp
                ),
                text = state.inviteFriendsResponse?.inviteFriend?.additionalInfo,
                color = darkGray,
                fontWeight = FontWeight.Medium,
                maxLines = 3,
                style = TextStyle(
                    // Handling Line height
                    lineHeight = 4.sp
                ),
                textAlign = TextAlign.Left
            )
    }
}

/**
 * The brush is passed only to the three title-subtitle placeholders, while the plain blocks use
 * shimmerEffect instead.
 */
@Composable
fun ShimmerInviteFriendScreen(brush: Brush = GrayBrush()) {
    // Shimmer is applied to the whole column and also to individual blocks, so those blocks get
    // the effect twice.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .shimmerEffect(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        // The padding is applied before the size, so the layout slot is 120 + 200 + 92 = 412dp
        // wide and only the 200dp square shimmers. Inside the centered column, the larger start
        // padding shifts the square (120 - 92) / 2 = 14dp right of center.
        Box(
            modifier = Modifier
                .padding(
                    start = 120.dp,
                    top = 41.dp,
                    end = 92.dp,
                    bottom = 0.dp
                )
                .height(200.dp)
                .width(200.dp)
                .shimmerEffect()
        )
        TitleSubTitleShimmer(brush = brush)

        TitleSubTitleShimmer(brush = brush)

        // An empty label serves as a 340 by 50 dp shimmer block, placed with the same paddings as
        // the real additional-info text.
        Text_Label_N_12_Book(
            text = "", fontWeight = FontWeight.Medium, color = Color.DarkGray, modifier = Modifier
                .padding(
                    start = 36.dp,
                    top = 70.dp,
                    end = 36.dp,
                    bottom = 24.dp
                )
                .width(340.dp)
                .height(50.dp)
                .shimmerEffect()
        )


        // A third title-subtitle placeholder follows the block and has no counterpart in the real
        // screen.
        TitleSubTitleShimmer(brush = brush)
    }
}
