/*
 * Provides Compose parts for a transparent tab row: two leading-icon tab variants, the row that
 * hosts them, its underline indicator and a rounded pickup badge. The caller places tabs inside
 * AppTabRow and passes the same index it uses to set each tab's selected flag, so that the row
 * draws TabBottomLine under that tab. The food-order tab reads a shared MutableState for its badge
 * text, so changing that state elsewhere recomposes the badge.
 */
package ae.quavivik.smiles.basecompose.component

import ae.quavivik.smiles.basecompose.icon.Icon
import ae.quavivik.smiles.basecompose.theme.circularFontFamilyBook
import ae.quavivik.smiles.basecompose.theme.tabSelectedColor
import ae.quavivik.smiles.basecompose.theme.tabUnSelectedColor
import ae.quavivik.smiles.basecompose.theme.tabUnSelectedColor_
import ae.quavivik.smiles.ui.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.LeadingIconTab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Swaps between two drawable resources on selection instead of tinting one, because the icon is
 * drawn with Color.Unspecified and keeps the drawable's own colours.
 */
@Composable
fun AppTabBillingOffersLeadingIcon(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tabModel: BillingTabModel
) {
    // This is the same colour pair as the food-order tab, so both variants match inside one
    // AppTabRow.
    val selectedContentColor = tabSelectedColor
    val unSelectedContentColor = tabUnSelectedColor
    LeadingIconTab( // offers
        selected = selected,
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        text = {
            Text_Title_M_16(text = tabModel.title, fontWeight = FontWeight.Bold)
        },
        selectedContentColor = selectedContentColor,
        unselectedContentColor = unSelectedContentColor,
        icon = {
            Icon(
                modifier = Modifier.size(25.dp),
                painter = painterResource(id = if (selected) tabModel.selectedIcon.id else tabModel.unSelectedIcon.id),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
    )

}

/**
 * The title may be followed by a pickup badge, and a single icon is tinted by selection rather
 * than swapped.
 */
@Composable
fun AppTabFoodOrderLeadingIcon(
    index: Int,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tabModel: TabModel,
    pickupRibbonText: MutableState<String>
) {
    val selectedContentColor = tabSelectedColor
    val unSelectedContentColor = tabUnSelectedColor
    LeadingIconTab(
        selected = selected,
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        text = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The end padding keeps a 4.dp gap between the title and a badge that may follow
                // it in the Row.
                Text(
                    text = tabModel.title,
                    modifier = Modifier.padding(end = 4.dp),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = circularFontFamilyBook,
                    letterSpacing = (-0.1).sp,
                    lineHeight = 16.sp,
                )
                // The pickup badge is only shown on the second tab
                if (pickupRibbonText.value.isNotEmpty() && index == 1 && tabModel.isShowPickupRibbonText) {
                    // Reading pickupRibbonText.value subscribes this tab to the state, so a change
                    // from empty to non-empty shows the badge on recomposition. The 55.dp minimum
                    // width and 18.dp height keep short labels pill-shaped.
                    PickUpBadge(
                        modifier = Modifier
                            .defaultMinSize(minWidth = 55.dp)
                            .height(18.dp),
                        pickupRibbonText = pickupRibbonText.value
                    )
                }
            }
        },
        selectedContentColor = selectedContentColor,
        unselectedContentColor = unSelectedContentColor,
        icon = {
            when (val icon = tabModel.icon) {
                is Icon.ImageVectorIcon -> {
                    // When unselected, the icon uses tabUnSelectedColor_, not the
                    // tabUnSelectedColor applied to the text. Any Icon subtype other than the two
                    // handled here draws nothing, because of the empty else branch.
                    Icon(
                        modifier = Modifier.size(24.dp),
                        imageVector = icon.imageVector,
                        contentDescription = null,
                        tint = if (selected) tabSelectedColor else tabUnSelectedColor_
                    )
                }

                is Icon.DrawableResourceIcon -> {
                    Icon(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(id = icon.id),
                        contentDescription = null,
                        tint = if (selected) tabSelectedColor else tabUnSelectedColor_
                    )
                }

                else -> {}
            }
        }
    )
}

/**
 * A transparent tab row that marks the selected tab with a rounded bottom line.
 *
 * @param selectedTabIndex the index of the currently selected tab
 * @param modifier the [Modifier] to be applied to this tab row
 * @param tabs the tabs inside this tab row
 */

@Composable
fun AppTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    tabs: @Composable () -> Unit
) {
    // selectedTabIndex must index tabPositions, which has one entry per tab emitted by tabs: three
    // tabs allow 0 to 2. The empty divider removes the default bottom line, and the transparent
    // container lets the parent background show through.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = Color.Transparent,
        contentColor = tabUnSelectedColor,
        indicator = { tabPositions ->
            TabBottomLine(
                modifier = Modifier.tabIndicatorOffset(
                    tabPositions[selectedTabIndex]
                ),
                height = 6.dp,
                color = tabSelectedColor
            )

        },
        divider = {},
        tabs = tabs,

        )
}

/**
 * Draws nothing for an empty string, so callers may pass the text unchecked.
 */
@Composable
fun PickUpBadge(modifier: Modifier, pickupRibbonText: String) {
    if (pickupRibbonText.isNotEmpty()) {
        // Clip comes before background so that the blue fill is rounded, and padding comes last so
        // that it insets the text within the filled area.
        Text_Label_Ribbon(
            modifier = modifier
                .clip(RoundedCornerShape(16.dp))
                .background(color = colorResource(id = R.color.badge_blue))
                .padding(horizontal = 3.dp, vertical = 3.dp),
            text = pickupRibbonText,
            color = Color.White,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Only the top corners are rounded, so the bar sits flat on the row's bottom edge. The default
 * height is 2.dp, while AppTabRow passes 6.dp.
 */
@Composable
fun TabBottomLine(
    modifier: Modifier = Modifier,
    height: Dp = 2.dp,
    color: Color = tabSelectedColor
) {
    // The Box has empty content and only paints its background, with its size set entirely by the
    // modifier chain after the caller's modifier.
    Box(
        modifier = modifier
            .width(20.dp)
            .height(height)
            .background(
                color = color,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
    ) {}
}
