// Stand-in for ChipsLayoutManager (com.beloo.widget:ChipsLayoutManager): lays chips out in rows that
// wrap. This version extends FlexboxLayoutManager (flexbox is served), which wraps rows the same way.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

public class ChipsLayoutManager extends FlexboxLayoutManager {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;
    public static final int STRATEGY_DEFAULT = 1;
    public static final int STRATEGY_FILL_VIEW = 2;
    public static final int STRATEGY_FILL_SPACE = 4;
    public static final int STRATEGY_CENTER = 5;

    private boolean withLastRow;

    private ChipsLayoutManager(Context context) { super(context, FlexDirection.ROW, FlexWrap.WRAP); }

    public static Builder newBuilder(Context context) { return new Builder(context); }

    public boolean isWithLastRow() { return withLastRow; }

    public static final class Builder {
        private final ChipsLayoutManager lm;
        Builder(Context context) { lm = new ChipsLayoutManager(context); }

        public Builder setOrientation(int orientation) {
            lm.setFlexDirection(orientation == VERTICAL ? FlexDirection.COLUMN : FlexDirection.ROW);
            return this;
        }

        public Builder setRowStrategy(int strategy) {
            switch (strategy) {
                case STRATEGY_FILL_SPACE: lm.setJustifyContent(JustifyContent.SPACE_AROUND); break;
                case STRATEGY_FILL_VIEW: lm.setJustifyContent(JustifyContent.SPACE_BETWEEN); break;
                case STRATEGY_CENTER: lm.setJustifyContent(JustifyContent.CENTER); break;
                default: lm.setJustifyContent(JustifyContent.FLEX_START);
            }
            return this;
        }

        /**
         * Only stored here: flexbox justifies every row, the last one too, whereas
         * ChipsLayoutManager applies the row strategy to the last row only when this is true.
         */
        public Builder withLastRow(boolean withLastRow) { lm.withLastRow = withLastRow; return this; }
        public ChipsLayoutManager build() { return lm; }
    }
}
