/*
 * Draws a search bar as a tappable outlined button rather than an editable field: a search icon, a
 * fixed gap and a text label, with taps on the whole surface passed to onClickSearch. Colors,
 * shape and border visibility come from parameters with theme defaults.
 */
package ae.quavivik.smiles.ui.foodorder

import ae.quavivik.smiles.basecompose.component.Text_CircularBook_Headline_M_16
import ae.quavivik.smiles.basecompose.icon.SmilesIcons
import ae.quavivik.smiles.basecompose.theme.gray
import ae.quavivik.smiles.basecompose.theme.searchBorderColor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The label only shows the caller's text and reads no input, so the caller must handle any real
 * search through onClickSearch.
 */
@Composable
fun SearchViewHomeAndOrderFood(
    modifier: Modifier = Modifier,
    text: String,
    onClickSearch: () -> Unit,
    backgroundColor: Color = Color.White,
    borderColor: Color = searchBorderColor,
    textColor: Color = gray,
    shape: Shape = RoundedCornerShape(12.dp),
    searchIconColor: Color = gray,
    isShowSearchBorder: Boolean = true,
) {

    // Hiding the border gives a zero-width transparent stroke, so the button gets a border value
    // either way.
    val border = if (isShowSearchBorder) BorderStroke(1.dp, borderColor) else BorderStroke(
        0.dp,
        Color.Transparent)
    // The second positional argument of outlinedButtonColors is the content color, so borderColor
    // also becomes the default content color, which the icon and text replace with their own
    // colors.
    OutlinedButton(
        onClick = onClickSearch,
        modifier = modifier,
        shape = shape,
        colors = ButtonDefaults.outlinedButtonColors(backgroundColor,
            borderColor),
        border = border,
        contentPadding = PaddingValues(horizontal = 12.dp)
    ) {
        Icon(
            painter = painterResource(id = SmilesIcons.searchDrawable),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 4.dp)
                .size(24.dp),
            tint = searchIconColor
        )
        Spacer(
            Modifier
                .size(ButtonDefaults.IconSpacing))
        // fillMaxWidth lets the label fill the width left after the icon, and the test tag gives
        // UI tests a fixed handle on it.
        Text_CircularBook_Headline_M_16(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp, end = 8.dp, bottom = 10.dp)
                .testTag("ae.quavivik.smiles:id/edit_text_search"),
            text = text, color = textColor)
    }
}
