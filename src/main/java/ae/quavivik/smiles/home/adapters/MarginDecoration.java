/*
 * Gives every RecyclerView item the same inset on all four sides, read once as pixels from the
 * item_margin dimension resource.
 */
package ae.quavivik.smiles.home.adapters;

import ae.quavivik.smiles.R;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MarginDecoration extends RecyclerView.ItemDecoration {
    int horizontalMargin, verticalMargin;

    public MarginDecoration(Context context) {
        // Both margins come from the same resource, so the horizontal and vertical insets are
        // always equal.
        horizontalMargin = context.getResources().getDimensionPixelSize(R.dimen.item_margin);
        verticalMargin = context.getResources().getDimensionPixelSize(R.dimen.item_margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
    }
}
