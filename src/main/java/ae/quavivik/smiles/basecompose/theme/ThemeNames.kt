package ae.quavivik.smiles.basecompose.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

// Capitalised names under which callers also reach the theme's colours and fonts. They live in
// their own file because each shares its JVM getter name with the lower-case value it mirrors.

val Primary: Color get() = primary
val Secondary: Color get() = secondary
val Accent: Color get() = accent
val Default_Text: Color get() = default_Text
val Default_Text_Disabled: Color get() = default_Text_Disabled
val TextFieldPrefixTextColor: Color get() = textFieldPrefixTextColor
val ManCityHeaderBg: Color get() = manCityHeaderBg
val ManCityCardColor: Color get() = manCityCardColor
val GiftCardBgColor: Color get() = giftCardBgColor
val LightBlueBg: Color get() = lightBlueBg
val Gray: Color get() = gray
val LightGray: Color get() = lightGray
val DarkGray: Color get() = darkGray
val DavyGrey: Color get() = davyGrey
val LightBlack: Color get() = lightBlack
val DividerColor: Color get() = dividerColor
val PaymentArrowTintColor: Color get() = paymentArrowTintColor
val Md_theme_light_shadow: Color get() = md_theme_light_shadow
val Bg_login_text_field: Color get() = bg_login_text_field
val Default_Button_Disabled_BG: Color get() = default_Button_Disabled_BG
val Default_Checked_BG_Color: Color get() = primary
val Default_Checkmark_Color: Color get() = Color.White

val CircularFontFamily: FontFamily get() = circularFontFamily
val CircularFontFamilyBook: FontFamily get() = circularFontFamilyBook
val LatoFontFamily: FontFamily get() = latoFontFamily
val MontserratFontFamily: FontFamily get() = montserratFontFamily
