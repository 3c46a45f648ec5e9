/*
 * Draws one tappable row of a country picker shown in a modal bottom sheet: a round flag loaded
 * from the country's flag URL, the country name in a language chosen from the stored app language,
 * and the dialing code at the end, with a divider below. A tap first hands the country to
 * onCountrySelected and then hides the sheet through the caller's coroutine scope. The caller owns
 * the sheet state, the scope and the selection handling, so the row keeps no state of its own.
 */
package ae.quavivik.smiles.login.sections

import ae.quavivik.smiles.basecompose.theme.DOB_SUBTITLE_COLOR
import ae.quavivik.smiles.basecompose.theme.circularFontFamilyBook
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country
import ae.quavivik.smiles.login.R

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
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun CountryItem(
    country: Country?,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    onCountrySelected: (country: Country?) -> Unit
) {
    // Null when country is null; the value is handed to the image request unchanged.
    val icon = country?.flagIconUrl

    Surface(
        modifier = Modifier
            .clickable {
                // The callback runs synchronously before hiding starts, so the caller sees the
                // selection while the sheet is still open.
                onCountrySelected.invoke(country)
                // hide() is a suspend function that animates the sheet away, so it cannot run
                // directly in the click lambda and needs the supplied scope.
                coroutineScope.launch {
                    sheetState.hide()
                }
            },
        color = Color.White
    ) {
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
        ) {
            // Matches the 15 dp spacer after the row, so the content sits evenly between the row's
            // top edge and its divider.
            Spacer(modifier = Modifier.height(15.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The request is rebuilt on every recomposition, and crossfade fades the flag in
                // once it has loaded.
                val imageRequest = ImageRequest.Builder(LocalContext.current)
                    .data(icon)
                    .crossfade(true)
                    .build()
                // FillBounds stretches the image to the full 40 by 40 dp box without keeping its
                // aspect ratio, and the circle clip then trims it to a round badge.
                AsyncImage(
                    model = imageRequest, contentDescription = "",
                    modifier = Modifier
                        .width(40.dp)
                        .height(40.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.FillBounds
                )
                // A zero width plus weight lets this box take all width left after the flag and
                // the dialing code, which pushes the code to the end edge.
                Box(
                    modifier = Modifier
                        .width(0.dp)
                        .align(Alignment.CenterVertically)
                        .weight(1f)
                        .padding(start = 20.dp)
                        .weight(1f),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // The Arabic name is chosen when appLanguage is "ar" in any letter case. The
                    // name is then lowercased under Locale.ROOT, which avoids locale-specific
                    // rules, and only its first character is raised. For example, "UNITED KINGDOM"
                    // becomes "United kingdom".
                    var title =
                        country?.getCountryName(isArabic = SharedPreferencesManager.getInstance().appLanguage.equals("ar", ignoreCase = true)).toString().lowercase(Locale.ROOT).replaceFirstChar { it.uppercase() }
                    Text(
                        text = title,
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontFamily = circularFontFamilyBook,
                        textAlign = TextAlign.Start,
                    )
                }

                Box(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // Dialing code is always shown left-to-right, also in Arabic
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        // The plus sign is prepended to the raw code, so an iddCode of 44 shows as
                        // "+44".
                        Text(
                            text = "+" + country?.iddCode,
                            color = DOB_SUBTITLE_COLOR,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(15.dp))
            // Spans the full row width and separates this row from the next one in the list.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.divider_gray),
                thickness = 1.dp
            )
        }
    }
}
