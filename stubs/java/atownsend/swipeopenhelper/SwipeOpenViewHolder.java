// Stand-in for swipe-open-helper (atownsend.swipeopenhelper): a row whose front view slides to
// uncover hidden views at its start or end.
package atownsend.swipeopenhelper;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public interface SwipeOpenViewHolder {
    View getSwipeView();
    RecyclerView.ViewHolder getViewHolder();
    float getEndHiddenViewSize();
    float getStartHiddenViewSize();
    void notifyStartOpen();
    void notifyEndOpen();
}
