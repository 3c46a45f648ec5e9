// Stand-in for com.bignerdranch.expandablerecyclerview.ParentViewHolder (expandablerecyclerview
// 3.0.0-RC1, built on android.support.v7): the same holder on androidx's RecyclerView; a click on
// the row toggles its parent's expansion through the adapter.
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.model.Parent;

public class ParentViewHolder<P extends Parent<C>, C> extends RecyclerView.ViewHolder implements View.OnClickListener {
    P mParent;
    ExpandableRecyclerAdapter mExpandableAdapter;
    private boolean mExpanded;

    public ParentViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public P getParent() {
        return mParent;
    }

    /** Position of this parent in the parent list, or NO_POSITION. */
    public int getParentAdapterPosition() {
        int flatPosition = getAdapterPosition();
        if (mExpandableAdapter == null || flatPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        return mExpandableAdapter.getNearestParentPosition(flatPosition);
    }

    public void setMainItemClickToExpand() {
        itemView.setOnClickListener(this);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    public void onExpansionToggled(boolean expanded) {
    }

    @Override
    public void onClick(View v) {
        if (mExpanded) {
            collapseView();
        } else {
            expandView();
        }
    }

    public boolean shouldItemViewClickToggleExpansion() {
        return true;
    }

    protected void expandView() {
        setExpanded(true);
        onExpansionToggled(false);
        if (mExpandableAdapter != null) {
            mExpandableAdapter.parentExpandedFromViewHolder(getAdapterPosition());
        }
    }

    protected void collapseView() {
        setExpanded(false);
        onExpansionToggled(true);
        if (mExpandableAdapter != null) {
            mExpandableAdapter.parentCollapsedFromViewHolder(getAdapterPosition());
        }
    }
}
