// Stand-in for swipe-open-helper (atownsend.swipeopenhelper): ViewHolder base for swipe-open rows.
package atownsend.swipeopenhelper;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSwipeOpenViewHolder extends RecyclerView.ViewHolder implements SwipeOpenViewHolder {
    public BaseSwipeOpenViewHolder(View itemView) { super(itemView); }
    @Override public RecyclerView.ViewHolder getViewHolder() { return this; }
    @Override public void notifyStartOpen() {}
    @Override public void notifyEndOpen() {}
}
