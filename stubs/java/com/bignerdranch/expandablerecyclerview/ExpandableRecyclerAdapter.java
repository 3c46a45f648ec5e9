// Stand-in for com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter (expandablerecyclerview
// 3.0.0-RC1, whose AAR is built on android.support.v7 RecyclerView): the same two-level adapter on
// androidx's RecyclerView. Parents and the children of expanded parents are kept in one flat list.
package com.bignerdranch.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.model.ExpandableWrapper;
import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_PARENT = 0;
    public static final int TYPE_CHILD = 1;
    public static final int TYPE_FIRST_USER = 2;

    protected List<ExpandableWrapper<P, C>> mFlatItemList;
    private List<P> mParentList;
    private ExpandCollapseListener mExpandCollapseListener;

    public interface ExpandCollapseListener {
        void onParentExpanded(int parentPosition);

        void onParentCollapsed(int parentPosition);
    }

    public ExpandableRecyclerAdapter(@NonNull List<P> parentList) {
        mParentList = parentList;
        mFlatItemList = buildFlatList(parentList, null);
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int parentPosition, P parent);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int parentPosition, int childPosition, C child);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (isParentViewType(viewType)) {
            PVH pvh = onCreateParentViewHolder(viewGroup, viewType);
            pvh.mExpandableAdapter = this;
            if (pvh.shouldItemViewClickToggleExpansion()) {
                pvh.setMainItemClickToExpand();
            }
            return pvh;
        }
        CVH cvh = onCreateChildViewHolder(viewGroup, viewType);
        cvh.mExpandableAdapter = this;
        return cvh;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int flatPosition) {
        ExpandableWrapper<P, C> item = mFlatItemList.get(flatPosition);
        if (item.isParent()) {
            PVH pvh = (PVH) holder;
            pvh.mParent = item.getParent();
            pvh.setExpanded(item.isExpanded());
            onBindParentViewHolder(pvh, getNearestParentPosition(flatPosition), item.getParent());
        } else {
            CVH cvh = (CVH) holder;
            cvh.mChild = item.getChild();
            onBindChildViewHolder(cvh, getNearestParentPosition(flatPosition), getChildPosition(flatPosition), item.getChild());
        }
    }

    @Override
    public int getItemCount() {
        return mFlatItemList.size();
    }

    @Override
    public int getItemViewType(int flatPosition) {
        ExpandableWrapper<P, C> item = mFlatItemList.get(flatPosition);
        int parentPosition = getNearestParentPosition(flatPosition);
        return item.isParent() ? getParentViewType(parentPosition)
                : getChildViewType(parentPosition, getChildPosition(flatPosition));
    }

    public int getParentViewType(int parentPosition) {
        return TYPE_PARENT;
    }

    public int getChildViewType(int parentPosition, int childPosition) {
        return TYPE_CHILD;
    }

    public boolean isParentViewType(int viewType) {
        return viewType == TYPE_PARENT;
    }

    @NonNull
    public List<P> getParentList() {
        return mParentList;
    }

    public void setParentList(@NonNull List<P> parentList, boolean preserveExpansionState) {
        mParentList = parentList;
        notifyParentDataSetChanged(preserveExpansionState);
    }

    public void setExpandCollapseListener(ExpandCollapseListener expandCollapseListener) {
        mExpandCollapseListener = expandCollapseListener;
    }

    protected void parentExpandedFromViewHolder(int flatParentPosition) {
        if (flatParentPosition < 0 || flatParentPosition >= mFlatItemList.size()) {
            return;
        }
        expandFlat(flatParentPosition, true);
    }

    protected void parentCollapsedFromViewHolder(int flatParentPosition) {
        if (flatParentPosition < 0 || flatParentPosition >= mFlatItemList.size()) {
            return;
        }
        collapseFlat(flatParentPosition, true);
    }

    public void expandParent(P parent) {
        expandParent(mParentList.indexOf(parent));
    }

    public void expandParent(int parentPosition) {
        int flat = getFlatParentPosition(parentPosition);
        if (flat >= 0) {
            // The listener is told here too, whereas the library reports onParentExpanded only for
            // expansions started by a click on the parent row.
            expandFlat(flat, true);
        }
    }

    public void expandAllParents() {
        for (int i = 0; i < mParentList.size(); i++) {
            expandParent(i);
        }
    }

    public void collapseParent(P parent) {
        collapseParent(mParentList.indexOf(parent));
    }

    public void collapseParent(int parentPosition) {
        int flat = getFlatParentPosition(parentPosition);
        if (flat >= 0) {
            // The listener is told here too, whereas the library reports onParentCollapsed only
            // for collapses started by a click on the parent row.
            collapseFlat(flat, true);
        }
    }

    public void collapseAllParents() {
        for (int i = 0; i < mParentList.size(); i++) {
            collapseParent(i);
        }
    }

    /** Rebuilds the flat list from the parent list, keeping expanded parents open if asked. */
    public void notifyParentDataSetChanged(boolean preserveExpansionState) {
        mFlatItemList = buildFlatList(mParentList, preserveExpansionState ? mFlatItemList : null);
        notifyDataSetChanged();
    }

    public void notifyParentChanged(int parentPosition) {
        int flat = getFlatParentPosition(parentPosition);
        if (flat >= 0) {
            notifyItemChanged(flat);
        }
    }

    public void notifyChildChanged(int parentPosition, int childPosition) {
        int flat = getFlatParentPosition(parentPosition);
        if (flat >= 0 && mFlatItemList.get(flat).isExpanded()) {
            notifyItemChanged(flat + 1 + childPosition);
        }
    }

    /** Index in the parent list of the parent at or above the given flat position. */
    int getNearestParentPosition(int flatPosition) {
        int parentCount = -1;
        for (int i = 0; i <= flatPosition && i < mFlatItemList.size(); i++) {
            if (mFlatItemList.get(i).isParent()) {
                parentCount++;
            }
        }
        return parentCount;
    }

    /** Index of the child at the given flat position within its parent's children. */
    int getChildPosition(int flatPosition) {
        int childIndex = -1;
        for (int i = flatPosition; i >= 0; i--) {
            if (mFlatItemList.get(i).isParent()) {
                return childIndex;
            }
            childIndex++;
        }
        return childIndex;
    }

    private int getFlatParentPosition(int parentPosition) {
        if (parentPosition < 0) {
            return -1;
        }
        int parentCount = -1;
        for (int i = 0; i < mFlatItemList.size(); i++) {
            if (mFlatItemList.get(i).isParent() && ++parentCount == parentPosition) {
                return i;
            }
        }
        return -1;
    }

    private void expandFlat(int flatParentPosition, boolean notifyListener) {
        ExpandableWrapper<P, C> parentWrapper = mFlatItemList.get(flatParentPosition);
        if (parentWrapper.isExpanded()) {
            return;
        }
        parentWrapper.setExpanded(true);
        List<C> children = parentWrapper.getParent().getChildList();
        int count = 0;
        if (children != null) {
            for (C child : children) {
                mFlatItemList.add(flatParentPosition + 1 + count, new ExpandableWrapper<P, C>(child));
                count++;
            }
        }
        notifyItemChanged(flatParentPosition);
        if (count > 0) {
            notifyItemRangeInserted(flatParentPosition + 1, count);
        }
        if (notifyListener && mExpandCollapseListener != null) {
            mExpandCollapseListener.onParentExpanded(getNearestParentPosition(flatParentPosition));
        }
    }

    private void collapseFlat(int flatParentPosition, boolean notifyListener) {
        ExpandableWrapper<P, C> parentWrapper = mFlatItemList.get(flatParentPosition);
        if (!parentWrapper.isExpanded()) {
            return;
        }
        parentWrapper.setExpanded(false);
        int count = 0;
        while (flatParentPosition + 1 < mFlatItemList.size() && !mFlatItemList.get(flatParentPosition + 1).isParent()) {
            mFlatItemList.remove(flatParentPosition + 1);
            count++;
        }
        notifyItemChanged(flatParentPosition);
        if (count > 0) {
            notifyItemRangeRemoved(flatParentPosition + 1, count);
        }
        if (notifyListener && mExpandCollapseListener != null) {
            mExpandCollapseListener.onParentCollapsed(getNearestParentPosition(flatParentPosition));
        }
    }

    private List<ExpandableWrapper<P, C>> buildFlatList(List<P> parents, List<ExpandableWrapper<P, C>> previous) {
        List<P> wasExpanded = new ArrayList<>();
        if (previous != null) {
            for (ExpandableWrapper<P, C> w : previous) {
                if (w.isParent() && w.isExpanded()) {
                    wasExpanded.add(w.getParent());
                }
            }
        }
        List<ExpandableWrapper<P, C>> flat = new ArrayList<>();
        if (parents == null) {
            return flat;
        }
        for (P parent : parents) {
            ExpandableWrapper<P, C> wrapper = new ExpandableWrapper<>(parent);
            if (previous != null) {
                wrapper.setExpanded(wasExpanded.contains(parent));
            }
            flat.add(wrapper);
            if (wrapper.isExpanded() && parent.getChildList() != null) {
                for (C child : parent.getChildList()) {
                    flat.add(new ExpandableWrapper<P, C>(child));
                }
            }
        }
        return flat;
    }
}
