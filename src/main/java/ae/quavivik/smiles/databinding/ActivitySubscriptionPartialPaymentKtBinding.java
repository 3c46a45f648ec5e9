/*
 * Holds typed, final references to the views of the subscription partial-payment layout, which
 * include a SeekBar, an AppCompatEditText, a SwipeRefreshLayout, a Toolbar and several text, image
 * and container views. Two fields, clMambaErrorLayout and footerView, are bindings for included
 * layouts rather than views. Through them, callers reach the views inside those included layouts.
 * The protected constructor stores everything a subclass passes in. The static inflate methods
 * inflate R.layout.activity_subscription_partial_payment_kt without a parent and cast the result
 * to this type.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivitySubscriptionPartialPaymentKtBinding extends ViewDataBinding {
    /**
     * The field name does not match its constructor parameter: it is filled from totalLayout.
     */
    @NonNull
    public final LinearLayout LLTotalLayout;
    @NonNull
    public final AppCompatTextView aedAmount;
    @NonNull
    public final LinearLayout aedLayout;
    @NonNull
    public final AppCompatTextView amountDue;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final AppCompatTextView availablePoints;
    @NonNull
    public final LinearLayout cardLayout;
    @NonNull
    public final AppCompatTextView changeCard;
    /**
     * A nested binding object rather than a view. The views of the included error layout are
     * reached through its own fields.
     */
    @NonNull
    public final LayoutMambaErrorViewBinding clMambaErrorLayout;
    @NonNull
    public final AppCompatTextView creditSubtitle;
    @NonNull
    public final AppCompatTextView creditTitle;
    /**
     * Also a nested binding, for the included footer layout. Its views are reached through
     * footerView's fields rather than through this class.
     */
    @NonNull
    public final FoodPaymemtFooterLayoutBinding footerView;
    @NonNull
    public final AppCompatImageView imageviewArrowNext;
    @NonNull
    public final AppCompatImageView ivCardIcon;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final LinearLayout newCardLayout;
    @NonNull
    public final RelativeLayout pointEditLayout;
    @NonNull
    public final LinearLayout pointsLayout;
    @NonNull
    public final AppCompatTextView pointsValue;
    @NonNull
    public final AppCompatTextView pts;
    @NonNull
    public final AppCompatTextView redeemText;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final AppCompatTextView textViewAddNew;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView toolbarTitle;
    @NonNull
    public final AppCompatEditText valueEditText;

    /**
     * Parameters mostly follow the alphabetical order of the field names, with totalLayout first
     * because it feeds LLTotalLayout. i goes to ViewDataBinding as the number of observed fields,
     * and each view must already have its declared type.
     */
    protected ActivitySubscriptionPartialPaymentKtBinding(Object obj, View view, int i, LinearLayout totalLayout, AppCompatTextView aedAmount, LinearLayout aedLayout, AppCompatTextView amountDue, AppBarLayout appBarLayout, AppCompatTextView availablePoints, LinearLayout cardLayout, AppCompatTextView changeCard, LayoutMambaErrorViewBinding clMambaErrorLayout, AppCompatTextView creditSubtitle, AppCompatTextView creditTitle, FoodPaymemtFooterLayoutBinding footerView, AppCompatImageView imageviewArrowNext, AppCompatImageView ivCardIcon, AppCompatImageView ivIcon, LinearLayout newCardLayout, RelativeLayout pointEditLayout, LinearLayout pointsLayout, AppCompatTextView pointsValue, AppCompatTextView pts, AppCompatTextView redeemText, SwipeRefreshLayout refreshLayout, SeekBar seekBar, AppCompatTextView textViewAddNew, Toolbar toolbar, AppCompatTextView toolbarTitle, AppCompatEditText valueEditText) {
        super(obj, view, i);
        this.LLTotalLayout = totalLayout;
        this.aedAmount = aedAmount;
        this.aedLayout = aedLayout;
        this.amountDue = amountDue;
        this.appBarLayout = appBarLayout;
        this.availablePoints = availablePoints;
        this.cardLayout = cardLayout;
        this.changeCard = changeCard;
        this.clMambaErrorLayout = clMambaErrorLayout;
        this.creditSubtitle = creditSubtitle;
        this.creditTitle = creditTitle;
        this.footerView = footerView;
        this.imageviewArrowNext = imageviewArrowNext;
        this.ivCardIcon = ivCardIcon;
        this.ivIcon = ivIcon;
        this.newCardLayout = newCardLayout;
        this.pointEditLayout = pointEditLayout;
        this.pointsLayout = pointsLayout;
        this.pointsValue = pointsValue;
        this.pts = pts;
        this.redeemText = redeemText;
        this.refreshLayout = refreshLayout;
        this.seekBar = seekBar;
        this.textViewAddNew = textViewAddNew;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.valueEditText = valueEditText;
    }

    @NonNull
    public static ActivitySubscriptionPartialPaymentKtBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes DataBindingUtil's default component, which is null unless one has been installed.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySubscriptionPartialPaymentKtBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to its window or container. obj is forwarded as the binding component.
        return (ActivitySubscriptionPartialPaymentKtBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_subscription_partial_payment_kt, null, false, obj);
    }
}
