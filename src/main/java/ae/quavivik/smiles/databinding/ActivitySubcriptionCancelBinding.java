/*
 * Holds typed references to the views of the subscription-cancel layout so calling code can read
 * and update them without looking views up by id. Each public field is final and is set once by
 * the protected constructor, which a subclass calls with views it has already found in the
 * inflated tree. The static inflate methods are the entry point. The one-argument form passes the
 * default binding component to the two-argument form, which inflates
 * R.layout.activity_subcription_cancel and casts the result to this type. Inflation uses no
 * parent, so the caller attaches the returned root itself, for example with setContentView.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract, so the object that actually fills these fields is a subclass; callers depend only on
 * the fields declared here.
 */
public abstract class ActivitySubcriptionCancelBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final AppCompatButton btnCancelSubscription;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    /**
     * A ConstraintLayout Group: setting its visibility applies that visibility to every view it
     * references at once.
     */
    @NonNull
    public final Group groupAutoRenewal;
    @NonNull
    public final Group groupPaymentMethod;
    @NonNull
    public final Group groupSubscriptionChannel;
    @NonNull
    public final AppCompatImageView imgPaymentCard;
    @NonNull
    public final LinearLayout paymentMethodLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView toolbarTitle;
    @NonNull
    public final AppCompatTextView tvAutoRenewsVal;
    @NonNull
    public final AppCompatTextView tvChange;
    @NonNull
    public final AppCompatTextView tvFreeBogoLbl;
    @NonNull
    public final AppCompatTextView tvLblAutoRenews;
    @NonNull
    public final AppCompatTextView tvLblSubschannel;
    @NonNull
    public final AppCompatTextView tvOfferTitle;
    @NonNull
    public final AppCompatTextView tvPaymentMethodTitle;
    @NonNull
    public final AppCompatTextView tvPaymentTitle;
    @NonNull
    public final AppCompatTextView tvRenewonPrice;
    @NonNull
    public final AppCompatTextView tvSubscribedTo;
    @NonNull
    public final AppCompatTextView tvSubscriptionChannel;
    @NonNull
    public final AppCompatTextView tvSubscriptionMsg;
    @NonNull
    public final AppCompatTextView tvSubscriptionPrice;
    @NonNull
    public final View viewLastDivider;
    @NonNull
    public final View viewPaymentMethodBottom;
    @NonNull
    public final RecyclerView whatYouGetRV;
    @NonNull
    public final AppCompatTextView whatYouGetTV;

    /**
     * The int argument goes straight to ViewDataBinding as the number of observed fields this
     * binding tracks. Each view argument must already have its declared type, because the fields
     * only store what they are given. Arguments follow the alphabetical order of the field names,
     * not the order of the views in the layout.
     */
    protected ActivitySubcriptionCancelBinding(Object obj, View view, int i, AppBarLayout appBarLayout, AppCompatButton btnCancelSubscription, CoordinatorLayout coordinatorLayout, Group groupAutoRenewal, Group groupPaymentMethod, Group groupSubscriptionChannel, AppCompatImageView imgPaymentCard, LinearLayout paymentMethodLayout, Toolbar toolbar, AppCompatTextView toolbarTitle, AppCompatTextView tvAutoRenewsVal, AppCompatTextView tvChange, AppCompatTextView tvFreeBogoLbl, AppCompatTextView tvLblAutoRenews, AppCompatTextView tvLblSubschannel, AppCompatTextView tvOfferTitle, AppCompatTextView tvPaymentMethodTitle, AppCompatTextView tvPaymentTitle, AppCompatTextView tvRenewonPrice, AppCompatTextView tvSubscribedTo, AppCompatTextView tvSubscriptionChannel, AppCompatTextView tvSubscriptionMsg, AppCompatTextView tvSubscriptionPrice, View viewLastDivider, View viewPaymentMethodBottom, RecyclerView whatYouGetRV, AppCompatTextView whatYouGetTV) {
        super(obj, view, i);
        this.appBarLayout = appBarLayout;
        this.btnCancelSubscription = btnCancelSubscription;
        this.coordinatorLayout = coordinatorLayout;
        this.groupAutoRenewal = groupAutoRenewal;
        this.groupPaymentMethod = groupPaymentMethod;
        this.groupSubscriptionChannel = groupSubscriptionChannel;
        this.imgPaymentCard = imgPaymentCard;
        this.paymentMethodLayout = paymentMethodLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvAutoRenewsVal = tvAutoRenewsVal;
        this.tvChange = tvChange;
        this.tvFreeBogoLbl = tvFreeBogoLbl;
        this.tvLblAutoRenews = tvLblAutoRenews;
        this.tvLblSubschannel = tvLblSubschannel;
        this.tvOfferTitle = tvOfferTitle;
        this.tvPaymentMethodTitle = tvPaymentMethodTitle;
        this.tvPaymentTitle = tvPaymentTitle;
        this.tvRenewonPrice = tvRenewonPrice;
        this.tvSubscribedTo = tvSubscribedTo;
        this.tvSubscriptionChannel = tvSubscriptionChannel;
        this.tvSubscriptionMsg = tvSubscriptionMsg;
        this.tvSubscriptionPrice = tvSubscriptionPrice;
        this.viewLastDivider = viewLastDivider;
        this.viewPaymentMethodBottom = viewPaymentMethodBottom;
        this.whatYouGetRV = whatYouGetRV;
        this.whatYouGetTV = whatYouGetTV;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless the app has installed one
     * with setDefaultComponent.
     */
    @NonNull
    public static ActivitySubcriptionCancelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload that takes the component object explicitly; obj is forwarded unchanged to
     * inflateInternal.
     */
    @NonNull
    @Deprecated
    public static ActivitySubcriptionCancelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The null parent and false attach flag inflate a detached tree, so the caller adds the
        // root itself. The cast assumes the binding created for this layout id is of this type.
        return (ActivitySubcriptionCancelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_subcription_cancel, null, false, obj);
    }
}
