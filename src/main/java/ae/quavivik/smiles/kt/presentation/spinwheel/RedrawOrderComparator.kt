/*
 * Orders lucky items ascending by their order value, and items with equal order compare as equal.
 */
package ae.quavivik.smiles.kt.presentation.spinwheel

import ae.quavivik.smiles.customviews.luckywheelview.model.LuckyItem

class RedrawOrderComparator<T> : Comparator<LuckyItem> {
    override fun compare(o1: LuckyItem, o2: LuckyItem): Int =
        compareValues(o1.order, o2.order)
}
