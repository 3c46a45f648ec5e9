/*
 * Shows a banner strip that combines an optional abandoned-cart banner with one page per tracked
 * order. When at least one order is tracked, a horizontal pager shows the cart (if present) on
 * page 0 and the orders on the pages after it. A numbered dot indicator sits below the pager, and
 * a delay handler moves the pager forward on a timer while the user is not dragging it. With a
 * cart but no orders, the cart banner is shown alone, with no pager or indicator. User actions go
 * out only through the callback parameters; the only state kept here is the pager state and a
 * remembered visibility flag for each page.
 */
package ae.quavivik.smiles.foodorder.abandonedcartandordertracking

import ae.quavivik.smiles.basecompose.component.Text_Label_Ribbon
import ae.quavivik.smiles.basecompose.theme.dividerColorOrderTracking
import ae.quavivik.smiles.basecompose.theme.lightGrayColor
import ae.quavivik.smiles.basecompose.theme.text_smiles_voucher_button
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.ordertrackingbanner.OrderDetailTracking
import ae.quavivik.smiles.foodorder.ordertrackingv2.uistate.OrderConfirmationUIState

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * Draws nothing when there is no abandoned cart and the tracking list is null or empty. Otherwise
 * it picks between the paged layout and the single cart banner, depending on whether any orders
 * are tracked.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun AbandonedCartAndOrderTrackingBannerSection(
    modifier: Modifier = Modifier,
    onClearCart: (merchantCode: String) -> Unit,
    onViewTrackClick: (OrderDetailTracking) -> Unit,
    onOrderConfirmStatusClick: (String, Boolean) -> Unit,
    abandonedCartAndOrderTrackingUIState: AbandonedCartAndOrderTrackingUIState,
    orderConfirmUIState: OrderConfirmationUIState
) {
    val orderTrackingList = abandonedCartAndOrderTrackingUIState.orderTrackingList
    if (abandonedCartAndOrderTrackingUIState.abandonedCart != null || orderTrackingList?.isNotEmpty() == true) {

        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(Color.Transparent),
            contentAlignment = Alignment.TopStart
        ) {
            Column(modifier = Modifier.background(text_smiles_voucher_button), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                // Counts the cart as one extra leading page so the cart and the orders share one
                // index space.
                val bannerVisibleCount = if (abandonedCartAndOrderTrackingUIState.abandonedCart != null) 1 else 0
                // The pager and its timer are used only when orders exist, so a lone cart never
                // gets an indicator or auto-scrolling.
                if (orderTrackingList?.isNotEmpty() == true) {
                    val pagerState = rememberPagerState(
                        initialPage = 0,
                    )
                    // Called before the pager, with the same state, so the timer and the swipe
                    // gestures both move the same current page.
                    PagerDelayHandler(state = pagerState)

                    // Total pages is the cart slot plus the orders. For example, a cart with 2
                    // orders gives 3 pages, and no cart with 2 orders gives 2.
                    HorizontalPager(
                        count = bannerVisibleCount + orderTrackingList.size,
                        modifier = Modifier
                            .background(Color.Transparent)
                            .fillMaxWidth(),
                        state = pagerState,
                        reverseLayout = false,
                        itemSpacing = 8.dp,
                        verticalAlignment = Alignment.CenterVertically,

                        ) { page ->
                        var itemVisibleState = remember { mutableStateOf(true) }
                        val density = LocalDensity.current
                        AnimatedVisibility(
                            visible = itemVisibleState.value,
                            enter = slideInHorizontally(
                                initialOffsetX = { with(density) { -40.dp.roundToPx() } }
                            ) + expandVertically(
                                expandFrom = Alignment.Top
                            ) + fadeIn(
                                initialAlpha = 0.3f
                            ),
                            exit = slideOutVertically() + shrinkVertically() + fadeOut(targetAlpha = 0f),
                        ) {
                            Surface(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(Color.White)
                            ) {
                                // Page 0 is taken by the cart only when a cart exists. Otherwise
                                // page 0 falls through to the first order.
                                if (page == 0 && abandonedCartAndOrderTrackingUIState.abandonedCart != null) {
                                    AbandonedCartBanner(onClearCart = onClearCart, abandonedCart = abandonedCartAndOrderTrackingUIState.abandonedCart!!)
                                } else {
                                    // Removes the cart slot from the page index. With a cart,
                                    // pages 1 and 2 map to orders 0 and 1. Without a cart, each
                                    // page maps straight to the order at the same index.
                                    val orderTrackingAt = if (abandonedCartAndOrderTrackingUIState.abandonedCart != null) page-1 else page
                                    // Handle each order tracking item
                                    val orderDetails = orderTrackingList[orderTrackingAt].orderDetails
                                    // An order whose details are null still takes up a pager page
                                    // and an indicator dot, but its surface is left empty.
                                    orderDetails?.let {
                                        OrderTrackingBanner(onViewTrackClick = onViewTrackClick, orderDetails = it, onOrderConfirmStatusClick = onOrderConfirmStatusClick, orderConfirmUIState = orderConfirmUIState)
                                    }
                                }
                            }
                        }
                    }
                    // Reads the same pager state, so the highlighted dot follows both swipes and
                    // timer scrolls.
                    HorizontalPagerIndicator(
                        pageState = pagerState
                    )
                } else {
                    // finally, show abandoned cart banner
                    if (abandonedCartAndOrderTrackingUIState.abandonedCart != null) {
                        // Reached only when the tracking list is null or empty. The outer check
                        // then means a cart must be present, so this inner check always passes
                        // here.
                        AbandonedCartBanner(onClearCart = onClearCart, abandonedCart = abandonedCartAndOrderTrackingUIState.abandonedCart!!)
                    }
                }
            }
        }
    }
}

