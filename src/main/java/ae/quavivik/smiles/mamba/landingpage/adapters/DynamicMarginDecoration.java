/*
 * Gives every item of a RecyclerView the same margins. The constructors turn dimension resource
 * ids into pixel sizes once, either separate horizontal and vertical values or one shared value,
 * and getItemOffsets applies them to each item.
 */
package ae.quavivik.smiles.mamba.landingpage.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DynamicMarginDecoration extends RecyclerView.ItemDecoration {
    private int horizontalMargin;
    private int verticalMargin;

    public DynamicMarginDecoration(Context context,
                                   int marginHorizontalId,
                                   int marginVerticalId) {
        horizontalMargin = context.getResources().getDimensionPixelSize(marginHorizontalId);
        verticalMargin = context.getResources().getDimensionPixelSize(marginVerticalId);
    }

    public DynamicMarginDecoration(Context context, int marginId) {
        horizontalMargin = context.getResources().getDimensionPixelSize(marginId);
        verticalMargin = context.getResources().getDimensionPixelSize(marginId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Left and right get the horizontal margin and top and bottom the vertical, so
        // neighbouring items are spaced by twice each value. For example, 8px horizontal margins
        // leave 16px between two items side by side.
        outRect.set(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
    }
}
