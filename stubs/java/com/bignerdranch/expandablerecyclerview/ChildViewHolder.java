// Stand-in for com.bignerdranch.expandablerecyclerview.ChildViewHolder (expandablerecyclerview
// 3.0.0-RC1, built on android.support.v7): the same holder on androidx's RecyclerView.
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder<C> extends RecyclerView.ViewHolder {
    C mChild;
    ExpandableRecyclerAdapter mExpandableAdapter;

    public ChildViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public C getChild() {
        return mChild;
    }

    /** Position of this child's parent in the parent list, or NO_POSITION. */
    public int getParentAdapterPosition() {
        int flatPosition = getAdapterPosition();
        if (mExpandableAdapter == null || flatPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        return mExpandableAdapter.getNearestParentPosition(flatPosition);
    }

    /** Position of this child within its parent's child list, or NO_POSITION. */
    public int getChildAdapterPosition() {
        int flatPosition = getAdapterPosition();
        if (mExpandableAdapter == null || flatPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        return mExpandableAdapter.getChildPosition(flatPosition);
    }
}
