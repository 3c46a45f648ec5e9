/*
 * Compose helpers that turn an optional string or AnnotatedString into a Material3 Text with a
 * preset typography. Each copies a caller-supplied base TextStyle, by default the theme's
 * titleLarge read at the call site. The copy overwrites colour, size, weight, family and, in most
 * helpers, letter spacing and line height, using values that are mostly fixed per function.
 * Modifier, overflow, maxLines and alignment go straight to Text. All but
 * Text_Title_M_16_annotated accept null text and emit nothing for it, so callers can pass optional
 * data unguarded; only Text_Terms_And_Condition_16 keeps any remembered state, its click handler.
 */
package ae.quavivik.smiles.basecompose.component

import ae.quavivik.smiles.basecompose.theme.circularFontFamily
import ae.quavivik.smiles.basecompose.theme.default_Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import ae.quavivik.smiles.basecompose.theme.circularFontFamilyBook
import ae.quavivik.smiles.basecompose.theme.latoFontFamily
import ae.quavivik.smiles.basecompose.theme.montserratFontFamily
import ae.quavivik.smiles.basecompose.theme.Default_Text
import ae.quavivik.smiles.basecompose.theme.LatoFontFamily
import ae.quavivik.smiles.basecompose.theme.MontserratFontFamily
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.remember
import androidx.compose.ui.text.style.TextDecoration

/**
 * General form of the family: every typographic value is a parameter, so it can reproduce a fixed
 * preset, e.g. fontSize = 16.sp, lineHeight = 20.sp and letterSpacing = 0.sp with the other
 * defaults gives the same metrics as Text_Body_N_16. With all defaults it draws one clipped 14sp
 * line in circularFontFamily.
 */
@Composable
fun BaseText(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Normal,
    fontSize: TextUnit = 14.sp,
    fontFamily: FontFamily = circularFontFamily,
    lineHeight: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null,
) {
    // The let block runs only for a non-null string, so null leaves no Text node in the parent
    // layout at all.
    text?.let {
        // copy keeps every attribute of style not named below, such as a decoration or shadow the
        // caller set, while the six named ones are replaced outright; TextUnit.Unspecified passed
        // for lineHeight or letterSpacing therefore replaces the base style's value rather than
        // keeping it.
        Text(
            text = it,
            modifier = modifier,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = style.copy(
                color = color,
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                letterSpacing = letterSpacing,
                lineHeight = lineHeight
            )
        )
    }
}

/**
 * Fixed 12sp type on a 14sp line in circularFontFamily with zero letter spacing; only colour,
 * weight and layout options stay open. Unlike BaseText, textAlign defaults to TextAlign.Start
 * instead of null.
 */
@Composable
fun Text_Body_N_12(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Normal,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start,
) {
    // The null test comes first, so no style copy is built when there is nothing to draw.
    text?.let {
        // With the defaults maxLines = 1 and TextOverflow.Clip, a string wider than the available
        // width shows only its first line, cut at the edge with no ellipsis.
        Text(
            text = it,
            modifier = modifier,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = style.copy(
                color = color,
                fontSize = 12.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamily,
                letterSpacing = 0.sp,
                lineHeight = 14.sp
            )
        )
    }
}

/**
 * Same shape as Text_Body_N_12, stepped up to 14sp type on a 16sp line.
 */
@Composable
fun Text_Body_N_14(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Normal,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start,
) {
    // it inside let is the non-null string, passed on unchanged.
    text?.let {
        // The font family and metrics below override whatever the passed style carried; attributes
        // outside these six, such as the style's textDecoration, still come through from style.
        Text(
            text = it,
            modifier = modifier,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = style.copy(
                color = color,
                fontSize = 14.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamily,
                letterSpacing = 0.sp,
                lineHeight = 16.sp
            )
        )
    }
}

// BODY
// Each body text draws nothing when text is null.
@Composable
fun Text_Body_N_16(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Normal,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null
) {
    // text is a parameter, so after this test Kotlin smart-casts it to String for the Text call.
    if (text != null)
        // 16sp on a 20sp line; the default null textAlign leaves alignment to whatever style
        // specifies.
        Text(
            text = text,
            modifier = modifier,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = style.copy(
                color = color,
                fontSize = 16.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamily,
                letterSpacing = 0.sp,
                lineHeight = 20.sp
            )
        )
}

