/*
 * Renders one expandable FAQ row: a title row with an add/remove toggle icon and, when expanded,
 * the item's HTML detail in a classic TextView. The open state lives in selectedItemId, which
 * holds -1 when collapsed or the item's FAQ id when expanded. isItemSelected is derived from it
 * and drives the icon, the visibility of the detail and the toggle's branch. toggleSelectedState
 * is the only writer of that state after it is created.
 */
package ae.quavivik.smiles.ehealth.components

import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface
import ae.quavivik.smiles.core.models.ehealth.FAQModel
import ae.quavivik.smiles.ehealth.R
import ae.quavivik.smiles.ehealth.util.Utils
import android.widget.TextView
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun FAQsItem(index: Int, item: FAQModel, listener: DeepLinkInterface?) {

    // This state is remembered per FAQsItem call, so each row opens and closes on its own and
    // expanding one does not collapse another.
    val selectedItemId = remember {
        mutableStateOf(-1)
    }
    val isItemSelected by remember(item) {
        derivedStateOf {
            // Recomputed when selectedItemId changes; rebuilt when a different item arrives at
            // this position.
            selectedItemId.value == item.getFAQId()
        }
    }
    val icon = if (isItemSelected) R.drawable.ic_remove else R.drawable.ic_add_expend_icon
    // Rows alternate by index parity: indexes 0 and 2 get faq_item_color, while 1 and 3 are white.
    // The detail panel reuses the same colour so it matches its row.
    val backgroundColor = if (index % 2 == 0) colorResource(R.color.faq_item_color) else Color.White

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            EhealthBaseText(
                text = item.title ?: "",
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = 16.dp
                    )
            )
            // Passes the isItemSelected value read during the current composition, which decides
            // whether this click closes or opens the row.
            IconButton(onClick = { toggleSelectedState(isItemSelected, selectedItemId, item) }) {
                // Keyed on the drawable id, so the icon animates only when the state flips between
                // the add and remove icons.
                AnimatedContent(targetState = icon) {
                    Icon(
                        painterResource(id = it),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }
            }
        }
        // Read here because LocalContext can only be read in composable scope, and the update
        // lambda below is not composable.
        val context = LocalContext.current
        AnimatedVisibility(visible = isItemSelected) {
            // The factory creates the TextView once, with x_16 padding on every side. The update
            // lambda reapplies the HTML detail, with a null detail shown as empty text, and passes
            // listener to Utils.setTextViewHTML.
            AndroidView(factory = {
                val text = TextView(it)
                text.setPadding(
                    it.resources.getDimension(R.dimen.x_16).toInt(),
                    it.resources.getDimension(R.dimen.x_16).toInt(),
                    it.resources.getDimension(R.dimen.x_16).toInt(),
                    it.resources.getDimension(R.dimen.x_16).toInt()
                )
                text
            }, modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor),
                update = {
                    Utils.setTextViewHTML(
                        it,
                        item.detail ?: "",
                        context = context,
                        listener = listener
                    )
                })
        }
    }
}

/**
 * Collapsing writes -1, and expanding writes the item's id. For example, with id 7 the first click
 * sets 7 and the next click sets -1.
 */
private fun toggleSelectedState(
    isItemSelected: Boolean,
    selectedItemId: MutableState<Int>,
    item: FAQModel
) {
    if (isItemSelected) {
        selectedItemId.value = -1
    } else {
        selectedItemId.value = item.getFAQId()
    }
}
