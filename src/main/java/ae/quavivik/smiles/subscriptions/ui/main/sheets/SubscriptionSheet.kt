/*
 * Shows a lifestyle subscription offer in a bottom sheet: title, optional description, free-trial
 * badge, auto-renew note, price line, a terms toggle and a continue button. SubscriptionSheet
 * holds the only local state, whether the terms toggle is on, and passes that flag to
 * SubscribeButton with the price to charge. OfferWithDiscountedPrice builds the price line as one
 * annotated string. Tapping the "tnc"-tagged span calls openTermsAndConditions, which gets a terms
 * screen intent from the deep-link initializer and starts it. The offer goes to onContinue only
 * when it is not null.
 */
package ae.quavivik.smiles.subscriptions.ui.main.sheets

import ae.quavivik.smiles.basecompose.component.BaseBottomSheet
import ae.quavivik.smiles.basecompose.component.BaseRadioButton
import ae.quavivik.smiles.basecompose.component.SubscribeButton
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_32
import ae.quavivik.smiles.basecompose.component.Text_Label_N_14_Book
import ae.quavivik.smiles.basecompose.component.Text_Terms_And_Condition_16
import ae.quavivik.smiles.basecompose.theme.circularFontFamily
import ae.quavivik.smiles.basecompose.theme.manCityHeaderBg
import ae.quavivik.smiles.basecompose.theme.primary
import ae.quavivik.smiles.basecompose.theme.secondary
import ae.quavivik.smiles.basecompose.theme.subscriptionSheetDividerColor
import ae.quavivik.smiles.basecompose.theme.textFieldPrefixTextColor
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources
import ae.quavivik.smiles.subscriptions.R
import ae.quavivik.smiles.subscriptions.ui.main.FreeTrailTextContainer

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.CoroutineScope

/**
 * Both the offer and the theme are nullable, and every read uses a safe call or a fallback, so a
 * null offer still renders the sheet with empty texts and no free-trial badge.
 */
@Composable
fun SubscriptionSheet(
    bottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    lifeStyleOffer: LifestyleOffer?,
    themeResources: ThemeResources?,
    onContinue: (offer: LifestyleOffer) -> Unit
) {
    // The sheet title comes from a string resource, and onDismiss is a no-op, so closing the sheet
    // sends nothing back to the caller.
    BaseBottomSheet(
        stringResource(R.string.smiles_subscription), bottomSheetState, coroutineScope,
        content = {
            val context = LocalContext.current
            val isTermAndConditionAccepted = remember { mutableStateOf(false) }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text_Headline_M_32(
                    Modifier.padding(top = 24.dp),
                    lifeStyleOffer?.offerTitle,
                    colorResource(R.color.black),
                    maxLines = 2,
                    textAlign = TextAlign.Center
                )

                // isNullOrEmpty covers both a null offer and an empty description, so the label is
                // skipped in either case, while a description of only spaces is still shown.
                if (lifeStyleOffer?.offerdescription.isNullOrEmpty().not()) {
                    Text_Label_N_14_Book(
                        Modifier
                            .padding(horizontal = 35.dp)
                            .padding(top = 8.dp),
                        lifeStyleOffer?.offerdescription,
                        manCityHeaderBg,
                        maxLines = 3,
                        textAlign = TextAlign.Center
                    )
                }

                // The duration is converted to Int and the badge is shown only when the result is
                // above zero, so a null, zero or negative duration shows nothing.
                lifeStyleOffer?.freeDuration?.toInt()?.let {
                    if (it > 0) {
                        FreeTrailTextContainer(
                            modifier = Modifier.padding(top = 19.dp),
                            text = stringResource(R.string.days_free_trial, it.toString()),
                        )
                    }
                }

                // When the theme or its subtitle is null, an empty string is formatted into the
                // auto-renew text.
                Text_Label_N_14_Book(
                    Modifier
                        .padding(top = 19.dp, bottom = 4.dp),
                    stringResource(
                        R.string.auto_renews,
                        themeResources?.autoRenewSubscriptionSubTitle ?: ""
                    ),
                    manCityHeaderBg,
                    textAlign = TextAlign.Center
                )

                // A missing monthly cost is passed as an empty string, which
                // OfferWithDiscountedPrice parses through ValidationHelper before choosing which
                // text to show.
                OfferWithDiscountedPrice(
                    price = lifeStyleOffer?.price,
                    priceBeforeDiscount = lifeStyleOffer?.priceBeforeDiscount,
                    monthlyPriceCost = lifeStyleOffer?.monthlyPriceCost ?: ""
                )

                Divider(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = 16.dp)
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(subscriptionSheetDividerColor)
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The radio button works as a toggle here, since each click flips the accepted
                    // flag.
                    BaseRadioButton(
                        Modifier.padding(start = 6.dp), isTermAndConditionAccepted.value,
                        manCityHeaderBg,
                        onClick = {
                            isTermAndConditionAccepted.value = !isTermAndConditionAccepted.value
                        }
                    )

                    var termsTitle =
                        if ((themeResources?.termsAndConditionTitle?.size ?: 0) > 1) {
                            themeResources?.termsAndConditionTitle?.get(1)
                        } else {
                            stringResource(R.string.termsAndConditions)
                        }
                    // The first entry, if any, is plain leading text, so a one-entry list shows
                    // that entry followed by the resource link text.
                    var mainTitle = themeResources?.termsAndConditionTitle?.firstOrNull()

                    val allTerms = buildAnnotatedString {
                        append(mainTitle.orEmpty())
                        withStyle(
                            style = SpanStyle(
                                color = secondary,
                                fontWeight = FontWeight.Medium,
                                fontFamily = circularFontFamily,
                                letterSpacing = (-0.5).sp
                            )
                        ) {
                            // The annotation tag must equal the tag passed to
                            // Text_Terms_And_Condition_16 below, so that clicks on this span reach
                            // onClick. pop closes it so only the link text carries the annotation.
                            pushStringAnnotation(tag = "tnc", annotation = " " + termsTitle)
                            append(" " + termsTitle)
                            pop()
                        }
                    }
                    // The click passes the offer's terms value through, which is null when the
                    // offer is null.
                    Text_Terms_And_Condition_16(
                        Modifier
                            .padding(start = 14.dp)
                            .align(Alignment.Top),
                        allTerms,
                        colorResource(R.color.black),
                        maxLines = 2,
                        tag = "tnc", onClick = {
                            openTermsAndConditions(context, lifeStyleOffer?.termsAndConditions)
                        }
                    )
                }


                Box(Modifier.padding(top = 16.dp), contentAlignment = Alignment.TopStart) {
                    // The button gets the discounted price when it is above zero and otherwise the
                    // regular price. For example, discountedPrice 0.0 with price 49.0 passes 49.0,
                    // and a null discounted price counts as 0.0.
                    SubscribeButton(
                        onClickNext = {
                            lifeStyleOffer?.let { subscription ->
                                onContinue.invoke(subscription)
                            }
                        },
                        if ((lifeStyleOffer?.discountedPrice ?: 0.0) > 0.0) lifeStyleOffer?.discountedPrice else lifeStyleOffer?.price,
                        isTermAndConditionAccepted.value,
                        stringResource(R.string.continueS),
                        R.string.percent_vat_including
                    )
                }
            }
        },
        onDismiss = {}
    )
}

