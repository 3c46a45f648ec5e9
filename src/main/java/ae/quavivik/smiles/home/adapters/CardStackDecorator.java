/*
 * Adds a fixed top offset of mSpace pixels to every card-stack row except the first, so stacked
 * items sit apart by that spacing.
 */
package ae.quavivik.smiles.home.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackDecorator extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public CardStackDecorator(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Add top spacing to every item except the first
        if (parent.getChildAdapterPosition(view) != 0) {
            // An unresolved position, -1, is not 0, so it also gets the offset.
            outRect.top = mSpace;
        }
    }
}
