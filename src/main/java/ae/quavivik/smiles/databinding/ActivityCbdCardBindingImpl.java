/*
 * Ties the CBD card screen's layout to its binding. The constructor gathers the root and 25 id'd
 * views into a 26-slot array through the id-to-slot table, then passes them to the superclass.
 * setCbdCard and setBenefits store a model, set a dirty bit and request a rebind. executeBindings
 * only clears the dirty bits, so neither model is written to any view here.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.BR;
import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This is the concrete binding for the abstract ActivityCbdCardBinding type.
 */
public class ActivityCbdCardBindingImpl extends ActivityCbdCardBinding  {

    /**
     * Null because the layout has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 to 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.nestedScrollView, 3);
        sViewsWithIds.put(R.id.cbd_credit_card_image, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.subTitle, 6);
        sViewsWithIds.put(R.id.tv_details, 7);
        sViewsWithIds.put(R.id.tv_benefits, 8);
        sViewsWithIds.put(R.id.benefits_recycler, 9);
        sViewsWithIds.put(R.id.your_details_group, 10);
        sViewsWithIds.put(R.id.tvName, 11);
        sViewsWithIds.put(R.id.etName, 12);
        sViewsWithIds.put(R.id.tv_full_name_error, 13);
        sViewsWithIds.put(R.id.tvEmail, 14);
        sViewsWithIds.put(R.id.etEmail, 15);
        sViewsWithIds.put(R.id.tvEmailError, 16);
        sViewsWithIds.put(R.id.tvPhoneNumber, 17);
        sViewsWithIds.put(R.id.et_phone_num, 18);
        sViewsWithIds.put(R.id.tv_phone_error, 19);
        sViewsWithIds.put(R.id.tv_nationality, 20);
        sViewsWithIds.put(R.id.et_nationality, 21);
        sViewsWithIds.put(R.id.tv_nationality_error, 22);
        sViewsWithIds.put(R.id.checkedText, 23);
        sViewsWithIds.put(R.id.tv_terms_and_conditions, 24);
        sViewsWithIds.put(R.id.btn_apply, 25);
    }
    @NonNull
    private final android.view.View mboundView0;

    public ActivityCbdCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The number 26 is the array size: the root plus 25 id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "deprecation"})
    private ActivityCbdCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which matches the empty onFieldChange. The
        // casts follow the superclass parameter order, not slot order, e.g. slot 1 (app bar) is
        // followed by slot 9 (benefits recycler).
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            );
        // Slot 0 is the layout's root view.
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the initial dirty bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2 alone; it replaces any variable bits already set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than cbdCard or benefits, telling the caller the variable is
     * not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.cbdCard == variableId) {
            // The cast throws if the value is not a CbdCard.
            setCbdCard((ae.quavivik.smiles.core.models.cbd.getusercbddetails.CbdCard) variable);
        }
        else if (BR.benefits == variableId) {
            setBenefits((ae.quavivik.smiles.core.models.cbd.getusercbddetails.CbdCardDetailsList) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCbdCard(@Nullable ae.quavivik.smiles.core.models.cbd.getusercbddetails.CbdCard cbdCard) {
        this.mCbdCard = cbdCard;
        synchronized(this) {
            // Bit 0x1 marks cbdCard as changed; it is set under the lock because rebinds may read
            // the flags from another thread.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding's own cbdCard property are told of the change before the rebind
        // is queued.
        notifyPropertyChanged(BR.cbdCard);
        super.requestRebind();
    }

    public void setBenefits(@Nullable ae.quavivik.smiles.core.models.cbd.getusercbddetails.CbdCardDetailsList benefits) {
        this.mBenefits = benefits;
        synchronized(this) {
            // Bit 0x2 marks benefits as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.benefits);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no watched fields, so no change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all bits; after this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cbdCard
        flag 1 (0x2L): benefits
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
