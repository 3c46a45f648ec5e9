/*
 * Supplies the concrete data binding for the order-details layout. A static table maps each view
 * id to a slot, mapBindings fills an array of views from that table, and the private constructor
 * casts each slot into the matching parent field. No variables or observed fields are tracked, so
 * rebinding reduces to a dirty-flag word. invalidateAll sets the word and schedules a rebind,
 * hasPendingBindings reports whether it is set, and executeBindings clears it without touching any
 * view.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatro.shoppercore.R;

public class EgFragOrderDetailsBindingImpl extends EgFragOrderDetailsBinding  {

    /**
     * Left null, so mapBindings is told of no included layouts to bind separately.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each resource id to the array slot mapBindings stores that view in; slot 0 is not
        // listed because it holds the root, which the constructor casts to ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run 1 to 48 with no gaps or repeats, and the size 49 passed to mapBindings must
        // stay one more than the highest slot. For example, R.id.btnChooseReplacements goes to
        // slot 10, and bindings[10] is the first view argument the constructor passes up.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.layoutRetailerDetail, 2);
        sViewsWithIds.put(R.id.llRetailer, 3);
        sViewsWithIds.put(R.id.ivRetailer, 4);
        // Ids here keep the layout's own spelling, as in text_retailer_name, text_Order_no,
        // ll_reOrder and text_retailer_address, which differs from the field names they feed.
        sViewsWithIds.put(R.id.text_retailer_name, 5);
        sViewsWithIds.put(R.id.layoutOrderNumber, 6);
        sViewsWithIds.put(R.id.tvOrderNoHeading, 7);
        sViewsWithIds.put(R.id.text_Order_no, 8);
        sViewsWithIds.put(R.id.orderCardView, 9);
        sViewsWithIds.put(R.id.btnChooseReplacements, 10);
        sViewsWithIds.put(R.id.ll_reOrder, 11);
        sViewsWithIds.put(R.id.tvReOrder, 12);
        sViewsWithIds.put(R.id.llEditOrder, 13);
        sViewsWithIds.put(R.id.tvEditOrder, 14);
        sViewsWithIds.put(R.id.layoutCnCTitle, 15);
        sViewsWithIds.put(R.id.tvCollectionDetails, 16);
        sViewsWithIds.put(R.id.tvShare, 17);
        sViewsWithIds.put(R.id.layoutCollectionDetails, 18);
        sViewsWithIds.put(R.id.collectionDetails, 19);
        sViewsWithIds.put(R.id.tvHeadingDelivery, 20);
        sViewsWithIds.put(R.id.layoutUserDetail, 21);
        sViewsWithIds.put(R.id.layoutName, 22);
        sViewsWithIds.put(R.id.ivProfile, 23);
        sViewsWithIds.put(R.id.tvName, 24);
        sViewsWithIds.put(R.id.tvComma, 25);
        sViewsWithIds.put(R.id.tvNumber, 26);
        sViewsWithIds.put(R.id.layoutUserLocation, 27);
        sViewsWithIds.put(R.id.layoutLocation, 28);
        sViewsWithIds.put(R.id.ivLocation, 29);
        sViewsWithIds.put(R.id.text_retailer_address, 30);
        sViewsWithIds.put(R.id.tvHeadingPayment, 31);
        sViewsWithIds.put(R.id.llPaymentMethods, 32);
        sViewsWithIds.put(R.id.layoutPaymentMethod, 33);
        sViewsWithIds.put(R.id.ivPaymentMethod, 34);
        sViewsWithIds.put(R.id.tvPaymentMethodTitle, 35);
        sViewsWithIds.put(R.id.tvSelectedPaymentMethod, 36);
        sViewsWithIds.put(R.id.clSmilesEarn, 37);
        sViewsWithIds.put(R.id.ivSmilesLogo, 38);
        sViewsWithIds.put(R.id.tvSmilesEarnPoints, 39);
        sViewsWithIds.put(R.id.layoutPaymentDetails, 40);
        sViewsWithIds.put(R.id.orderPricesView, 41);
        sViewsWithIds.put(R.id.tvTaxReceipt, 42);
        sViewsWithIds.put(R.id.tvHeadingBoughtItems, 43);
        sViewsWithIds.put(R.id.rvOrders, 44);
        sViewsWithIds.put(R.id.tvCancelOrder, 45);
        sViewsWithIds.put(R.id.rlButtons, 46);
        sViewsWithIds.put(R.id.locationStatusView, 47);
        sViewsWithIds.put(R.id.buttonCard, 48);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Public entry that builds the view array and delegates to the private constructor; the array
     * is computed inside the this(...) argument because nothing may run before the constructor
     * call.
     */
    public EgFragOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private EgFragOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by the parent constructor's parameter order, not by slot number,
        // so the first view argument is slot 10 and the second slot 48; the leading 0 is the local
        // field count, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (com.ixtatro.shoppercore.ui.custom.CollectionDetailsView) bindings[19]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.ImageView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (com.ixtatro.shoppercore.ui.custom.LocationStatusView) bindings[47]
            , (com.ixtatro.shoppercore.ui.custom.OrderCardView) bindings[9]
            , (com.ixtatro.shoppercore.checkout.OrderPricesView) bindings[41]
            , (android.widget.RelativeLayout) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[42]
            );
        // bindings[0] is the root view; it is kept here because the parent declares no field for
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by this point;
        // invalidateAll replaces that with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag word is read and written only under this object's monitor, so a change made on
        // one thread is seen by the thread that later runs executeBindings.
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings rather than running it now, so several
        // invalidations before the next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, including the all-ones initial value and the 1 set
        // by invalidateAll; the result becomes false only after executeBindings clears the word.
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
