/*
 * Base binding type for pausable_progress, exposing three plain Views: backProgress, frontProgress
 * and maxProgress. PausableProgressBindingImpl maps them from slots 1 to 3.
 */
package com.c2m.storiesviewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class PausableProgressBinding extends ViewDataBinding {

    @NonNull
    public final View backProgress;

    @NonNull
    public final View frontProgress;

    @NonNull
    public final View maxProgress;

    protected PausableProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View backProgress, View frontProgress, View maxProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backProgress = backProgress;
        this.frontProgress = frontProgress;
        this.maxProgress = maxProgress;
    }
}
