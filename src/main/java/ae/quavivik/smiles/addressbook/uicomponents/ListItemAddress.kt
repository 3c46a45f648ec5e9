/*
 * Draws one address card in Compose: an optional delete slot on the left, then a bordered,
 * clickable white card with an icon, a title, a two-line description and a trailing control picked
 * by listItemType. isSelected sets the border, and inEditMode sets the corner shape, the end
 * padding and whether the delete slot shows. The caller holds all state and passes it in. Taps
 * anywhere on the card, and on the radio button, go to onClick. The delete icon forwards to
 * onDeleteAddressClicked.
 */
package ae.quavivik.smiles.addressbook.uicomponents

import ae.quavivik.smiles.addressbook.R
import ae.quavivik.smiles.addressbook.ui.ListItemAddressType
import ae.quavivik.smiles.basecompose.component.Text_CircularBook_Headline_M_16
import ae.quavivik.smiles.basecompose.component.Text_Label_N_14_Book
import ae.quavivik.smiles.basecompose.theme.locationBorderSelectedColor
import ae.quavivik.smiles.basecompose.theme.manCityHeaderBg
import ae.quavivik.smiles.basecompose.theme.primary
import ae.quavivik.smiles.basecompose.theme.subscriptionSheetDividerColor
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
fun ListItemAddress(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    iconUrl: String?,
    title: String?,
    dis: String?,
    listItemType: ListItemAddressType = ListItemAddressType.Normal,
    @DrawableRes locationIcon: Int? = null,
    inEditMode: Boolean = false,
    canDeleteAddress: () -> Boolean = { true },
    onClick: () -> Unit,
    onDeleteAddressClicked: (() -> Unit)? = null
) {
    // A selected card gets a 2dp border in locationBorderSelectedColor. Otherwise it gets a 1dp
    // border in the divider color.
    val borderWidth = if (isSelected) 2.dp else 1.dp
    val borderColor = if (isSelected) locationBorderSelectedColor else subscriptionSheetDividerColor

    // In edit mode the row drops its 16dp end padding, so the card runs to the row's end edge.
    val endPadding = if (inEditMode) 0.dp else 16.dp

    // The edit-mode shape squares the two end corners to match the card meeting the end edge.
    // Outside edit mode all four corners are rounded to 10dp.
    val shape = if (inEditMode) {
        RoundedCornerShape(topStart = 10.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = 10.dp)
    } else {
        RoundedCornerShape(10.dp)
    }

    Row(
        modifier = modifier.padding(start = 16.dp, end = endPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The delete slot animates in and out as inEditMode changes. canDeleteAddress is read
        // again whenever this content recomposes.
        AnimatedVisibility(visible = inEditMode) {
            if (canDeleteAddress()) {
                // Tapping the icon does nothing when onDeleteAddressClicked is null. The 11dp
                // padding plus the 24dp size match the placeholder Box, so deletable and
                // non-deletable cards line up.
                Image(painter = painterResource(id = R.drawable.ic_delete_address),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 11.dp)
                        .size(24.dp)
                        .clickable { onDeleteAddressClicked?.invoke() }
                )
            } else {
                // Empty space of the delete icon's size
                Box(modifier = Modifier
                    .padding(end = 11.dp)
                    .size(24.dp))
            }
        }

        // Modifier order matters here. clip comes first so the ripple and the white background
        // follow the shape. clickable sits before padding so the whole card, padding included,
        // takes taps.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .border(borderWidth, borderColor, shape)
                .clickable { onClick() }
                .background(colorResource(id = R.color.white))
                .padding(16.dp)
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                // A non-null locationIcon wins and is drawn from resources, tinted black. Only
                // when it is null is iconUrl loaded through Coil.
                locationIcon?.let {
                    Image(
                        painter = painterResource(id = locationIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 12.dp)
                            .size(24.dp),
                        colorFilter = ColorFilter.tint(Color.Black)
                    )
                } ?: run {
                    AsyncImage(
                        model = iconUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 12.dp)
                            .size(24.dp),
                    )
                }
                // weight(1f) gives the text column whatever width is left after the icon and the
                // trailing control. Long text then wraps instead of pushing the control off the
                // card.
                Column (modifier = Modifier
                    .weight(1f)
                    .padding(end = 12.dp)){
                    Text_CircularBook_Headline_M_16(
                        text = title,
                        color = Color.Black
                    )
                    // The description is capped at two lines with an ellipsis. The title above has
                    // no line limit set here.
                    Text_Label_N_14_Book(
                        modifier = Modifier.padding(top = 8.dp),
                        text = dis,
                        color = manCityHeaderBg,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }

                // A Normal item shows a radio button that mirrors isSelected. Its click calls the
                // same onClick as the card.
                if (listItemType == ListItemAddressType.Normal) {
                    RadioButton(
                        modifier = Modifier
                            .size(30.dp)
                            .padding(6.dp),
                        selected = isSelected, onClick = { onClick() },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = primary,
                            unselectedColor = manCityHeaderBg
                        )
                    )
                }
                // A ManageAddress item shows a forward-arrow image with no click handler of its
                // own, so taps on it reach the card's onClick.
                if (listItemType == ListItemAddressType.ManageAddress) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_next_location),
                        contentDescription = null
                    )
                }
            }

        }
    }
}
