/*
 * Exposes the collapsed row's views as public final fields so code can fill them without looking
 * views up. The views are the title, description, price and free-trial text, the icon and its card
 * container, the row card and two ConstraintLayouts. The protected constructor is the only place
 * these fields are set. A subclass maps the inflated layout and passes each view in, and the
 * constructor forwards the binding component, root and local field count to ViewDataBinding.
 */
package ae.quavivik.smiles.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class UnsubscribedSubscriptionListItemBinding extends ViewDataBinding {
    public final AppCompatTextView collapsedDescription;
    public final AppCompatTextView collapsedFreeTrial;
    public final AppCompatImageView collapsedIcon;
    public final ConstraintLayout collapsedInnerLayout;
    public final ConstraintLayout collapsedLayout;
    public final AppCompatTextView collapsedPrice;
    public final CardView collapsedRowCardView;
    public final AppCompatTextView collapsedTitle;
    public final CardView iconContainer;

    /**
     * Arguments are positional. Four TextViews, two ConstraintLayouts and two CardViews share
     * types, so if a subclass swaps two arguments of the same type, the code still compiles and
     * runs but stores the wrong view in each field.
     */
    protected UnsubscribedSubscriptionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView collapsedDescription, AppCompatTextView collapsedFreeTrial
        , AppCompatImageView collapsedIcon, ConstraintLayout collapsedInnerLayout
        , ConstraintLayout collapsedLayout, AppCompatTextView collapsedPrice, CardView collapsedRowCardView
        , AppCompatTextView collapsedTitle, CardView iconContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collapsedDescription = collapsedDescription;
        this.collapsedFreeTrial = collapsedFreeTrial;
        this.collapsedIcon = collapsedIcon;
        this.collapsedInnerLayout = collapsedInnerLayout;
        this.collapsedLayout = collapsedLayout;
        this.collapsedPrice = collapsedPrice;
        this.collapsedRowCardView = collapsedRowCardView;
        this.collapsedTitle = collapsedTitle;
        this.iconContainer = iconContainer;
    }

}
