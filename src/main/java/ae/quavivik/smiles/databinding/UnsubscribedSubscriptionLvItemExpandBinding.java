/*
 * Exposes the expanded row's sixteen views as public final fields. They include the header views
 * (card, inner layout, icon and its card, title, price and free-trial text), a divider, a benefits
 * heading, two RecyclerViews, a subscribe button, a plain View, and a cancel-message layout with
 * its text. The binding holds no variables, so callers set text, listeners and adapters on these
 * fields directly. The protected constructor stores each passed view once and passes the binding
 * component, root and local field count to ViewDataBinding.
 */
package ae.quavivik.smiles.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class UnsubscribedSubscriptionLvItemExpandBinding extends ViewDataBinding {
    public final AppCompatButton btnSubscribe;
    public final LinearLayout cancelMessageLayout;
    public final AppCompatTextView cancelMessageTextView;
    public final View dividerView;
    public final ConstraintLayout expandedLayout;
    public final AppCompatTextView freeTrial;
    public final RecyclerView getRecycler;
    public final AppCompatImageView icon;
    public final CardView iconContainer;
    public final ConstraintLayout innerLayout;
    public final AppCompatTextView price;
    public final CardView rowCardView;
    public final RecyclerView rulesRecycler;
    public final AppCompatTextView title;
    public final AppCompatTextView tvBenefitsTitle;
    public final View view;

    /**
     * Arguments are positional, and several types repeat: two RecyclerViews, two CardViews, two
     * ConstraintLayouts, two plain Views and five TextViews. A swapped pair of the same type would
     * therefore compile and run but wire the wrong view.
     */
    protected UnsubscribedSubscriptionLvItemExpandBinding(Object _bindingComponent, View _root
        , int _localFieldCount, AppCompatButton btnSubscribe, LinearLayout cancelMessageLayout
        , AppCompatTextView cancelMessageTextView, View dividerView, ConstraintLayout expandedLayout
        , AppCompatTextView freeTrial, RecyclerView getRecycler, AppCompatImageView icon
        , CardView iconContainer, ConstraintLayout innerLayout, AppCompatTextView price
        , CardView rowCardView, RecyclerView rulesRecycler, AppCompatTextView title
        , AppCompatTextView tvBenefitsTitle, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubscribe = btnSubscribe;
        this.cancelMessageLayout = cancelMessageLayout;
        this.cancelMessageTextView = cancelMessageTextView;
        this.dividerView = dividerView;
        this.expandedLayout = expandedLayout;
        this.freeTrial = freeTrial;
        this.getRecycler = getRecycler;
        this.icon = icon;
        this.iconContainer = iconContainer;
        this.innerLayout = innerLayout;
        this.price = price;
        this.rowCardView = rowCardView;
        this.rulesRecycler = rulesRecycler;
        this.title = title;
        this.tvBenefitsTitle = tvBenefitsTitle;
        this.view = view;
    }

}
