/*
 * Composable content that stacks a titled toolbar above a pill-shaped search field, inside a white
 * column aligned to the top and start. Back presses go straight to onBackPressed. Search clicks
 * reach onSearchPressed through a wrapping lambda.
 */
package ae.quavivik.smiles.addressbook.ui

import ae.quavivik.smiles.addressbook.R
import ae.quavivik.smiles.ui.foodorder.SearchViewHomeAndOrderFood
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal class SetLocationContent(private val onBackPressed: () -> Unit,
                                 private val onSearchPressed: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(modifier = Modifier.background(Color.White), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            // The title comes from a string resource, so it follows the app's current locale.
            AddressBookToolbar(title = stringResource(id = R.string.set_your_location),
                onBackPress = onBackPressed)

            // The field has 16 dp of padding on each side, 4 dp below and none above. With a 50 dp
            // corner radius, any field up to 100 dp tall gets fully rounded ends, because the
            // shape scales corners down when they exceed the size.
            SearchViewHomeAndOrderFood(modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 4.dp), text = stringResource(id = R.string.search_for_area), onClickSearch = { onSearchPressed() }, shape = RoundedCornerShape(50.dp))
        }
    }
}
