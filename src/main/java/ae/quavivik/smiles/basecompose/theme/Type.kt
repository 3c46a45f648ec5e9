/*
 * Declares the app's Compose font families. Each one maps font weights to bundled font resources,
 * so a text style that asks for a weight gets the matching file.
 */
package ae.quavivik.smiles.basecompose.theme

import ae.quavivik.smiles.R
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

val circularFontFamily = FontFamily(
    Font(R.font.circular_light, FontWeight.Light),
    Font(R.font.circular_regular, FontWeight.Normal),
    Font(R.font.circular_medium, FontWeight.Medium),
    Font(R.font.circular_bold, FontWeight.Bold),
)

/**
 * This family has only a Normal face, so a request for any other weight resolves to this one file.
 */
val circularFontFamilyBook = FontFamily(Font(R.font.circular_book, FontWeight.Normal))

val latoFontFamily = FontFamily(
    Font(R.font.lato_regular, FontWeight.Normal),
    Font(R.font.lato_medium, FontWeight.Medium),
    Font(R.font.lato_semibold, FontWeight.SemiBold),
    Font(R.font.lato_bold, FontWeight.Bold),
)

/**
 * This family has no Normal face, so a request for Normal weight is matched to the nearest
 * available weight.
 */
val montserratFontFamily = FontFamily(
    Font(R.font.montserrat_semibold, FontWeight.SemiBold),
    Font(R.font.montserrat_bold, FontWeight.Bold),
)
