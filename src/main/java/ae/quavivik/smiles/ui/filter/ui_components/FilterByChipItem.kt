/*
 * Draws a Material 3 filter chip with a black text label, optional 16dp leading and trailing
 * icons, and border and container colors that change with selection. The caller owns the selected
 * state: the chip never flips it itself. On click it reports the inverted value through onclick,
 * so the caller must pass the new isSelected back before the chip changes its look.
 */
package ae.quavivik.smiles.ui.filter.ui_components

import ae.quavivik.smiles.basecompose.component.Text_Body_N_16
import ae.quavivik.smiles.basecompose.theme.DIVIDER_LINE
import ae.quavivik.smiles.basecompose.theme.GiftCardBgColor
import ae.quavivik.smiles.basecompose.theme.TextFieldPrefixTextColor
import ae.quavivik.smiles.ui.R
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun FilterByChipItem(
    text: String,
    isSelected: Boolean = false,
    trailingIconResource: Int? = null,
    leadingIconResource: Int? = null,
    onclick: (Boolean) -> Unit
) {
    val modifier = Modifier.padding(top=3.dp,bottom=3.dp)
    val shape =
        FilterChipDefaults.shape
    // Both widths are 1dp, so selection changes only the border color, from DIVIDER_LINE to
    // TextFieldPrefixTextColor, never its thickness.
    val border = FilterChipDefaults.filterChipBorder(
        enabled = true,
        selected = isSelected,
        borderColor = DIVIDER_LINE,
        selectedBorderColor = TextFieldPrefixTextColor,
        borderWidth = 1.dp,
        selectedBorderWidth = 1.dp
    )

    val selectedColor = GiftCardBgColor
    val colors =
        FilterChipDefaults.filterChipColors(
            containerColor = Color.White,
            selectedContainerColor = selectedColor
        )

    // Tint is Color.Unspecified, so the trailing icon keeps its drawable's own colors, while the
    // leading icon below gets the default tint; a null resource id leaves the slot empty.
    val trailingIcon: @Composable (() -> Unit)? =
        trailingIconResource?.let {
            @Composable {
                Icon(painterResource(id = trailingIconResource),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp), tint = Color.Unspecified)
            }
        }

    val leadingIcon: @Composable (() -> Unit)? =
        leadingIconResource?.let {
            @Composable {
                Icon(painterResource(id = leadingIconResource),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp))
            }
        }



    // Keying on isSelected and onclick rebuilds the lambda when either changes, so a click always
    // reports the negation of the current selection; with isSelected false, onclick receives true.
    val onSelect = remember(isSelected, onclick) {
        {
            onclick(!isSelected)
        }
    }
    FilterChip(
        selected = isSelected,
        onClick = onSelect,
        label = {
            Text_Body_N_16(
                text = text,
                color = colorResource(id = R.color.black),
                modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                fontWeight = FontWeight.Normal
            )
        },
        modifier = modifier,
        trailingIcon = trailingIcon,
        leadingIcon = leadingIcon,
        shape = shape,
        colors = colors,
        border = border
    )
}
