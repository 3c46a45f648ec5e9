// Stand-in for com.bignerdranch.expandablerecyclerview.model.ExpandableWrapper (expandablerecyclerview
// 3.0.0-RC1): one row of the flat list, either a parent (with its expanded state) or a child.
package com.bignerdranch.expandablerecyclerview.model;

public class ExpandableWrapper<P extends Parent<C>, C> {
    private final P parent;
    private final C child;
    private final boolean wrappedParent;
    private boolean expanded;

    public ExpandableWrapper(P parent) {
        this.parent = parent;
        this.child = null;
        this.wrappedParent = true;
        this.expanded = parent.isInitiallyExpanded();
    }

    public ExpandableWrapper(C child) {
        this.parent = null;
        this.child = child;
        this.wrappedParent = false;
    }

    public P getParent() {
        return parent;
    }

    public C getChild() {
        return child;
    }

    public boolean isParent() {
        return wrappedParent;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
