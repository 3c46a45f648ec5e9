/*
 * Holds typed, final references to the views of the subscription cancel-reason layout, among them
 * a Lottie animation view, a RecyclerView and a button. The protected constructor stores views
 * found by a subclass. The static inflate methods inflate
 * R.layout.activity_subscription_cancel_reason without a parent and cast the result to this type,
 * so the caller attaches the root.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivitySubscriptionCancelReasonBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final AppCompatButton continueButton;
    @NonNull
    public final RecyclerView reasonRv;
    @NonNull
    public final AppCompatTextView tvAdditionalNotes;
    @NonNull
    public final AppCompatTextView tvDescription;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final View viewDivider;

    /**
     * Views arrive in the alphabetical order of the field names; i is passed to ViewDataBinding as
     * the number of observed fields.
     */
    protected ActivitySubscriptionCancelReasonBinding(Object obj, View view, int i, LottieAnimationView animationView, AppCompatButton continueButton, RecyclerView reasonRv, AppCompatTextView tvAdditionalNotes, AppCompatTextView tvDescription, AppCompatTextView tvTitle, View viewDivider) {
        super(obj, view, i);
        this.animationView = animationView;
        this.continueButton = continueButton;
        this.reasonRv = reasonRv;
        this.tvAdditionalNotes = tvAdditionalNotes;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
    }

    @NonNull
    public static ActivitySubscriptionCancelReasonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySubscriptionCancelReasonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The null parent and false attach flag return a detached tree. obj is the component
        // passed by the caller, which is null through the one-argument form when no default has
        // been installed.
        return (ActivitySubscriptionCancelReasonBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_subscription_cancel_reason, null, false, obj);
    }
}