/**
 * 17sp on a 22sp line, defaulting to TextAlign.Start unlike the 16sp body helper.
 */
@Composable
fun Text_Body_N_17(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Normal,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start
) {
    // Same smart-cast guard as Text_Body_N_16.
    if (text != null)
        // Text_Body_N_17 and Text_Body_N_18 share a 22sp line height, so switching between them
        // changes glyph size by 1sp but keeps the distance between lines.
        Text(
            text = text,
            modifier = modifier,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = style.copy(
                color = color,
                fontSize = 17.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamily,
                letterSpacing = 0.sp,
                lineHeight = 22.sp
            )
        )
}

/**
 * Largest body preset: 18sp type on the same 22sp line as Text_Body_N_17.
 */
@Composable
fun Text_Body_N_18(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Normal,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start
) {
    // Only a non-null string reaches Text; the smart cast depends on text being an immutable
    // parameter.
    if (text != null)
        // Only colour and weight are open in the style; size, family, spacing and line height are
        // fixed here.
        Text(
            text = text,
            modifier = modifier,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = style.copy(
                color = color,
                fontSize = 18.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamily,
                letterSpacing = 0.sp,
                lineHeight = 22.sp
            )
        )
}

// Composable text helpers that wrap Text with the app's Circular and Lato font styles.
// Nothing is drawn when text is null.

@Composable
fun Text_CircularBook_Headline_M_16(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Medium,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null
) {
    // The style copy is made before the null check, so it is computed on every composition even
    // when text is null and nothing is drawn. It uses circularFontFamilyBook rather than
    // circularFontFamily, with a slight -0.02sp letter spacing on a 24sp line.
    val newTextStyle = style.copy(
        color = color,
        fontSize = 16.sp,
        fontWeight = fontWeight,
        fontFamily = circularFontFamilyBook,
        letterSpacing = (-0.02).sp,
        lineHeight = 24.sp
    )
    // When text is null, newTextStyle is simply dropped.
    if (text != null)
        // Arguments are named, so their order here, different from the body helpers, has no
        // effect.
        Text(
            text = text,
            overflow = overflow,
            maxLines = maxLines,
            textAlign = textAlign,
            style = newTextStyle,
            modifier = modifier
        )
}

/**
 * Stands apart from its neighbours: the colour defaults to Color.White instead of default_Text and
 * alignment to TextAlign.Center, and its 10sp size on a 16sp line is the smallest size in the
 * file.
 */
@Composable
fun Text_Filters_Button_Sub(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = Color.White,
    fontWeight: FontWeight = FontWeight.Medium,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Center
) {
    // As in Text_CircularBook_Headline_M_16, the copy is built before the null check.
    val newTextStyle = style.copy(
        color = color,
        fontSize = 10.sp,
        fontWeight = fontWeight,
        fontFamily = circularFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 16.sp
    )
    // Guard on the nullable parameter; newTextStyle is unused when it fails.
    if (text != null)
        // Centring acts within the width the modifier gives the text; with a wrap-content width
        // the box hugs the string and TextAlign.Center shows no visible shift.
        Text(
            text = text,
            overflow = overflow,
            maxLines = maxLines,
            textAlign = textAlign,
            style = newTextStyle,
            modifier = modifier
        )
}

/**
 * latoFontFamily at 13sp on a 20sp line, SemiBold by default, with textAlign left null.
 */
@Composable
fun Text_Headline_L_13(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.SemiBold,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null
) {
    // Built before the null check, so it is computed even when nothing is drawn.
    val newTextStyle = style.copy(
        color = color,
        fontSize = 13.sp,
        fontWeight = fontWeight,
        fontFamily = latoFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 20.sp
    )
    if (text != null)
        // Only a non-null string reaches here; smart cast makes text a String.
        Text(
            text = text,
            overflow = overflow,
            maxLines = maxLines,
            textAlign = textAlign,
            style = newTextStyle,
            modifier = modifier
        )
}

// Headline text composables (14, 16 and 17 sp) that share one parameter list
// and differ in their text style. Nothing is drawn when the text is null.

