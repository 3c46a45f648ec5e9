/*
 * Wires the manage-subscription layout's views into the typed fields of its abstract parent. A
 * static table gives 29 ids the slots 1 to 29. mapBindings fills a 30-slot array from the inflated
 * root, with the root CoordinatorLayout in slot 0, and the private constructor casts each slot and
 * passes it in the parent's parameter order. With no variables or observed fields, the dirty flag
 * carries only one invalidate bit, and executeBindings just clears it.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityManageSubscriptionBindingImpl extends ActivityManageSubscriptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots run 1 to 29 in listing order, and each must equal the index the constructor reads
        // for that view. For example, R.id.tv_price_Saved maps to 20, and bindings[20] becomes
        // tvPriceSaved, the twenty-third view argument.
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.tv_subscribed_to, 4);
        sViewsWithIds.put(R.id.tv_offer_title, 5);
        sViewsWithIds.put(R.id.tv_subscription_price, 6);
        sViewsWithIds.put(R.id.tv_lbl_subschannel, 7);
        sViewsWithIds.put(R.id.tv_subscription_channel, 8);
        sViewsWithIds.put(R.id.tv_lbl_auto_renews, 9);
        sViewsWithIds.put(R.id.tv_renewon_price, 10);
        sViewsWithIds.put(R.id.tv_auto_renews_val, 11);
        sViewsWithIds.put(R.id.tv_payment_title, 12);
        sViewsWithIds.put(R.id.paymentMethodLayout, 13);
        sViewsWithIds.put(R.id.img_payment_card, 14);
        sViewsWithIds.put(R.id.tv_payment_method_title, 15);
        sViewsWithIds.put(R.id.tv_change, 16);
        sViewsWithIds.put(R.id.view_payment_method_bottom, 17);
        // The Lottie view takes slot 18, which the constructor casts to LottieAnimationView as the
        // ninth view argument.
        sViewsWithIds.put(R.id.lottie_animation_view, 18);
        sViewsWithIds.put(R.id.tv_how_much_saved, 19);
        sViewsWithIds.put(R.id.tv_price_Saved, 20);
        sViewsWithIds.put(R.id.tv_paid_for, 21);
        sViewsWithIds.put(R.id.view_last_divider, 22);
        sViewsWithIds.put(R.id.group_subscription_channel, 23);
        sViewsWithIds.put(R.id.group_saved_amount, 24);
        sViewsWithIds.put(R.id.tv_free_bogo_lbl, 25);
        sViewsWithIds.put(R.id.group_auto_renewal, 26);
        sViewsWithIds.put(R.id.group_payment_method, 27);
        sViewsWithIds.put(R.id.tv_subscription_msg, 28);
        // Slot 29 is the highest index, which is why the array needs 30 entries.
        sViewsWithIds.put(R.id.btn_cancel_subscription, 29);
    }

    public ActivityManageSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 30 slots are the root at 0 plus the 29 ids. Because sIncludes is null, no included
        // layouts are bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityManageSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in parameter order, not slot order, so the indices jump: slot 29 comes second
        // for btnCancelSubscription, and slot 0 third for coordinatorLayout. A cast throws
        // ClassCastException if the layout puts a different widget type at one of these ids.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[29]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[17]
            );
        // coordinatorLayout is slot 0, the root itself, and its tag is cleared once mapping has
        // used it.
        this.coordinatorLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // This runs after every field is set, and it replaces the all-ones value the field
        // initializer wrote just before this constructor body ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This read happens under the same lock that invalidateAll and executeBindings use
            // when they write the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and returns true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the bit; no view is changed, and hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
