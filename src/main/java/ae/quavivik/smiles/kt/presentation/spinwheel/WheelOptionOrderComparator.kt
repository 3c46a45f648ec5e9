/*
 * Sorts lucky items ascending by order, the same rule that RedrawOrderComparator applies.
 */
package ae.quavivik.smiles.kt.presentation.spinwheel

import ae.quavivik.smiles.customviews.luckywheelview.model.LuckyItem

class WheelOptionOrderComparator<T> : Comparator<LuckyItem> {
    override fun compare(o1: LuckyItem, o2: LuckyItem): Int = compareValues(o1.order, o2.order)
}