@Composable
fun Text_Headline_M_14(
    modifier: Modifier = Modifier,
    text: String?=null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Medium,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null,
) {
    // apply makes the string the receiver, so it is handed on as this; the value apply returns is
    // ignored, and the block runs only for non-null text.
    text?.apply {
        // 14sp on a 20sp line: the size of Text_Body_N_14, but Medium by default with 4sp more
        // line height.
        Text(
            text = this,
            modifier = modifier,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = style.copy(
                color = color,
                fontSize = 14.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamily,
                letterSpacing = 0.sp,
                lineHeight = 20.sp
            )
        )
    }
}


/**
 * Same as Text_Headline_M_14 apart from 16sp size, -0.5sp letter spacing and a 24sp line.
 */
@Composable
fun Text_Headline_M_16(
    modifier: Modifier = Modifier,
    text: String?=null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Medium,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null,
) {
    // Same apply-based null guard as Text_Headline_M_14; this is the non-null string.
    text?.apply {
        // The -0.5sp letter spacing tightens every character gap by half an sp, so a ten-character
        // string comes out roughly 5sp narrower than with zero spacing.
        Text(
            text = this,
            modifier = modifier,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = style.copy(
                color = color,
                fontSize = 16.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamily,
                letterSpacing = (-0.5).sp,
                lineHeight = 24.sp
            )
        )
    }
}

/**
 * Identical to Text_Headline_M_16 except for the 17sp size, keeping the 24sp line and -0.5sp
 * spacing.
 */
@Composable
fun Text_Headline_M_17(
    modifier: Modifier = Modifier,
    text: String?=null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Medium,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null,
) {
    // apply runs only for non-null text, with the string as receiver.
    text?.apply {
        // The negative spacing and 24sp line match the 16sp variant, so only glyph size differs
        // between them.
        Text(
            text = this,
            modifier = modifier,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = style.copy(
                color = color,
                fontSize = 17.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamily,
                letterSpacing = (-0.5).sp,
                lineHeight = 24.sp
            )
        )
    }
}

/**
 * 18sp with -0.5sp spacing on a 24sp line, Medium weight, alignment left null.
 */
@Composable
fun Text_Headline_M_18(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Medium,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null
) {
    // Unlike Text_CircularBook_Headline_M_16, the style is built inside let, so no copy is made
    // when text is null.
    text?.let {
        // Local textStyle holds the preset; every value except colour and weight is fixed here.
        val textStyle = style.copy(
            color = color,
            fontSize = 18.sp,
            fontWeight = fontWeight,
            fontFamily = circularFontFamily,
            letterSpacing = (-0.5).sp,
            lineHeight = 24.sp
        )

        // it is the non-null string captured by let.
        Text(
            text = it,
            modifier = modifier,
            style = textStyle,
            overflow = overflow,
            textAlign = textAlign,
            maxLines = maxLines,
        )
    }
}

/**
 * 20sp with the lighter -0.2sp spacing, still on a 24sp line, defaulting to TextAlign.Start.
 */
@Composable
fun Text_Headline_M_20(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Medium,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start
) {
    // The block and its style copy run only for non-null text.
    text?.let {
        // Compared with 18sp, the spacing eases from -0.5sp to -0.2sp while line height stays at
        // 24sp.
        val textStyle = style.copy(
            color = color,
            fontSize = 20.sp,
            fontWeight = fontWeight,
            fontFamily = circularFontFamily,
            letterSpacing = (-0.2).sp,
            lineHeight = 24.sp
        )

        // Named arguments pass the preset straight to Text with the caller's overflow, alignment
        // and line limit.
        Text(
            text = it,
            modifier = modifier,
            style = textStyle,
            overflow = overflow,
            textAlign = textAlign,
            maxLines = maxLines,
        )
    }
}

/**
 * 22sp on the same 24sp line as the 18sp and 20sp headlines, so only 2sp separates glyph size from
 * line height; with maxLines above 1 each new line starts 24sp below the last.
 */