@Composable
fun HorizontalPagerIndicator(pageState: PagerState) {
    // Shows no row when the pager reports zero pages.
    if (pageState.pageCount > 0) {
        Row(
            modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Draws one dot per page, each followed by a 5dp spacer, including after the last dot.
            repeat(pageState.pageCount) {
                IndicatorItem(pageState.currentPage, it)
                Spacer(modifier = Modifier.width(5.dp))
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun IndicatorItem(currentPage: Int, index: Int) {
    // The active dot and the inactive dots get different colours from the theme.
    val color = if (currentPage == index) lightGrayColor else dividerColorOrderTracking

    if (currentPage == index) {
        // The current page is drawn as a larger 16dp circle that holds its page number. Every
        // other page is a plain 8dp circle.
        Surface(
            modifier = Modifier.size(16.dp),
            shape = CircleShape,
            color = color
        ) {
            // Page numbers are shown 1-based, so index 2 is labelled "3".
            Text_Label_Ribbon(text = (index + 1).toString(), color = text_smiles_voucher_button, textAlign = TextAlign.Center)
        }
    } else {
        Surface(
            modifier = Modifier.size(8.dp),
            shape = CircleShape,
            color = color
        ) {

        }
    }
}

// Advances the pager to the next page every adDelay ms while the user is not dragging it
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class, ExperimentalAnimationApi::class)
@Composable
private fun PagerDelayHandler(state: PagerState, adDelay: Long = 5000) {
    // Turns the pager's drag interactions into a State that changes when a drag starts or ends.
    val isDraggedState = state.interactionSource.collectIsDraggedAsState()
    // The key is the State object itself rather than its value, so the effect is not relaunched on
    // each drag. Drag changes arrive through the snapshot flow instead.
    LaunchedEffect(isDraggedState) {
        // collectLatest cancels the running timer loop as soon as a new drag value arrives.
        // Starting a drag therefore stops auto-scrolling, and releasing it starts a fresh wait.
        snapshotFlow { isDraggedState.value }.collectLatest { isDragged ->
            if (!isDragged && state.pageCount > 0) {
                // Waits one full delay after a drag ends, or after first display, before the first
                // automatic move.
                delay(adDelay)
                while (true) {
                    try {
                        // Wraps from the last page back to the first. With 3 pages, the sequence
                        // goes 0, 1, 2, 0, and so on.
                        var nextPage = state.currentPage + 1
                        if (nextPage >= state.pageCount) {
                            nextPage = 0
                        }
                        state.animateScrollToPage(
                            nextPage
                        )
                    } catch (e: CancellationException) {
                        e.printStackTrace()
                    }
                    // Stops looping if the pager ends up with no pages. Otherwise it waits again
                    // before the next move.
                    if (state.pageCount > 0) {
                        delay(adDelay)
                    } else {
                        break
                    }
                }
            }
        }
    }
}
