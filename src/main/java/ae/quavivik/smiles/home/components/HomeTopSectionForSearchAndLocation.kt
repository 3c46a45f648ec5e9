/*
 * Builds the home screen's top bar: an optional header with reward points and location, a search
 * field, and a divider. The header is shown only while isTopHeaderRevealed is true. That flag also
 * picks the search field's colours and decides whether the divider is drawn. Taps on location and
 * search resolve their target screens through DeepLinkInitializer. Location opens through a result
 * launcher, and search opens with a plain startActivity.
 */
package ae.quavivik.smiles.home.components

import ae.quavivik.smiles.basecompose.component.TopHeader
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.revamphome.HeaderLocation
import ae.quavivik.smiles.core.models.revamphome.HeaderRewardPoints
import ae.quavivik.smiles.home.R
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel
import ae.quavivik.smiles.ui.foodorder.SearchViewHomeAndOrderFood

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

@Composable
fun HomeTopSectionForSearchAndLocation(
    modifier: Modifier = Modifier,
    viewModel: NewHomeViewModel,
    location: HeaderLocation,
    rewardPoints: HeaderRewardPoints,
    searchHint: String,
    isGuestUser: Boolean,
    isTopHeaderRevealed: Boolean = true,
    isGetUserLocationLoading: Boolean = false,
) {
    // The launcher is remembered so it survives recomposition; it must be registered here during
    // composition, before the location click can call launch on it.
    val locationResult =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            result ->
        }

    Column(
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("ae.quavivik.smiles:id/home_top_bar_container")
            .fillMaxWidth()
            .padding(top = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Home Top Reward Points Container
        val rewardBackgroundColor = colorResource(R.color.home_top_reward_points_container_bg)
        // The context is read once here and captured by both click lambdas, which need it to build
        // and start their intents.
        val context = LocalContext.current

        // The header is drawn only when revealed. In the collapsed state, only the search field
        // and divider remain.
        if (isTopHeaderRevealed){
            TopHeader(
                rewardPoints = rewardPoints,
                location = location,
                isHome = true,
                rewardColorBg = rewardBackgroundColor,
                onClickLocation = {
                    if (!isGuestUser){
                        // Guests get no reaction to a location tap. Other users open the location
                        // screen through the result launcher.
                        locationResult.launch(getLocationIntent(context, location))
                    }
                },
                isGuestUser = isGuestUser,
                isGetUserLocationLoading = isGetUserLocationLoading
            )
        }
        // The test tag comes before the padding, so the tagged node includes the 16dp inset.
        val searchModifier = Modifier.testTag("ae.quavivik.smiles:id/search_text").padding(16.dp)
        SearchViewHomeAndOrderFood(modifier = searchModifier,
            text = searchHint, onClickSearch = { searchActivity(context) },
            backgroundColor = if (isTopHeaderRevealed) {
                colorResource(R.color.home_search_container_bg)
            } else {
                colorResource(R.color.home_search_container_light_bg)
            },
            textColor = if (isTopHeaderRevealed) {
                colorResource(R.color.home_search_text_color)
            } else {
                colorResource(R.color.home_search_text_dark_color)
            },
            searchIconColor = if (isTopHeaderRevealed) Color.White else colorResource(R.color.home_search_text_dark_color))

        // The one-dp black line appears only when the header is hidden, marking the bottom edge of
        // the collapsed bar.
        if(!isTopHeaderRevealed){
            Divider(
                Modifier
                    .height(1.dp)
                    .fillMaxWidth(), color = Color.Black
            )
        }
    }
}

/**
 * Gets the update-location intent from the deep-link interface and sets IS_FROM_HOME_LOCATION to
 * false. If either the interface or its returned intent is null, the !! throws a
 * NullPointerException.
 */
private fun getLocationIntent(
    context: Context,
    location: HeaderLocation,
): Intent {
    val mIntent =
        DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getUpdateUserLocationActivity(
            context
        )
    mIntent!!.putExtra("IS_FROM_HOME_LOCATION", false)
    return mIntent
}

/**
 * Resolves the search screen the same way as the location screen, with the same !! throw on null.
 * It is started directly, so no result comes back.
 */
private fun searchActivity(context: Context) {

    val mIntent =
        DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getHomeSearchActivity(
            context
        )
    startNewActivity(context, mIntent!!)
}

/**
 * Extras from mBundle are merged only when it is non-null. An ActivityNotFoundException is caught
 * and printed so a missing target does not crash the screen; any other exception still propagates.
 */
private fun startNewActivity(context: Context, mIntent: Intent, mBundle: Bundle? = null) {
    try {
        if (mBundle != null) mIntent.putExtras(mBundle)
        context.startActivity(mIntent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}
