package ae.quavivik.smiles.kt.presentation.about.adapter

import ae.quavivik.smiles.util.Util

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal gap between the rows of the about-Smiles benefits strip: every row but the last gets
 * 8dp at its end side, so the outer ends keep only the padding the adapter gives them.
 */
class BenefitsMarginDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val gap = Util.convertDpToPixel(8f, context).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (position == RecyclerView.NO_POSITION || position >= last) {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) outRect.set(gap, 0, 0, 0)
        else outRect.set(0, 0, gap, 0)
    }
}