@Composable
fun Text_Headline_M_22(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Medium,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start
) {
    // The style copy is skipped when text is null.
    text?.let {
        // Same -0.2sp spacing as Text_Headline_M_20, with only the size raised.
        val textStyle = style.copy(
            color = color,
            fontSize = 22.sp,
            fontWeight = fontWeight,
            fontFamily = circularFontFamily,
            letterSpacing = (-0.2).sp,
            lineHeight = 24.sp
        )

        // Single line and clip by default, as in the rest of the family.
        Text(
            text = it,
            modifier = modifier,
            style = textStyle,
            overflow = overflow,
            textAlign = textAlign,
            maxLines = maxLines,
        )
    }
}

// Headline text composables: each takes a style and layout options and draws a Text
// with defaults taken from the theme. Nothing is drawn when the text is null.
@Composable
fun Text_Headline_M_24(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight? = FontWeight.Medium,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start,
) {
    // fontWeight is nullable here; a null weight is written into the copy, so it removes the
    // style's weight instead of keeping titleLarge's.
    text?.let {
        // 24sp with -0.5sp spacing on a 28sp line, a 4sp gap as at most of the larger headline
        // sizes.
        val fontSpec = style.copy(
            color = color,
            fontSize = 24.sp,
            fontWeight = fontWeight,
            fontFamily = circularFontFamily,
            letterSpacing = (-0.5).sp,
            lineHeight = 28.sp,
        )
        // text is smart-cast inside let, so passing text and passing it give the same string.
        Text(
            text = text,
            modifier = modifier,
            style = fontSpec,
            overflow = overflow,
            maxLines = maxLines,
            textAlign = textAlign,
        )
    }
}

/**
 * Largest preset: 32sp with -1sp spacing on a 36sp line, with the nullable weight of
 * Text_Headline_M_24.
 */
@Composable
fun Text_Headline_M_32(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight? = FontWeight.Medium,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start,
) {
    // No style is built for null text.
    text?.let {
        // The -1sp spacing is the tightest in the file; a ten-character string loses roughly 10sp
        // of width against zero spacing.
        val fontSpec = style.copy(
            color = color,
            fontSize = 32.sp,
            fontWeight = fontWeight,
            fontFamily = circularFontFamily,
            letterSpacing = (-1).sp,
            lineHeight = 36.sp,
        )
        // Caller's overflow, line limit and alignment pass straight through.
        Text(
            text = text,
            modifier = modifier,
            style = fontSpec,
            overflow = overflow,
            maxLines = maxLines,
            textAlign = textAlign,
        )
    }
}

/**
 * montserratFontFamily at 12sp on a 20sp line, SemiBold by default; the weight parameter is
 * nullable, so null clears the style's weight.
 */
@Composable
fun Text_Headline_Mon_12(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight? = FontWeight.SemiBold,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null,
) {
    // Style built only for non-null text.
    text?.let {
        // Zero letter spacing and a 20sp line: 8sp taller than the glyph size, the largest gap at
        // this size.
        val fontSpec = style.copy(
            color = color,
            fontSize = 12.sp,
            fontWeight = fontWeight,
            fontFamily = montserratFontFamily,
            letterSpacing = 0.sp,
            lineHeight = 20.sp,
        )
        // Alignment stays nullable, so the default null defers to style.
        Text(
            text = text,
            modifier = modifier,
            style = fontSpec,
            overflow = overflow,
            maxLines = maxLines,
            textAlign = textAlign,
        )
    }
}

/**
 * Takes its colour default and font from Default_Text and MontserratFontFamily, imports separate
 * from the default_Text and montserratFontFamily used by Text_Headline_Mon_12.
 */
@Composable
fun Text_Headline_Mon_16(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = Default_Text,
    fontWeight: FontWeight = FontWeight.SemiBold,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null
) {
    // Nothing is rendered when no text is given
    if (text != null) {
        // 16sp on a 20sp line; argument order differs from the helpers above, but all are named.
        Text(
            modifier = modifier,
            text = text,
            style = style.copy(
                fontSize = 16.sp,
                fontWeight = fontWeight,
                fontFamily = MontserratFontFamily,
                color = color,
                letterSpacing = 0.sp,
                lineHeight = 20.sp
            ),
            overflow = overflow,
            maxLines = maxLines,
            textAlign = textAlign
        )
    }
}

/**
 * Same as Text_Headline_Mon_16 but 17sp, keeping the 20sp line, so only 3sp lies between glyph
 * size and line height.
 */