/**
 * Builds one line: the currency label, then the struck-through price before discount if present,
 * then either the monthly amount or the free text.
 */
@Composable
fun OfferWithDiscountedPrice(
    modifier: Modifier = Modifier,
    price: Double?,
    priceBeforeDiscount: Double?,
    monthlyPriceCost: String
) {
    val priceTextAnnotated = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = primary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = circularFontFamily,
                letterSpacing = (-0.5).sp
            )) {
            // The currency label comes from a resource and is always followed by a space before
            // the price parts.
            append(stringResource(R.string.aed) + " ")
        }

        // The old price appears only when priceBeforeDiscount is non-null. Double.toString prints
        // it as is, so 99.0 shows as "99.0".
        priceBeforeDiscount?.let {
            withStyle(
                SpanStyle(
                    color = textFieldPrefixTextColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = circularFontFamily,
                    letterSpacing = (-0.5).sp,
                    textDecoration = TextDecoration.LineThrough
                )
            ) {
                append(priceBeforeDiscount.toString())
            }

            // The separating space gets its own span so it is not struck through with the old
            // price.
            withStyle(
                SpanStyle(
                    fontSize = 18.sp,
                    letterSpacing = (-0.5).sp
                )
            ) {
                append(" ")
            }
        }

        withStyle(
            SpanStyle(
                color = primary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = circularFontFamily,
                letterSpacing = (-0.5).sp
            )) {
            // The monthly cost string is parsed through ValidationHelper. A result of zero or
            // below shows the free text; otherwise the raw string, such as "29.5", is formatted
            // into the per-month resource.
            val finalPrice = if((ValidationHelper.toDoubleOrDefault(monthlyPriceCost) <= 0.0)) {
                String.format(stringResource(R.string.free_))
            } else {
                String.format(stringResource(R.string.amount_month), monthlyPriceCost)
            }
            append(finalPrice)
        }
    }

    // The annotated spans set color, weight and size for each part, while this TextStyle supplies
    // the shared font, size and a 24sp line height.
    Text(
        text = priceTextAnnotated,
        modifier = Modifier,
        style = TextStyle(
            fontSize = 18.sp,
            fontFamily = circularFontFamily,
            lineHeight = 24.sp
        )
    )
}

/**
 * Does nothing when the deep-link interface or the intent it returns is null. Otherwise it adds
 * the extras to that intent and starts it with the given context.
 */
fun openTermsAndConditions(
    context: Context,
    termsAndConditions: String?
) {
    DeepLinkInitializer.instance.deepLinkInitializerInterface?.getTermsConditionsActivity(context)
        ?.apply {
            // The three extras tell the terms screen to hide bottom navigation, which terms
            // content to show (possibly null), and that it was opened from the BOGO flow.
            putExtra("HIDE_BOTTOM_NAVIGATION_KEY", true)
            putExtra("TERMS_CONDITION_TAG", termsAndConditions)
            putExtra("BOGO_FLOW", true)
            context.startActivity(this)
        }
}
