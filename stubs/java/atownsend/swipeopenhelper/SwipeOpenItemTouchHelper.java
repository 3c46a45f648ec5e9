// Stand-in for swipe-open-helper (atownsend.swipeopenhelper): lets rows of a RecyclerView be swiped
// open (not removed). This version uses ItemTouchHelper's drag callbacks to translate the row's
// swipe view up to its hidden view size, keeps it open past half way, and notifies the holder;
// with close-on-action, a tap on an open row closes it again.
package atownsend.swipeopenhelper;

import android.graphics.Canvas;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeOpenItemTouchHelper {
    public static final int START = ItemTouchHelper.START;
    public static final int END = ItemTouchHelper.END;

    private final SimpleCallback callback;
    private final ItemTouchHelper helper;
    private boolean closeOnAction;
    private RecyclerView recyclerView;
    private SwipeOpenViewHolder openHolder;

    public SwipeOpenItemTouchHelper(SimpleCallback callback) {
        this.callback = callback;
        this.callback.owner = this;
        this.helper = new ItemTouchHelper(callback.delegate);
    }

    public void attachToRecyclerView(RecyclerView rv) {
        recyclerView = rv;
        helper.attachToRecyclerView(rv);
    }

    public void setCloseOnAction(boolean close) { closeOnAction = close; }
    public boolean isCloseOnAction() { return closeOnAction; }

    public void closeOpenHolder() {
        if (openHolder != null) {
            openHolder.getSwipeView().animate().translationX(0f).start();
            openHolder = null;
        }
    }

    void opened(SwipeOpenViewHolder holder, boolean atEnd) {
        if (openHolder != null && openHolder != holder) closeOpenHolder();
        openHolder = holder;
        if (atEnd) holder.notifyEndOpen(); else holder.notifyStartOpen();
        if (closeOnAction) holder.getViewHolder().itemView.setOnClickListener(v -> closeOpenHolder());
    }

    public static class SimpleCallback {
        private final int swipeDirs;
        SwipeOpenItemTouchHelper owner;
        final ItemTouchHelper.Callback delegate = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder vh) {
                return vh instanceof SwipeOpenViewHolder ? makeMovementFlags(0, swipeDirs) : 0;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder a, @NonNull RecyclerView.ViewHolder b) { return false; }

            @Override
            public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder vh) { return Float.MAX_VALUE; }

            @Override
            public float getSwipeEscapeVelocity(float defaultValue) { return Float.MAX_VALUE; }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder vh, int direction) {}

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder vh,
                                    float dX, float dY, int actionState, boolean isCurrentlyActive) {
                if (!(vh instanceof SwipeOpenViewHolder)) return;
                SwipeOpenViewHolder h = (SwipeOpenViewHolder) vh;
                boolean rtl = rv.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                float endSize = h.getEndHiddenViewSize(), startSize = h.getStartHiddenViewSize();
                float towardEnd = rtl ? -dX : dX;
                float limited = towardEnd < 0 ? Math.max(towardEnd, -endSize) : Math.min(towardEnd, startSize);
                float x = rtl ? -limited : limited;
                if (!isCurrentlyActive) {
                    if (limited <= -endSize / 2f && endSize > 0) { x = rtl ? endSize : -endSize; owner.opened(h, true); }
                    else if (limited >= startSize / 2f && startSize > 0) { x = rtl ? -startSize : startSize; owner.opened(h, false); }
                    else x = 0f;
                }
                h.getSwipeView().setTranslationX(x);
            }

            @Override
            public void clearView(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder vh) {}
        };

        public SimpleCallback(int swipeDirs) { this.swipeDirs = swipeDirs; }
    }
}
