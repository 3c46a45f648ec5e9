// Stand-in for com.bignerdranch.expandablerecyclerview.model.Parent (expandablerecyclerview
// 3.0.0-RC1, whose AAR is built on android.support.v7 RecyclerView): a parent row and its children.
package com.bignerdranch.expandablerecyclerview.model;

import java.util.List;

public interface Parent<C> {
    List<C> getChildList();

    boolean isInitiallyExpanded();
}
