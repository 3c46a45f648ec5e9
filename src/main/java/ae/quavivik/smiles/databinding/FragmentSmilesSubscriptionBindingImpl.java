/*
 * Concrete binding for the subscription fragment, and the only one here that owns a child binding.
 * mapBindings fills fourteen slots: the root, twelve ids, and slot 6, where the included gift card
 * layout's binding is created from sIncludes. The gift card binding is registered as local field
 * 0, so its changes set dirty bit 0x1, while bit 0x2 marks a full invalidation. Invalidation,
 * pending checks, lifecycle owner and binding passes are all forwarded to the gift card binding so
 * parent and child stay in step.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.BR;
import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSmilesSubscriptionBindingImpl extends FragmentSmilesSubscriptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The argument 14 is the slot count; setIncludes(0, ...) states that the gift_card_layout
        // include sits inside the root view at slot 0 and that its binding goes to slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"gift_card_layout"},
            new int[] {6},
            new int[] {R.layout.gift_card_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 6 is skipped here because that slot is filled from sIncludes, not looked up as a
        // plain view.
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.choose_other_subscription_text, 2);
        sViewsWithIds.put(R.id.choose_subscription_layout, 3);
        sViewsWithIds.put(R.id.choose_subscription_text, 4);
        sViewsWithIds.put(R.id.content_child, 5);
        sViewsWithIds.put(R.id.image_view_coming_logo, 7);
        sViewsWithIds.put(R.id.layout_coming_soon, 8);
        sViewsWithIds.put(R.id.none_etisalat_layout, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.recyclerview_subscribed_offers, 11);
        sViewsWithIds.put(R.id.subscriptions_recycler, 12);
        sViewsWithIds.put(R.id.text_view_coming_soon, 13);
    }
    @NonNull
    private final android.view.View mboundView0;

    public FragmentSmilesSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "deprecation"})
    private FragmentSmilesSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0 for observing giftLayout. The app bar and slot 9
        // layouts are in sViewsWithIds as plain views, so their bindings are built here with bind,
        // and become null when the slot is null.
        super(bindingComponent, root, 1
            , bindings[1] != null ? ae.quavivik.smiles.databinding.AppBarLayoutSmilesSubscriptionBinding.bind((View) bindings[1]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (ae.quavivik.smiles.databinding.GiftCardLayoutBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , bindings[9] != null ? ae.quavivik.smiles.databinding.NoneEtisalatLayoutBinding.bind((View) bindings[9]) : null
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Registers giftLayout as contained in this binding so the child's rebind requests are
        // routed through this parent.
        setContainedBinding(this.giftLayout);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation flag; giftLayout is invalidated separately so
                // its own flags are set too.
                mDirtyFlags = 0x2L;
        }
        giftLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's flags are
        // clear.
        if (giftLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the gift card binding observes LiveData with the same lifecycle owner as
        // this one.
        giftLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is giftLayout; any other id falls through to false.
                return onChangeGiftLayout((ae.quavivik.smiles.databinding.GiftCardLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGiftLayout(ae.quavivik.smiles.databinding.GiftCardLayoutBinding GiftLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a notification for a
        // single property of the child returns false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the gift card binding's pending pass after this binding's flags are cleared, so the
        // nested views update in the same pass.
        executeBindingsOn(giftLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): giftLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
