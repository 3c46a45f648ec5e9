/*
 * Supplies the concrete binding for the same row: it takes an already inflated root, collects its
 * views into an array by slot and hands them to the abstract parent's constructor. A static map
 * gives each id-bearing child view a fixed slot, mapBindings fills a 30-slot array from it, and
 * the constructor casts each slot to its field type. The layout declares no variables or observed
 * fields, so the dirty flags only record whether a bind is pending, and executeBindings just
 * clears them.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RowSmilesSubscribeOfferValueBindingImpl extends RowSmilesSubscribeOfferValueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array, with entries starting at 1 because
     * index 0 holds the root view. For example R.id.activeLayout maps to 5, so the constructor
     * casts bindings[5] to LinearLayout for activeLayout. A slot number changed here needs the
     * matching cast below changed too.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toggle, 1);
        sViewsWithIds.put(R.id.icon_container, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.titleTV, 4);
        sViewsWithIds.put(R.id.activeLayout, 5);
        sViewsWithIds.put(R.id.statusBullet, 6);
        sViewsWithIds.put(R.id.status, 7);
        sViewsWithIds.put(R.id.pricePerMonthTV, 8);
        sViewsWithIds.put(R.id.manage, 9);
        sViewsWithIds.put(R.id.onHoldText, 10);
        sViewsWithIds.put(R.id.freePlanText, 11);
        sViewsWithIds.put(R.id.autoRenewTitle, 12);
        sViewsWithIds.put(R.id.autoRenewValue, 13);
        sViewsWithIds.put(R.id.paymentMethodTitle, 14);
        sViewsWithIds.put(R.id.paymentMethodLayout, 15);
        sViewsWithIds.put(R.id.card_img, 16);
        sViewsWithIds.put(R.id.card_number, 17);
        sViewsWithIds.put(R.id.dividerOne, 18);
        sViewsWithIds.put(R.id.whatYouGetTV, 19);
        sViewsWithIds.put(R.id.whatYouGetRV, 20);
        sViewsWithIds.put(R.id.dividerTwo, 21);
        sViewsWithIds.put(R.id.howMuchSavedTV, 22);
        sViewsWithIds.put(R.id.priceTV, 23);
        sViewsWithIds.put(R.id.paidForTV, 24);
        sViewsWithIds.put(R.id.btn_change_payment, 25);
        sViewsWithIds.put(R.id.expandedGroup, 26);
        sViewsWithIds.put(R.id.savedGroup, 27);
        sViewsWithIds.put(R.id.renewGroup, 28);
        sViewsWithIds.put(R.id.subPaymentGroup, 29);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public RowSmilesSubscribeOfferValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array size: the root at slot 0 plus the 29 mapped views in slots 1 to 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private RowSmilesSubscribeOfferValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as local field count means nothing in this layout is observed, which
        // matches onFieldChange handling no field ids. Each cast must match the view type in the
        // layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        // Slot 0 is the root CardView; it gets no public field and is kept privately.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, which lets
        // DataBindingUtil.getBinding(root) return it later.
        setRootTag(root);
        // Marks the binding dirty so that one binding pass runs after construction.
        invalidateAll();
    }

    /**
     * Replaces all dirty bits with 0x1, the one bit this binding uses, then asks the framework to
     * schedule a rebind. The lock keeps this write from interleaving with the clear in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is after invalidateAll and until executeBindings runs.
     * The field starts as all ones, so a new instance already reports pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no variables, so no value is stored; the method reports true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observed fields the switch has no cases and every change notification is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Nothing in the layout depends on data, so a binding pass only clears the dirty flags, after
     * which hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
