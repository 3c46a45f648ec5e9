/*
 * Draws the onboarding pager's page dots by handing the page count and current page to
 * PageIndicator, with fixed padding, the two gray colours and fixed sizes.
 */
package ae.quavivik.smiles.login.ui.onboarding.components

import ae.quavivik.smiles.basecompose.theme.darkGray
import ae.quavivik.smiles.basecompose.theme.lightGray
import ae.quavivik.smiles.ui.foodorder.pager.PageIndicator
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SliderIndicator(currentPage: Int, items: Int) {
    // The arguments are positional, so their order must match PageIndicator's parameter order.
    PageIndicator(
        items,
        Modifier.padding(top = 16.dp, end = 16.dp),
        currentPage,
        darkGray,
        lightGray,
        7.dp,
        20.dp,
        8.dp,
        1000
    )
}
