/*
 * Holds the row's two included child bindings, collapsed and expanded, as public final fields, so
 * callers reach each child's views through them. The protected constructor stores both and passes
 * the rest to ViewDataBinding.
 */
package ae.quavivik.smiles.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UnsubscribedSubscriptionRowItemBinding extends ViewDataBinding {
    public final UnsubscribedSubscriptionListItemBinding collapseView;
    public final UnsubscribedSubscriptionLvItemExpandBinding expandView;

    protected UnsubscribedSubscriptionRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UnsubscribedSubscriptionListItemBinding collapseView
        , UnsubscribedSubscriptionLvItemExpandBinding expandView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collapseView = collapseView;
        this.expandView = expandView;
    }

}
