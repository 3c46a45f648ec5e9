/*
 * Builds the concrete post-checkout binding. A static table maps 41 view ids to slots 1 through
 * 41, and mapBindings walks the inflated root to fill a 42-entry array whose slot 0 is the root
 * ConstraintLayout. The private constructor casts each slot to its declared type and hands the
 * views to EgFragPostCheckoutBinding in that class's alphabetical parameter order. It then clears
 * the root's tag, attaches the binding to the root and marks it dirty. No variables or observable
 * fields exist, so a rebind only resets the dirty flags.
 */
package com.ixtatro.shoppercore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.R;

public class EgFragPostCheckoutBindingImpl extends EgFragPostCheckoutBinding  {

    /**
     * No include table is supplied to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 41 are each used once, so every mapped view owns exactly one array slot.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.llLottieView, 2);
        sViewsWithIds.put(R.id.lottieView, 3);
        sViewsWithIds.put(R.id.layoutOrderDetails, 4);
        sViewsWithIds.put(R.id.layoutOrder, 5);
        sViewsWithIds.put(R.id.ivOrder, 6);
        sViewsWithIds.put(R.id.tvRetailerName, 7);
        sViewsWithIds.put(R.id.tvOrderNo, 8);
        sViewsWithIds.put(R.id.tvOrderDetails, 9);
        sViewsWithIds.put(R.id.editOrder, 10);
        sViewsWithIds.put(R.id.ivInfo2, 11);
        sViewsWithIds.put(R.id.tvNoteEditOrder, 12);
        sViewsWithIds.put(R.id.freshFruits, 13);
        sViewsWithIds.put(R.id.ivInfo, 14);
        sViewsWithIds.put(R.id.tvNoteFreshItems, 15);
        sViewsWithIds.put(R.id.orderCardView, 16);
        sViewsWithIds.put(R.id.smilesView, 17);
        sViewsWithIds.put(R.id.cnCMessage, 18);
        sViewsWithIds.put(R.id.ivInfoCnC, 19);
        sViewsWithIds.put(R.id.tvCnCMsg, 20);
        sViewsWithIds.put(R.id.layoutCnCTitle, 21);
        sViewsWithIds.put(R.id.tvCollectionDetails, 22);
        sViewsWithIds.put(R.id.tvShare, 23);
        sViewsWithIds.put(R.id.layoutPicker, 24);
        sViewsWithIds.put(R.id.ivPicker, 25);
        sViewsWithIds.put(R.id.tvPickerName, 26);
        sViewsWithIds.put(R.id.tvPickerType, 27);
        sViewsWithIds.put(R.id.tvChatWithPicker, 28);
        sViewsWithIds.put(R.id.unreadMessageDot, 29);
        sViewsWithIds.put(R.id.layoutDriver, 30);
        sViewsWithIds.put(R.id.ivDriver, 31);
        sViewsWithIds.put(R.id.tvDriverName, 32);
        sViewsWithIds.put(R.id.tvDriverType, 33);
        sViewsWithIds.put(R.id.tvCallDriver, 34);
        sViewsWithIds.put(R.id.driverSeparator, 35);
        sViewsWithIds.put(R.id.layoutDeliveryAddress, 36);
        sViewsWithIds.put(R.id.ivDeliveryAddress, 37);
        sViewsWithIds.put(R.id.tvDeliveryAddress, 38);
        sViewsWithIds.put(R.id.collectionDetails, 39);
        sViewsWithIds.put(R.id.banners, 40);
        sViewsWithIds.put(R.id.locationStatusView, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EgFragPostCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the array length: slot 0 for the root plus the 41 mapped views. A slot whose view
        // is not found keeps the array's default null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private EgFragPostCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: banners is the first argument but sits in slot 40, while scrollView,
        // from slot 1, is the 24th argument. Changing one side of this pairing without the other
        // binds the wrong view, or throws ClassCastException when the cast type does not match.
        // The 0 is the observable-field count.
        super(bindingComponent, root, 0
            , (com.ixtatro.shoppercore.ui.custom.BannerSliderView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.ixtatro.shoppercore.ui.custom.CollectionDetailsView) bindings[39]
            , (android.view.View) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ixtatro.shoppercore.ui.custom.LocationStatusView) bindings[41]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.ixtatro.shoppercore.ui.custom.OrderCardView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.ixtatro.shoppercore.ui.custom.smilesPoints.SmilePointsView) bindings[17]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[29]
            );
        // Slot 0 is the root itself; it is kept privately and never exposed as a public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout set on the root. setRootTag on the next line then records this
        // binding on the root view, so it can be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because no variable or field has a bit of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variable id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the base constructor, so no observable is registered
        // and no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values are set here; reaching this point only marks the binding as up to
            // date.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
