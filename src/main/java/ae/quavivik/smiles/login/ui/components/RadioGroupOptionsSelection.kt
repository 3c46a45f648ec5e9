/*
 * Shows a right-to-left vertical list of single-choice cards, one for each string in mItems. A
 * card counts as selected when its text equals the value held in state. Tapping a row does not
 * change state itself; it only hands that item to onSelectionChange, so the caller must update
 * state for the border and radio mark to move. When state is null, no card shows as selected.
 */
package ae.quavivik.smiles.login.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.CompositionLocalProvider
import ae.quavivik.smiles.login.R

@Composable
fun RadioGroupOptionsSelection(
    mItems: List<String>,
    state: MutableState<String>?,
    onSelectionChange: (String) -> Unit

) {
    // Forces right-to-left layout for everything inside, so Start means the right edge. TopStart
    // and CenterStart therefore anchor content to the right, and the radio button, as the first
    // child of the row, appears at the right with the text to its left.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl)
    {

        Box(Modifier
            .fillMaxWidth()
            .wrapContentHeight(), Alignment.TopStart) {

            LazyColumn(Modifier.fillMaxWidth()) {
                // Each entry becomes its own lazy item with no key, so items are identified by
                // position. A list of three strings yields three items, each a card followed by a
                // spacer.
                for (item in mItems) {
                    item {
                        // Selection is compared by string value, so if mItems holds the same
                        // string twice, both cards show as selected together.
                        val isSelected = state?.value == item
                        // The border colour is the card-level selection cue: primary when
                        // selected, lightGrey otherwise. The container stays white in both cases.
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp),
                            shape = RoundedCornerShape(10.dp, 10.dp, 10.dp, 10.dp),
                            colors = CardDefaults.cardColors(
                                containerColor = Color.White
                            ),
                            border = BorderStroke(
                                1.dp,
                                color = if (isSelected) MaterialTheme.colorScheme.primary
                                else colorResource(id = R.color.lightGrey)
                            )
                        ) {
                            Box(Modifier.fillMaxWidth(), Alignment.CenterStart) {
                                // The click handler sits on this Row rather than on the Card, so
                                // only the row's own area reports a tap. It passes the item as it
                                // is, even if that item is already selected.
                                Row(
                                    Modifier
                                        .clickable {
                                            onSelectionChange(item)
                                        }
                                        .fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start
                                ) {



                                    // With onClick set to null, the radio button only displays
                                    // isSelected and does not handle clicks itself. Taps reach
                                    // onSelectionChange only through the row's clickable.
                                    RadioButton(
                                        selected = isSelected,
                                        onClick = null,
                                        enabled = true,
                                        colors = RadioButtonDefaults.colors(
                                            selectedColor = MaterialTheme.colorScheme.primary,
                                            unselectedColor = Color.Gray
                                        ),
                                        modifier = Modifier
                                            .width(0.dp)
                                            .weight(0.2f, fill = false)
                                    )
                                    // Under the right-to-left direction, CenterEnd places the text
                                    // at the left side of this box. The end padding also becomes a
                                    // 10dp gap on the left.
                                    Box(
                                        modifier = Modifier
                                            .width(0.dp)
                                            .weight(0.8f, fill = false)
                                            .fillMaxHeight()
                                            .padding(end = 10.dp), Alignment.CenterEnd
                                    ) {
                                        Text(
                                            text = item,
                                            modifier = Modifier.wrapContentHeight(),
                                            color = Color.Black,
                                            fontSize = 15.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                    }
                                }
                            }
                        }
                        // The spacer lives inside each item, so a 10dp gap follows every card,
                        // including the last one.
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                }
            }
        }

    }
}
