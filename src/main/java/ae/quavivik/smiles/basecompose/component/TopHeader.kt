/*
 * Draws a header row with a location block on the left and a rewards-points card on the right.
 * TopHeader picks one text and tint colour from isHome and passes it to both sections. For guests,
 * it shows a shimmer placeholder while the location is loading and still empty. LocationSection
 * rewrites a guest's location from a preferences flag. RewardsPointsSection draws either the
 * caller's reward image and points or, for guests, a fixed animation with "0".
 */
package ae.quavivik.smiles.basecompose.component

import ae.quavivik.smiles.basecompose.icon.SmilesIcons
import ae.quavivik.smiles.basecompose.theme.default_Text
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.revamphome.HeaderLocation
import ae.quavivik.smiles.core.models.revamphome.HeaderRewardPoints
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.ui.lottie.component.LottieImageLoader
import ae.quavivik.smiles.ui.shimmer.GrayBrush
import ae.quavivik.smiles.ui.topheader.LocationShimmer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * Declared on RowScope so it can use weight, which lets the column take all width the rewards card
 * leaves free.
 */
@Composable
private fun RowScope.LocationSection(
    onClickLocation: (() -> Unit)?,
    location: HeaderLocation,
    textAndTintColor: Color,
    isGuestUser: Boolean,
) {
    Column(
        modifier = Modifier
            .clickable {
                // onClickLocation may be null; the column stays clickable, but a tap then does
                // nothing.
                onClickLocation?.invoke()
            }
            .weight(1f),
        verticalArrangement = Arrangement.Top, horizontalAlignment =
            Alignment.Start
    ) {
        // For guests the nickname passed in is never shown. If location is enabled in preferences,
        // the nickname becomes the current_location string and the address text is kept; otherwise
        // both texts are empty strings. Signed-in users see the given location unchanged.
        val locationDisplay = if (isGuestUser) {
            // The flag is read during composition rather than observed as state, so a change only
            // appears after something else recomposes this section.
            val sharedPreferencesManager = SharedPreferencesManager.getInstance()
            if (sharedPreferencesManager.isLocationEnabled) {
                HeaderLocation(
                    nickName = stringResource(R.string.current_location),
                    location = location.location
                )
            } else {
                HeaderLocation(nickName = "", location = "")
            }
        } else {
            location
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text_Title_M_16(
                Modifier.padding(end = 4.dp),
                locationDisplay.nickName,
                textAndTintColor,
                FontWeight.Medium,
                style = MaterialTheme.typography.titleLarge
            )
            // The down arrow is drawn only for signed-in users and is aligned to the bottom of the
            // nickname row.
            if (!isGuestUser) {
                Icon(
                    painter = painterResource(SmilesIcons.arrowDown),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Bottom)
                        .padding(2.dp)
                        .size(12.dp),
                    tint = textAndTintColor
                )
            }
        }
        // The test tag lets UI tests find the address text, so changing the string breaks any test
        // that looks it up.
        Text_Title_M_12(
            modifier = Modifier.padding(top = 4.dp)
                .testTag("ae.quavivik.smiles:id/location_id"),
            locationDisplay.location,
            textAndTintColor,
            FontWeight.Medium,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
/**
 * The card uses rewardColorBg with 20dp rounded corners; its content depends only on whether the
 * user is a guest.
 */
@Composable
private fun RewardsPointsSection(
    rewardColorBg: Color,
    rewardPoints: HeaderRewardPoints,
    isHome: Boolean,
    textAndTintColor: Color,
    isGuestUser: Boolean,
) {
    Card(
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = rewardColorBg)
    ) {
        // LocalContext.current can only be read during composition, so it is captured here and
        // handed to rewardPoints.onClick inside the click lambda.
        val context = LocalContext.current
        if (!isGuestUser) {
            Row(
                modifier = Modifier.clickable {
                    rewardPoints.onClick(context)
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Check if the image URL is a Lottie animation
                if (rewardPoints.imageUrl.lowercase().endsWith(".json")) {
                    // The check lowercases the URL first, so "x.JSON" also plays through Lottie;
                    // the animation plays once, and animate follows showSmileyAnimation.
                    LottieImageLoader(
                        modifier = Modifier
                            .size(32.dp)
                            .size(35.dp),
                        adsJsonAnimationUrl = rewardPoints.imageUrl,
                        animate = rewardPoints.showSmileyAnimation,
                        isOneTimePlay = true
                    )
                } else {
                    // Any other ending, e.g. ".png", goes through Coil's AsyncImage with
                    // FillBounds, which stretches the image to the box whatever its aspect ratio.
                    AsyncImage(
                        model = rewardPoints.imageUrl,
                        contentDescription = null,
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier
                            .size(32.dp)
                            .size(35.dp),
                    )
                }
                // Points are shown exactly as the string in rewardPoints, with no number
                // formatting; the guest branch reuses this test tag so tests find one id in both
                // states.
                Text_Headline_M_18(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .testTag("ae.quavivik.smiles:id/txt_points"),
                    text = rewardPoints.points,
                    color = textAndTintColor,
                    fontWeight = FontWeight.Medium
                )
            }
        } else {
            // The guest branch ignores rewardPoints' image, points and onClick; from rewardPoints
            // it uses only showSmileyAnimation.
            Row(
                modifier = Modifier.clickable {
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Check if the image URL is a Lottie animation
                val url = "https://rewards-app.example/images/APP/HOME_ITEM_CATEGORY/ANIMATIONS/smileyIcon.json"
                if (url.lowercase().endsWith(".json")) {
                    LottieImageLoader(
                        modifier = Modifier
                            .size(32.dp)
                            .size(35.dp),
                        adsJsonAnimationUrl = url,
                        animate = rewardPoints.showSmileyAnimation,
                        isOneTimePlay = true
                    )
                } else {
                    AsyncImage(
                        model = url,
                        contentDescription = null,
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier
                            .size(32.dp)
                            .size(35.dp),
                    )
                }
                // The guest shows the fixed text "0" in bold, while signed-in points use medium
                // weight.
                Text_Headline_M_18(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .testTag("ae.quavivik.smiles:id/txt_points"),
                    text = "0",
                    color = textAndTintColor,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * This is the public entry point. All parameters except location and rewardPoints have defaults,
 * so a plain call draws a signed-in, non-home header on a white card.
 */
@Composable
fun TopHeader(
    modifier: Modifier = Modifier,
    location: HeaderLocation,
    rewardPoints: HeaderRewardPoints,
    isHome: Boolean = false,
    rewardColorBg: Color = Color.White,
    onClickLocation: (() -> Unit)? = null,
    isGuestUser: Boolean = false,
    isGetUserLocationLoading: Boolean = false,
) {
    // When isHome is true, texts and the arrow are white; otherwise they use default_Text. The
    // card background is chosen separately by rewardColorBg.
    val textAndTintColor = if (isHome) Color.White else default_Text
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The shimmer needs all three conditions: a guest user, empty location text and loading in
        // progress. For example, a guest with a non-empty location while loading still sees
        // LocationSection. Signed-in users never see the shimmer.
        if (isGuestUser) {
            if (location.location.isEmpty() && isGetUserLocationLoading) {
                LocationShimmer(GrayBrush())
            } else {
                LocationSection(onClickLocation, location, textAndTintColor,isGuestUser)
            }
        } else {
            LocationSection(onClickLocation, location, textAndTintColor,isGuestUser)
        }
        // Because the location column is weighted, it fills the free width and this card sits at
        // the end of the row.
        RewardsPointsSection(rewardColorBg, rewardPoints, isHome, textAndTintColor,isGuestUser)
    }
}
