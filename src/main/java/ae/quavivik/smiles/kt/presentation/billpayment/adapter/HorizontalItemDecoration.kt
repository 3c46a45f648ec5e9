package ae.quavivik.smiles.kt.presentation.billpayment.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts spaceX pixels between the items of a horizontal list (none before the first item).
 */
class HorizontalItemDecoration(private val spaceX: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position > 0 && position != RecyclerView.NO_POSITION) {
            if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) outRect.right = spaceX
            else outRect.left = spaceX
        }
    }
}
