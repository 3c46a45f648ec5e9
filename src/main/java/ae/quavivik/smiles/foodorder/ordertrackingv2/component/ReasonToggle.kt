/*
 * Click handler for one reason cell. It edits a shared comma-separated selection string and then
 * reports the result through the given callbacks.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2.component

import androidx.compose.runtime.MutableState

class ReasonToggle(
    private val reasons: MutableState<String>,
    private val isAnySelected: () -> Unit,
    private val rejectionReasons: ArrayList<String>,
    private val index: Int,
    private val isLastSelected: () -> Unit
) : (String, Int) -> Unit {
    // Toggles the title in the comma-separated selection; the last reason only notifies isLastSelected.
    override fun invoke(title: String, position: Int) {
        if (reasons.value.contains(title)) {
            reasons.value = reasons.value.replace(title, "")
            // When the removed title was the only selection, the string is now empty and no comma
            // needs trimming.
            if (reasons.value.isNotEmpty()) {
                // Removing a title leaves a stray comma. From "A,B", removing A gives ",B", and
                // drop(1) yields "B". Removing B gives "A,", and dropLast yields "A".
                if (reasons.value.startsWith(",")) {
                    reasons.value = reasons.value.drop(1)
                } else {
                    reasons.value = reasons.value.dropLast(1)
                }
            }
            isAnySelected()
        } else {
            // The last reason in the list is never added to the string. Only isLastSelected runs,
            // and isAnySelected is skipped.
            if (rejectionReasons.size - 1 == index) {
                isLastSelected()
            } else {
                reasons.value = when {
                    // Appends with a comma separator, so "A" plus B gives "A,B". The first pick is
                    // stored without a leading comma.
                    reasons.value.isNotEmpty() -> "${reasons.value},$title"
                    else -> title
                }
                isAnySelected()
            }
        }
    }
}
