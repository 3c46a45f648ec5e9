/*
 * Concrete binding for the subscription-cancel layout. It locates every view listed in a fixed
 * id-to-slot table and hands the views to the parent constructor, then tracks whether a rebind is
 * pending. The public constructor calls mapBindings to walk the root view and fill a 27-slot
 * array, and the private constructor casts each slot to its field type. The binding declares no
 * variables or observed fields, so mDirtyFlags only moves between 1 after invalidateAll and 0
 * after executeBindings. The flag is always read and written under the instance lock.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class ActivitySubcriptionCancelBindingImpl extends ActivitySubcriptionCancelBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array. Slot 0 is reserved for the
     * root, so the numbers start at 1 and the array size is 27: 26 ids plus the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is outstanding. It is -1 only during construction, until
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags;

    static {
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
        sViewsWithIds.put(R.id.whatYouGetTV, 18);
        sViewsWithIds.put(R.id.whatYouGetRV, 19);
        sViewsWithIds.put(R.id.view_last_divider, 20);
        sViewsWithIds.put(R.id.group_subscription_channel, 21);
        sViewsWithIds.put(R.id.tv_free_bogo_lbl, 22);
        sViewsWithIds.put(R.id.group_auto_renewal, 23);
        sViewsWithIds.put(R.id.group_payment_method, 24);
        sViewsWithIds.put(R.id.tv_subscription_msg, 25);
        sViewsWithIds.put(R.id.btn_cancel_subscription, 26);
    }

    public ActivitySubcriptionCancelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ActivitySubcriptionCancelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in field order, not slot order. For example, btnCancelSubscription
        // takes bindings[26] because btn_cancel_subscription was put at 26 above, and
        // coordinatorLayout takes bindings[0], which is the root.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (AppCompatButton) bindings[26], (CoordinatorLayout) bindings[0], (Group) bindings[23], (Group) bindings[24], (Group) bindings[21], (AppCompatImageView) bindings[14], (LinearLayout) bindings[13], (Toolbar) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[6], (View) bindings[20], (View) bindings[17], (RecyclerView) bindings[19], (AppCompatTextView) bindings[18]);
        this.mDirtyFlags = -1;
        // Clears the root's plain tag. setRootTag then stores this binding under its own keyed tag
        // so the binding can be found from the root view.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no variables to push into views, so a rebind only resets the dirty flag to 0.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
