/*
 * Builds the checkout fragment binding over a view tree that has already been inflated. A static
 * table maps each of 38 view ids to a slot in an Object array, and mapBindings fills the array by
 * walking the tree. The constructor then casts each slot into the parent's typed field. A
 * dirty-flag long, read and written under synchronized(this), tracks whether a rebind is pending.
 * invalidateAll sets it and schedules executeBindings through requestRebind. executeBindings only
 * clears the flag, because no expressions or observable fields are bound. The constructor ends by
 * invalidating, so hasPendingBindings is true until the first execution.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.R;

public class EgLayoutCheckoutFragmentBindingImpl extends EgLayoutCheckoutFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.noteFreshFood, 2);
        sViewsWithIds.put(R.id.ivInfo, 3);
        sViewsWithIds.put(R.id.tvNoteFreshFoods, 4);
        sViewsWithIds.put(R.id.deliverySlotView, 5);
        sViewsWithIds.put(R.id.layoutLocation, 6);
        sViewsWithIds.put(R.id.ivMap, 7);
        sViewsWithIds.put(R.id.ivLocation, 8);
        sViewsWithIds.put(R.id.tvLocationNickName, 9);
        sViewsWithIds.put(R.id.tvLocation, 10);
        sViewsWithIds.put(R.id.layoutNote, 11);
        sViewsWithIds.put(R.id.etNote, 12);
        sViewsWithIds.put(R.id.noteSeparator, 13);
        sViewsWithIds.put(R.id.ivClearNote, 14);
        sViewsWithIds.put(R.id.tvNoteLength, 15);
        sViewsWithIds.put(R.id.clUsePoints, 16);
        sViewsWithIds.put(R.id.tvUsePoints, 17);
        sViewsWithIds.put(R.id.elWallet, 18);
        sViewsWithIds.put(R.id.smilesView, 19);
        sViewsWithIds.put(R.id.car, 20);
        sViewsWithIds.put(R.id.collector, 21);
        sViewsWithIds.put(R.id.layoutPayment, 22);
        sViewsWithIds.put(R.id.paymentMethod, 23);
        sViewsWithIds.put(R.id.promoCode, 24);
        sViewsWithIds.put(R.id.tabby, 25);
        sViewsWithIds.put(R.id.orderPrices, 26);
        sViewsWithIds.put(R.id.buttonCard, 27);
        sViewsWithIds.put(R.id.tvEnterPromo, 28);
        sViewsWithIds.put(R.id.tvShowReceipt, 29);
        sViewsWithIds.put(R.id.placeOrderLayout, 30);
        sViewsWithIds.put(R.id.savingsLayout, 31);
        sViewsWithIds.put(R.id.tvSavedAmountCart, 32);
        sViewsWithIds.put(R.id.tvEarnedPointsCart, 33);
        sViewsWithIds.put(R.id.btnPlaceOrder, 34);
        sViewsWithIds.put(R.id.tvPlaceOrder, 35);
        sViewsWithIds.put(R.id.tvItemsOnCheckoutButton, 36);
        sViewsWithIds.put(R.id.tvPriceOnCheckoutButton, 37);
        sViewsWithIds.put(R.id.btnSamsungPay, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EgLayoutCheckoutFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the array length: 38 id slots plus the root at slot 0. It must grow whenever the
        // table gains an entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private EgLayoutCheckoutFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot values are passed in the parent's field order. For example, car comes from slot 20
        // and collector from slot 21, both cast to CollectorDetailsView, so swapping those two
        // indexes would still compile.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.ImageView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (com.ixtatro.shoppercore.ui.custom.CollectorDetailsView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.ixtatro.shoppercore.ui.custom.CollectorDetailsView) bindings[21]
            , (com.ixtatro.shoppercore.checkout.DeliverySlotView) bindings[5]
            , (com.ixtatro.shoppercore.checkout.promocode.ElWalletView) bindings[18]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (com.ixtatro.shoppercore.utils.AspectRatioImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[13]
            , (com.ixtatro.shoppercore.checkout.OrderPricesView) bindings[26]
            , (com.ixtatro.shoppercore.checkout.PaymentMethodsView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.ixtatro.shoppercore.checkout.promocode.PromoCodesView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.ixtatro.shoppercore.ui.custom.smilesPoints.SmilePointsViewCheckout) bindings[19]
            , (com.ixtatro.shoppercore.checkout.tabby.TabbyView) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 is the root ConstraintLayout, placed there by mapBindings without an id entry.
        // Its tag is cleared once mapping has read it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Replaces the all-ones value set by the field initializer with 0x1 and schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because one bit covers everything this binding could
                // rebind.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it inline, so several invalidations before
        // the next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means work is pending. After construction this stays true until
            // executeBindings stores 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change notifications never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags without touching any view, since nothing here binds expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
