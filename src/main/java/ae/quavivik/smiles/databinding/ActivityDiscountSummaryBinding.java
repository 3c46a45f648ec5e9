/*
 * Declares typed handles to the views and nested layout bindings of the discount summary screen,
 * so screen code can reach each of them as a field after a single inflation. The protected
 * constructor stores whatever a subclass resolves, assigning each field exactly once. The two
 * static inflate methods build the whole layout through ViewDataBinding.inflateInternal, using
 * either the default binding component or one passed in.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDiscountSummaryBinding extends ViewDataBinding {
    /**
     * This is the binding of an included layout, not a bare view, so the app bar's own child views
     * are reached through it.
     */
    @NonNull
    public final AppBarLayoutNoBackBinding appBarLayout;
    @NonNull
    public final CbdSmilesCreditCardLayoutBinding cbdSmilesCreditCardLayout;
    @NonNull
    public final CheckoutLayoutBinding checkoutLayout;
    @NonNull
    public final AppCompatButton continueButton;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final AppCompatTextView dealVoucherCount;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final OffersForFreeLayoutBinding offersForFreeLayout;
    @NonNull
    public final PaymentResultLayoutNewBinding paymentResultLayout;
    @NonNull
    public final LinearLayout recommendedOffersLayout;
    @NonNull
    public final RecyclerView recommendedOffersRecycler;
    @NonNull
    public final AppCompatButton retryBtn;
    @NonNull
    public final RecyclerView totalAmountRecycler;
    @NonNull
    public final AppCompatTextView totalAmountTextView;

    /**
     * _localFieldCount goes straight to ViewDataBinding, where it sizes the table of observed
     * fields. Every view and binding argument must already be resolved, since each is stored once
     * as a final field.
     */
    protected ActivityDiscountSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayoutNoBackBinding appBarLayout, CbdSmilesCreditCardLayoutBinding cbdSmilesCreditCardLayout,
            CheckoutLayoutBinding checkoutLayout, AppCompatButton continueButton,
            CoordinatorLayout coordinatorLayout, AppCompatTextView dealVoucherCount,
            NestedScrollView nestedScrollView, OffersForFreeLayoutBinding offersForFreeLayout,
            PaymentResultLayoutNewBinding paymentResultLayout, LinearLayout recommendedOffersLayout,
            RecyclerView recommendedOffersRecycler, AppCompatButton retryBtn, RecyclerView totalAmountRecycler,
            AppCompatTextView totalAmountTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.cbdSmilesCreditCardLayout = cbdSmilesCreditCardLayout;
        this.checkoutLayout = checkoutLayout;
        this.continueButton = continueButton;
        this.coordinatorLayout = coordinatorLayout;
        this.dealVoucherCount = dealVoucherCount;
        this.nestedScrollView = nestedScrollView;
        this.offersForFreeLayout = offersForFreeLayout;
        this.paymentResultLayout = paymentResultLayout;
        this.recommendedOffersLayout = recommendedOffersLayout;
        this.recommendedOffersRecycler = recommendedOffersRecycler;
        this.retryBtn = retryBtn;
        this.totalAmountRecycler = totalAmountRecycler;
        this.totalAmountTextView = totalAmountTextView;
    }

    /**
     * Takes whatever component DataBindingUtil currently holds as its default, so a per-call
     * component can only come in through the two-argument overload.
     */
    @NonNull
    public static ActivityDiscountSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDiscountSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToParent false, the inflated root is not added to any
        // ViewGroup. The caller must place it, for example with setContentView(binding.getRoot()).
        return ViewDataBinding.<ActivityDiscountSummaryBinding>inflateInternal(inflater, R.layout.activity_discount_summary, (ViewGroup) null, false, component);
    }
}