@Composable
fun Text_Headline_Mon_17(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = Default_Text,
    fontWeight: FontWeight = FontWeight.SemiBold,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null
) {
    // Nothing is rendered when no text is given
    if (text != null) {
        // Colour is set inside the copied style, which Text then uses since no separate colour
        // argument is given.
        Text(
            modifier = modifier,
            text = text,
            style = style.copy(
                fontSize = 17.sp,
                fontWeight = fontWeight,
                fontFamily = MontserratFontFamily,
                color = color,
                letterSpacing = 0.sp,
                lineHeight = 20.sp
            ),
            overflow = overflow,
            maxLines = maxLines,
            textAlign = textAlign
        )
    }
}

/**
 * LatoFontFamily at 12sp on a 20sp line with Normal weight; Text_Headline_L_13 draws its Lato text
 * through the separate latoFontFamily import.
 */
@Composable
fun Text_Headline_Regular_L_12(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = Default_Text,
    fontWeight: FontWeight = FontWeight.Normal,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null
) {
    // Nothing is rendered when no text is given
    if (text != null) {
        // Only size, family, spacing and line height are fixed; weight and colour come from
        // parameters.
        Text(
            modifier = modifier,
            text = text,
            style = style.copy(
                fontSize = 12.sp,
                fontWeight = fontWeight,
                fontFamily = LatoFontFamily,
                color = color,
                letterSpacing = 0.sp,
                lineHeight = 20.sp
            ),
            overflow = overflow,
            maxLines = maxLines,
            textAlign = textAlign
        )
    }
}

// Text label composables that wrap Text with a fixed font family, size and line height.
// Nothing is drawn when the text is null.

@Composable
fun Text_Label_N_12_Book(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Normal,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start,
) {
    // circularFontFamilyBook at 12sp on a 16sp line, defaulting to TextAlign.Start.
    text?.let {
        // it is the non-null string; style is copied only on this path.
        Text(
            text = it,
            modifier = modifier,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = style.copy(
                color = color,
                fontSize = 12.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamilyBook,
                letterSpacing = 0.sp,
                lineHeight = 16.sp
            )
        )
    }
}

/**
 * Book family at 14sp on an 18sp line; textAlign defaults to null, unlike the 12sp Book label's
 * Start.
 */
@Composable
fun Text_Label_N_14_Book(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Normal,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null,
) {
    // No Text is emitted for null.
    text?.let {
        // Same metrics as Text_Label_N_14_Book_annotated, so plain and annotated labels line up.
        Text(
            text = it,
            modifier = modifier,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = style.copy(
                color = color,
                fontSize = 14.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamilyBook,
                letterSpacing = 0.sp,
                lineHeight = 18.sp
            )
        )
    }
}

/**
 * Same metrics as Text_Label_N_14_Book but takes an AnnotatedString, whose spans can restyle their
 * own ranges on top of the base style built here.
 */
@Composable
fun Text_Label_N_14_Book_annotated(
    modifier: Modifier = Modifier,
    text: AnnotatedString? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Normal,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null,
) {
    // A null AnnotatedString emits nothing.
    text?.let {
        // Uses the AnnotatedString overload of Text; ranges without a span are drawn entirely in
        // the copied style.
        Text(
            text = it,
            modifier = modifier,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = style.copy(
                color = color,
                fontSize = 14.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamilyBook,
                letterSpacing = 0.sp,
                lineHeight = 18.sp
            )
        )
    }
}

/**
 * fontFamily is a parameter here, and letterSpacing is not set in the copy, so the passed style's
 * letter spacing survives; no other helper keeps it from style.
 */
@Composable
fun Text_Label_Ribbon(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Normal,
    fontFamily: FontFamily = circularFontFamily,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start,
) {
    // Inside let, text is passed directly; smart cast makes it non-null.
    text?.let {
        // 12sp on a 14sp line, with the caller's family or circularFontFamily by default.
        Text(
            text = text,
            modifier = modifier,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = style.copy(
                color = color,
                fontSize = 12.sp,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                lineHeight = 14.sp
            )
        )
    }
}

/**
 * Draws an AnnotatedString through ClickableText, which reports the character offset of each tap;
 * onClick is required and runs only for taps on ranges annotated with tag.
 */
