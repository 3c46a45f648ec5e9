/*
 * Renders one top-brand tile as a 72dp column with a circular brand image and an optional two-line
 * title beneath it. Tapping the image checks the brand's redirection URL and either calls the
 * click callback at once or routes through a confirmation bottom sheet. The sheet is attached to
 * the activity's content view, then toggled by openBottomSheet on the composable's coroutine
 * scope. The sheet state, context and scope are held per tile and shared with the sheet content.
 * openExternalBrowser is a separate helper that opens a URL in an external viewer.
 */
package ae.quavivik.smiles.ui.topbrands

import ae.quavivik.smiles.basecompose.component.Text_Body_N_14
import ae.quavivik.smiles.basecompose.component.addBottomSheetToView
import ae.quavivik.smiles.basecompose.theme.text_eclipse
import ae.quavivik.smiles.basecompose.theme.top_brands_border
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.models.topbrands.TopBrand
import ae.quavivik.smiles.utils.findActivity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun TopBrandsListItem(topBrand: TopBrand, onItemClick: (TopBrand) -> Unit, topBrandsListState: TopBrandsListState) {
    // Starts hidden with half-expansion skipped, so the sheet only moves between hidden and fully
    // expanded; the tween lasts 300 ms after a 10 ms delay.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden, animationSpec = TweenSpec(300, 10),
        skipHalfExpanded = true,
    )
    val context = LocalContext.current
    // show() and hide() are suspend calls, so they need this scope, which is tied to the
    // composable's lifetime.
    val coroutineScope = rememberCoroutineScope()
    Surface(
        color = Color.Transparent
    ) {
        Column(
            modifier = Modifier
                .width(72.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                // Uses iconUrl when present and falls back to imageUrl only when iconUrl is null.
                AsyncImage(
                    model = topBrand.iconUrl ?: topBrand.imageUrl,
                    contentDescription = "Favourite categories placeholder",
                    modifier = Modifier
                        .size(72.dp, 72.dp)
                        .clip(CircleShape)
                        .background(top_brands_border)
                        .border(1.dp, top_brands_border, CircleShape)
                        .clickable {
                            topBrand.redirectionUrl?.let {
                                // In-app links are handled directly; other links ask for confirmation first
                                if (it
                                        .lowercase()
                                        .startsWith("smiles")
                                ) {
                                    onItemClick.invoke(topBrand)
                                } else {
                                    openBottomSheet(
                                        {
                                            // Attaches the sheet to the hosting activity's root
                                            // content view rather than to this tile's layout.
                                            addBottomSheetToView(
                                                modalBottomSheetState,
                                                context.findActivity()
                                                    .findViewById(android.R.id.content)
                                            ) {
                                                RedirectConformationBottomSheet(
                                                    modalBottomSheetState,
                                                    topBrand.title.toString(), coroutineScope
                                                ) {
                                                    // onItemClick fires from here only when the user
                                                    // confirms inside the sheet.
                                                    onItemClick.invoke(topBrand)
                                                }
                                            }
                                        },
                                        modalBottomSheetState = modalBottomSheetState,
                                        coroutineScope = coroutineScope,
                                        topBrandsListState = topBrandsListState,
                                    )
                                }
                            }
                        },
                    contentScale = ContentScale.Fit,
                )
            }
            // With a null title no label is drawn, and the tile shows only the image.
            topBrand.title?.let {
                Text_Body_N_14(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .align(Alignment.CenterHorizontally),
                    text = it,
                    color = text_eclipse,
                    maxLines = 2,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Invokes the sheet builder, then toggles the sheet: it hides when it is shown and shows when it
 * is hidden, provided canShow passes. The default canShow always returns true.
 */
private fun openBottomSheet(
    launchBottomSheet: (ModalBottomSheetState) -> Unit,
    modalBottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    topBrandsListState: TopBrandsListState,
    canShow: (TopBrandsListState) -> Boolean = { true }
){
    // The sheet content must be attached before show() is called, or there would be nothing to
    // animate into view.
    launchBottomSheet.invoke(modalBottomSheetState)
    // Reads the state as it is at the tap, so a second tap while the sheet is open closes it
    // instead of opening it again.
    when (modalBottomSheetState.currentValue) {
        ModalBottomSheetValue.Expanded, ModalBottomSheetValue.HalfExpanded -> {
            coroutineScope.launch {
                modalBottomSheetState.hide()
            }
        }

        ModalBottomSheetValue.Hidden -> {
            coroutineScope.launch {
                // canShow is checked inside the coroutine, just before show() runs, rather than at
                // tap time.
                if (canShow(topBrandsListState)) {
                    modalBottomSheetState.show()
                }
            }
        }
    }
}

/**
 * Opens url with an ACTION_VIEW intent; a null or empty url, or a null context, starts nothing.
 */
fun openExternalBrowser(context: Context?, url: String?) {
    try {
        if (url.isNullOrEmpty()) {
            return
        }
        val tempUrl = if (url.lowercase(Locale.getDefault()).startsWith("http://")
                || url.lowercase(Locale.getDefault()).startsWith("https://")
        ) url else "http://$url"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(tempUrl))
        // Tags the intent with DeepLinkHelper.source under the PERSONALIZATION_EVENT_SOURCE extra
        // key.
        intent.putExtra("PERSONALIZATION_EVENT_SOURCE", DeepLinkHelper.source)
        context?.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // Only ActivityNotFoundException is caught, which happens when no installed app can handle
        // the URI; other exceptions propagate to the caller.
        e.printStackTrace()
    }
}
