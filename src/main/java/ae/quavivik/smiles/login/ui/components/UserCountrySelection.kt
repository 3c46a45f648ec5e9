/*
 * Draws a rounded outlined button whose row shows a country flag, the country name and a dropdown
 * arrow, and passes every tap to onClickView. The country comes from the caller, and the
 * composable holds no state of its own. A null country, or one with no flagIconUrl, shows the
 * bundled flag_of_the_united_arab_emirates drawable instead of a remote image. A null country also
 * makes the name fall back to the R.string.uae resource. The name's language flag is read from
 * SharedPreferencesManager's appLanguage on each recomposition.
 */
package ae.quavivik.smiles.login.ui.components

import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.theme.circularFontFamily
import ae.quavivik.smiles.basecompose.theme.lightBlack
import ae.quavivik.smiles.basecompose.theme.login_text_field
import ae.quavivik.smiles.basecompose.theme.md_theme_light_errorContainer
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country
import ae.quavivik.smiles.login.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * The caller owns the selected country and decides what a tap opens, and a null country triggers
 * both fallbacks below.
 */
@Composable
fun UserCountrySelection(
    modifier: Modifier = Modifier,
    onClickView: () -> Unit,
    country: Country?,
    backgroundColor: Color = Color.White,
    borderColor: Color = lightBlack,
    isShowBorder: Boolean = false,
) {
    // Used only to resolve the fallback name string when country is null.
    val context = LocalContext.current
    // When isShowBorder is false, a 0.dp transparent stroke replaces OutlinedButton's default
    // outline, so no edge is drawn.
    val finalBorderColor = if (isShowBorder) {
        BorderStroke(1.dp, borderColor)
    } else {
        BorderStroke(0.dp, Color.Transparent)
    }

    // contentColor reuses borderColor, but the text below sets its own login_text_field color and
    // the images are not tinted, so it has little visible effect here.
    OutlinedButton(
        onClick = onClickView,
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = backgroundColor, contentColor = borderColor,
        ), border = finalBorderColor, contentPadding = PaddingValues(
            8.dp,
        )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // A non-null URL implies a non-null country, which is why country.flagIconUrl is read
            // below without a safe call.
            if (country?.flagIconUrl != null) {
                // The background is added after the clip, so it paints a circle behind the flag
                // that shows wherever the image is transparent or not yet loaded.
                AsyncImage(
                    model = country.flagIconUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .width(25.dp)
                        .height(25.dp)
                        .align(Alignment.CenterVertically)
                        .clip(CircleShape)
                        .background(md_theme_light_errorContainer),
                    contentScale = ContentScale.FillBounds,
                )
            } else {
                // Uses the same padding, size and circular clip as the remote flag, so the row's
                // layout does not shift between the two branches.
                Image(
                    painter = painterResource(id = R.drawable.flag_of_the_united_arab_emirates),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .width(25.dp)
                        .height(25.dp)
                        .align(Alignment.CenterVertically)
                        .clip(CircleShape)
                        .background(md_theme_light_errorContainer),
                    contentScale = ContentScale.FillBounds,
                )
            }

            // Row measures children in order, so fillMaxWidth(0.92f) takes 92% of the width left
            // after the flag. For example, 200dp left gives a 184dp box, and the 10dp end padding
            // inside it leaves 174dp for text. getCountryName gets true only when appLanguage
            // equals "ar" ignoring case, including "AR".
            BaseText(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .fillMaxWidth(0.92f)
                    .align(Alignment.CenterVertically)
                    .padding(end = 10.dp),
                text = country?.getCountryName(SharedPreferencesManager.instance.appLanguage.equals("ar", ignoreCase = true)) ?: context.getString(
                    R.string.uae
                ),
                color = login_text_field,
                fontWeight = FontWeight.Medium,
                fontFamily = circularFontFamily
            )

            // The arrow is measured at its own size in whatever width the text leaves, and
            // centered vertically like the other children.
            Image(
                painter = painterResource(id = R.drawable.country_dropdown_arrow),
                contentDescription = "",
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .align(Alignment.CenterVertically),
                contentScale = ContentScale.Fit
            )
        }
    }
}