@Composable
fun Text_Terms_And_Condition_16(
    modifier: Modifier = Modifier,
    text: AnnotatedString? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Normal,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    tag: String = "",
    onClick: () -> Unit
) {
    // The click handler is remembered with text, tag and onClick as keys, so it is rebuilt
    // whenever any of them changes, including a new onClick lambda on each recomposition, and
    // reused otherwise.
    text?.let {
        // Invokes onClick only when the clicked offset carries an annotation with the given tag
        val urlClicker: (Int) -> Unit = remember(
            text, tag, onClick
        ) {
            { offset: Int ->
                text
                    .getStringAnnotations(tag, offset, offset)
                    .firstOrNull()
                    ?.let {
                        // firstOrNull makes onClick fire once per tap even when several
                        // annotations with the tag cover the offset. onClick takes no argument, so
                        // the annotation's item is not passed on. Example: tag over characters 10
                        // to 19; a tap at offset 12 fires, a tap at 3 does nothing.
                        onClick()
                    }
            }
        }

        // ClickableText receives no alignment argument here, so alignment can only come through
        // style.
        ClickableText(
            text = text,
            modifier = modifier,
            style = style.copy(
                color = color,
                fontSize = 16.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamily,
                letterSpacing = 0.sp,
                lineHeight = 20.sp
            ),
            overflow = overflow,
            // Set max lines
            maxLines = maxLines,
            onClick = urlClicker
        )
    }
}

/**
 * 12sp on a 14sp line like Text_Body_N_12, but Medium by default and with textAlign defaulting to
 * null.
 */
@Composable
fun Text_Title_M_12(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Medium,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null
) {
    // Braced null guard; text is smart-cast inside.
    if (text != null) {
        // Preset style is built inline in the Text call; trailing commas in the argument lists
        // change nothing.
        Text(
            text = text, modifier = modifier, style = style.copy(
                color = color,
                fontSize = 12.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamily,
                letterSpacing = 0.sp,
                lineHeight = 14.sp,

                ),
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,

            )
    }
}

/**
 * 14sp on a 16sp line like Text_Body_N_14, but Medium and defaulting to TextAlign.Start.
 */
@Composable
fun Text_Title_M_14(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Medium,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start
) {
    // Only a non-null string is drawn.
    if (text != null) {
        // Copy fixes size, family, spacing and line height; colour and weight come from the
        // parameters.
        Text(
            text = text, modifier = modifier, style = style.copy(
                color = color,
                fontSize = 14.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamily,
                letterSpacing = 0.sp,
                lineHeight = 16.sp,

                ),
            overflow = overflow,
            maxLines = maxLines,
            textAlign = textAlign,

            )
    }
}

/**
 * Adds textDecoration to the preset; its default TextDecoration.None is written into the copy, so
 * any underline in the passed style is cleared unless the caller asks for one.
 */
@Composable
fun Text_Title_M_16(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = default_Text,
    fontWeight: FontWeight = FontWeight.Medium,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    maxLines: Int = 1,
    textAlign: TextAlign? = null,
    textDecoration: TextDecoration = TextDecoration.None
) {
    // Nothing is composed for null text.
    if (text != null) {
        // 16sp on an 18sp line, only 2sp of line height above glyph size.
        Text(
            text = text, modifier = modifier, style = style.copy(
                color = color,
                fontSize = 16.sp,
                fontWeight = fontWeight,
                fontFamily = circularFontFamily,
                letterSpacing = 0.sp,
                textDecoration = textDecoration,
                lineHeight = 18.sp,

                ),
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,

            )
    }
}

/**
 * Text_Title_M_16 for annotated text: span styles keep their own colour and decoration for their
 * ranges.
 */
@Composable
fun Text_Title_M_16_annotated(
    text: AnnotatedString,
    color: Color = default_Text
) {
    // No modifier and no null check: Text is always emitted, and with overflow and maxLines fixed
    // to Clip and 1, a long annotated string shows only its first line.
    Text(
        text = text, style = MaterialTheme.typography.titleLarge.copy(
            color = color,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = circularFontFamily,
            letterSpacing = 0.sp,
            lineHeight = 18.sp
        ),
        overflow = TextOverflow.Clip,
        maxLines = 1
    )
}
