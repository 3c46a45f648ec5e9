/*
 * Shows promo details from the view model's promo state in a modal bottom sheet that opens
 * expanded and reports its closing back to the view model. PromoCodeBottomSheetModal collects
 * promoInfoListState, renders the title, the description and one PromoItem row per item, and shows
 * a progress indicator while that state is loading. Closing by back press, by swipe or by the
 * close icon ends in a call to updatePromoCodeSheet(false). With no model, every text is empty, no
 * list is drawn and the close icon does nothing.
 */
package ae.quavivik.smiles.login.sections

import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.core.models.home.getconfiginfoitems.PromoItem
import ae.quavivik.smiles.login.viewmodels.UserDetailsViewModel
import ae.quavivik.smiles.ui.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import kotlinx.coroutines.launch

@Composable
fun PromoCodeBottomSheetModal(model: UserDetailsViewModel? = null) {
  // Lifecycle-aware collection stops while the owner is below STARTED, and the whole chain yields
  // null when model is null, so every later read must handle null.
  val promoDetail = model?.promoInfoListState?.collectAsStateWithLifecycle()?.value
  // The sheet starts Expanded without vetting, but any later change to Expanded is refused by
  // confirmValueChange, so once dragged down it cannot be dragged back to full height.
  val sheetState =
    rememberModalBottomSheetState(
      initialValue = ModalBottomSheetValue.Expanded,
      confirmValueChange = { it != ModalBottomSheetValue.Expanded }
    )
  val coroutineScope = rememberCoroutineScope()
  // The back handler is active only while the sheet is visible; hide() suspends until the
  // animation ends, so it runs in the remembered scope rather than in the callback.
  BackHandler(sheetState.isVisible) { coroutineScope.launch { sheetState.hide() } }
  // This check runs on every recomposition, so once the sheet settles at Hidden after a swipe or a
  // back press, the view model is told on each pass while it stays hidden.
  if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
    model?.updatePromoCodeSheet(false)
  }
  val listState = rememberLazyListState()
  ModalBottomSheetLayout(
    sheetContent = {
      Column(
        modifier =
          Modifier.fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 16.dp, top = 5.dp, end = 16.dp, bottom = 5.dp)
      ) {
        // Grey bar drawn as a drag handle; the empty Card only supplies its rounded shape and
        // colour.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
          Card(
            modifier = Modifier.width(45.dp).height(5.dp),
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults.cardColors(containerColor = Color.LightGray),
            content = {}
          )
        }
        Spacer(modifier = Modifier.height(25.dp))
        Box(
          modifier = Modifier.fillMaxWidth().align(Alignment.End),
          contentAlignment = Alignment.TopStart
        ) {
          Icon(
            painter = painterResource(R.drawable.ic_close_btn),
            contentDescription = null,
            modifier =
              Modifier.align(Alignment.CenterEnd).size(width = 25.dp, height = 30.dp).clickable {
                // The close icon skips the hide animation and only reports false to the view
                // model.
                coroutineScope.launch { model?.updatePromoCodeSheet(false) }
              },
            tint = Color.Unspecified
          )
        }
        Spacer(modifier = Modifier.height(26.dp))
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
          BaseText(
            text = promoDetail?.data?.title ?: "",
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            fontSize = 20.sp,
            maxLines = 3
          )
        }
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
          BaseText(
            text = promoDetail?.data?.description ?: "",
            color = Color.Black,
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            maxLines = 4,
            textAlign = TextAlign.Start
          )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The list is drawn only when items is non-null; an empty list draws a LazyColumn with no
        // rows.
        promoDetail?.data?.items?.let {
          LazyColumn(state = listState, contentPadding = PaddingValues(bottom = 50.dp)) {
            // items receives an index, not an element: for a list of three, promoCodeInfo runs 0,
            // 1 and 2, and each index is used to pick the element.
            items(it.size) { promoCodeInfo -> PromoItem(promoItem = it[promoCodeInfo]) }
          }
        }
        Box(
          modifier = Modifier.fillMaxWidth().wrapContentHeight(),
          contentAlignment = Alignment.BottomCenter
        ) {
          // Black bar at the bottom of the sheet content, shaped by an empty Card like the handle.
          Card(
            modifier = Modifier.width(135.dp).height(5.dp),
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults.cardColors(containerColor = Color.Black),
            content = {}
          )
        }
      }
    },
    modifier = Modifier.fillMaxWidth().wrapContentHeight().navigationBarsPadding(),
    sheetState = sheetState,
    sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    sheetElevation = 5.dp,
    sheetBackgroundColor = Color.White,
    content = {}
  )
  // Emitted after the sheet layout, so when the parent stacks its children the indicator sits
  // above the sheet; nothing shows when the state is null or not loading.
  promoDetail?.let { if (it.isLoading) SmileProgressIndicator() }
}

@Composable
fun PromoItem(promoItem: PromoItem) {
  Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
    Row(modifier = Modifier.padding(start = 8.dp)) {
      Box(
        modifier =
          Modifier.padding(4.dp)
            .size(48.dp)
            .background(color = Color.LightGray, shape = CircleShape),
        contentAlignment = Alignment.Center
      ) {
        // Coil loads iconUrl into a 24dp image centred in the 48dp grey circle; FillBounds
        // stretches the image to that square, whatever its aspect ratio.
        AsyncImage(
          model = promoItem.iconUrl,
          contentDescription = null,
          modifier = Modifier.size(24.dp),
          contentScale = ContentScale.FillBounds
        )
      }
      Spacer(modifier = Modifier.width(16.dp))
      // The filled weight gives the text column all width left after the icon and spacer, so long
      // titles wrap within up to four lines instead of widening the row.
      Column(modifier = Modifier.weight(1f, true)) {
        BaseText(
          text = promoItem.title ?: "",
          color = Color.Black,
          fontWeight = FontWeight.Bold,
          fontSize = 16.sp,
          textAlign = TextAlign.Start,
          maxLines = 4
        )
        BaseText(
          text = promoItem.description ?: "",
          color = Color.Black,
          fontWeight = FontWeight.Normal,
          fontSize = 14.sp,
          textAlign = TextAlign.Start,
          maxLines = 5
        )
      }
    }
  }
  // Emitted as a sibling after the Box, not inside it, so where this gap lands depends on the
  // layout the caller places PromoItem in.
  Spacer(modifier = Modifier.height(5.dp))
}
