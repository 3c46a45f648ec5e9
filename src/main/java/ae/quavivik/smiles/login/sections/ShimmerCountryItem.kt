/*
 * Draws one tappable country entry on gray brush backgrounds: a round flag loaded by Coil, with
 * the country's name beside it. A tap first passes the country to the caller and then hides the
 * bottom sheet in the given coroutine scope. The name is picked by whether the stored app language
 * is Arabic.
 */
package ae.quavivik.smiles.login.sections

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country
import ae.quavivik.smiles.ui.shimmer.GrayBrush
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The country may be null: the row still draws with no image data and an empty name, and a tap
 * passes null to onCountrySelected.
 */
@Composable
fun ShimmerCountryItem(
    country: Country?,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    onCountrySelected: (Country?) -> Unit
) {
    // This gap is emitted as a sibling of the Box, into the caller's layout, not inside the card.
    Spacer(modifier = Modifier.height(15.dp))
    Box(
        modifier = Modifier
            .clickable {
                // The callback runs at once; hide() suspends during the sheet animation, so it is
                // launched afterwards in the coroutine scope.
                onCountrySelected(country)
                coroutineScope.launch {
                    sheetState.hide()
                }
            }
            .fillMaxWidth()
            .background(
                GrayBrush(),
                RoundedCornerShape(20.dp)
            )
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // A new request is built on every recomposition; a null flagIconUrl gives null
                // data, and crossfade fades the flag in once loaded.
                val request = ImageRequest.Builder(LocalContext.current)
                    .data(country?.flagIconUrl)
                    .crossfade(true)
                    .build()
                // FillBounds stretches the image to 40 by 40, the clip makes it round, and the
                // gray background shows while it loads.
                AsyncImage(
                    model = request, contentDescription = "",
                    modifier = Modifier
                        .padding(start = 10.dp, top = 10.dp)
                        .width(40.dp)
                        .height(40.dp)
                        .clip(CircleShape)
                        .background(GrayBrush()),
                    contentScale = ContentScale.FillBounds
                )
                // A height-only spacer in a Row adds no horizontal gap; the next Box's 12.dp start
                // padding separates name and flag.
                Spacer(modifier = Modifier.height(10.dp))
                // The name pill takes 92% of the width left after the flag and is centered on the
                // row's height.
                Box(
                    modifier = Modifier.padding(start = 12.dp)
                        .fillMaxWidth(.92f)
                        .background(
                            GrayBrush(),
                            RoundedCornerShape(20.dp)
                        )
                        .align(Alignment.CenterVertically),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The language check ignores case. The name is lowercased with Locale.ROOT and
                    // then only its first character is uppercased, so "UNITED STATES" becomes
                    // "United states".
                    Text(
                        text = country?.getCountryName(
                            SharedPreferencesManager.getInstance()
                                .appLanguage
                                .equals("ar", true)
                        )?.toString().orEmpty().lowercase(Locale.ROOT).replaceFirstChar { it.uppercase() },
                        color = Color.Black,
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // This spacer gives the card its bottom gap below the row.
            Spacer(modifier = Modifier.height(15.dp))
        }
    }
}
