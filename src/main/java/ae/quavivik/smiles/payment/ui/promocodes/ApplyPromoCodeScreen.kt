/*
 * Renders the apply-promo-code screen in Compose: a toolbar with a back arrow, a text field for
 * typing a code, and a scrolling list of available codes. The list comes from the view model's
 * promoCodesState flow, collected with lifecycle awareness, so each new emission recomposes the
 * screen with the latest promoCodesList. Typed text is held in local remembered state and is also
 * reported through the enteredPromoCode callback on every keystroke. Each list entry is drawn by
 * PromoCodeItem, which in turn draws one PromoCodeTermsAndConditions row per terms string.
 */
package ae.quavivik.smiles.payment.ui.promocodes

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.component.BaseTextField
import ae.quavivik.smiles.basecompose.component.Text_Body_N_14
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_14
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_18
import ae.quavivik.smiles.basecompose.theme.circularFontFamily
import ae.quavivik.smiles.basecompose.theme.gray
import ae.quavivik.smiles.basecompose.theme.md_theme_dark_onTertiaryContainer
import ae.quavivik.smiles.core.models.payment.getallpromocodelist.PromoCodeDetailsList
import ae.quavivik.smiles.ui.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**This Composable is to Display the List of PromoCodes**/
@Composable
fun ApplyPromoCodeScreen(
    modifier: Modifier = Modifier,
    promoCodeViewModel: PromoCodeViewModel? = null,
    onBackPressed: (() -> Unit)? = null,
    enteredPromoCode: ((String) -> Unit)? = null,
) {
    // When promoCodeViewModel is null, both state and promoCodesList are null, so the toolbar and
    // text field still render but the list has no items; collectAsStateWithLifecycle only collects
    // while the lifecycle is at least STARTED.
    val state = promoCodeViewModel?.promoCodesState?.collectAsStateWithLifecycle()
    val promoCodesList = state?.value?.promoCodesList
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back arrow calls onBackPressed only if one was supplied; with a null callback,
        // tapping it does nothing.
        AppToolBar(
            modifier = Modifier,
            title = stringResource(R.string.apply_promo_code),
            isShowBackArrow = true,
            onBackPressed = {
                onBackPressed?.invoke()
            }
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 5.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The outer column already pads 16dp on each side and this Box adds another 16dp, so
            // the text field sits 32dp in from each screen edge while the divider and list sit
            // 16dp in.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The text is held with remember rather than rememberSaveable, so it starts empty
                // again when this screen leaves composition or the activity is recreated.
                var promoCodeText by remember { mutableStateOf("") }
                BaseTextField(
                    modifier = Modifier.fillMaxWidth(),
                    text = promoCodeText,
                    hint = stringResource(R.string.enter_promo_code),
                    onValueChange = {
                        promoCodeText = it
                        enteredPromoCode?.invoke(it)
                    },
                    title = stringResource(R.string.enter_promo_code),
                    textStyle_textField = FontWeight.Normal,
                    textStyle = FontWeight.Normal,
                    hintColor =  Color.LightGray,
                    fontFamily = circularFontFamily,
                )
            }

            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth(),
                color = Color.LightGray
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Each promo code becomes its own lazy item, so only the entries on screen are
            // composed. No keys are given, so items are tracked by their position in the list.
            LazyColumn() {
                promoCodesList?.forEach {
                    item {
                        PromoCodeItem(
                            promoCode = it
                        )
                    }
                }
            }
        }
    }
}

/**This Composable is to Display the Single promocode details**/
@Composable
fun PromoCodeItem(
    promoCode: PromoCodeDetailsList? = null
) {
    // Every field is read through a safe call, so a null promoCode passes null texts to the text
    // components and draws no terms rows.
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text_Headline_M_18(text = promoCode?.promocodeName,color = Color.Black, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Start)
        Text_Headline_M_14(modifier = Modifier.padding(top = 4.dp),text = promoCode?.promocodeDescription,color = Color.Gray, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Start)
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The card has a fixed 36dp height, and its text is centred with 13dp of padding on
            // each side.
            Card(
                modifier = Modifier.height(36.dp),
                backgroundColor = md_theme_dark_onTertiaryContainer,
                shape = RoundedCornerShape(4.dp),
                ) {
                Text_Headline_M_14(text = promoCode?.promocodeDescription,color = Color.Gray, fontWeight = FontWeight.SemiBold, modifier = Modifier
                    .wrapContentHeight()
                    .padding(start = 13.dp,end = 13.dp), textAlign = TextAlign.Center)
            }
           // weight(1f, false) limits this text to the width left after the card without
           // stretching it to fill that width, so a long string is held within the row rather than
           // widening it.
           Text_Headline_M_14(
               modifier = Modifier
                   .weight(1f, false)
                   .wrapContentWidth(Alignment.End),text = promoCode?.promocodeDescription,color = md_theme_dark_onTertiaryContainer, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Start)
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Terms are drawn with a plain Column in list order, not lazily, so all of them are
        // composed together inside their parent lazy item; a null list draws nothing.
        Column {
            promoCode?.termsAndCondition?.forEach {
                PromoCodeTermsAndConditions(
                    termsAndCondition = it
                )
            }
        }
    }
}


/**This Composable is to Display the terms and condition promocode**/
@Composable
fun PromoCodeTermsAndConditions(
    termsAndCondition: String? = null
) {


    // Vertical centring keeps the tick icon level with the middle of the text, including when the
    // text wraps onto several lines.
    Row(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_tick_green), contentDescription = ""
        )
        Spacer(modifier = Modifier.width(12.dp))
        // A null termsAndCondition is passed directly to the text component, which decides what to
        // show.
        Text_Body_N_14(modifier = Modifier, text = termsAndCondition,color = gray, textAlign = TextAlign.Start)
    }
}
