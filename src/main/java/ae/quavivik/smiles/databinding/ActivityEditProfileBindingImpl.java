/*
 * Concrete binding for the edit profile layout. mapBindings walks the inflated tree into 27 slots
 * guided by the static tables, and the constructor casts each slot into its matching field. Two
 * included layouts are contained children: the app bar at slot 2, inside the root, and the
 * verification banner at slot 3, inside mboundView1. Their change callbacks set bits in
 * mDirtyFlags, and invalidateAll and setLifecycleOwner cascade to both. executeBindings only
 * clears the flags and runs the children's bindings.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding {
    /**
     * Slot 0 includes app_bar_edit_profile into slot 2, and slot 1 includes
     * verify_email_alert_view into slot 3. Each setIncludes call takes parallel arrays of include
     * name, target slot and layout resource.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot; for example, R.id.updateButton maps to 26, which the constructor
     * reads as bindings[26] for updateButton. Slots 4 to 26 hold the views found by id.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a banner change, bit 2 an app bar change and bit 4 a full invalidation;
     * hasPendingBindings treats any nonzero value as pending.
     */
    private long mDirtyFlags;
    /**
     * Slot 1 has no id entry, so mapBindings finds it through its binding tag. It is the parent of
     * the banner include.
     */
    @NonNull
    private final LinearLayout mboundView1;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(27);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[] {"app_bar_edit_profile"}, new int[] {2}, new int[] {R.layout.app_bar_edit_profile});
        includedLayouts.setIncludes(1, new String[] {"verify_email_alert_view"}, new int[] {3}, new int[] {R.layout.verify_email_alert_view});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.auto_text, 4);
        sparseIntArray.put(R.id.tv_full_name, 5);
        sparseIntArray.put(R.id.et_full_name, 6);
        sparseIntArray.put(R.id.tv_full_name_error, 7);
        sparseIntArray.put(R.id.tv_date_of_birth, 8);
        sparseIntArray.put(R.id.et_date_of_birth, 9);
        sparseIntArray.put(R.id.tv_date_of_birth_error, 10);
        sparseIntArray.put(R.id.tv_nationality, 11);
        sparseIntArray.put(R.id.et_nationality, 12);
        sparseIntArray.put(R.id.tv_nationality_error, 13);
        sparseIntArray.put(R.id.tv_language, 14);
        sparseIntArray.put(R.id.sp_language, 15);
        sparseIntArray.put(R.id.tv_email_label, 16);
        sparseIntArray.put(R.id.tv_email, 17);
        sparseIntArray.put(R.id.tv_change_email, 18);
        sparseIntArray.put(R.id.tv_email_error, 19);
        sparseIntArray.put(R.id.verification_pending_text, 20);
        sparseIntArray.put(R.id.tv_phone_number_label, 21);
        sparseIntArray.put(R.id.tv_phone_number, 22);
        sparseIntArray.put(R.id.tv_change_mobile_number, 23);
        sparseIntArray.put(R.id.tv_phone_number_error, 24);
        sparseIntArray.put(R.id.v_shadow, 25);
        sparseIntArray.put(R.id.updateButton, 26);
    }

    public ActivityEditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ActivityEditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 is one per included child. Argument order follows the base
        // constructor, not slot order: bindings[9] becomes etDateOfBirth and bindings[6] becomes
        // etFullName, so any slot change must be matched here.
        super(bindingComponent, root, 2, (AppBarEditProfileBinding) bindings[2], (AutoCompleteTextView) bindings[4], (CoordinatorLayout) bindings[0], (AppCompatEditText) bindings[9], (AppCompatEditText) bindings[6], (AppCompatEditText) bindings[12], (Spinner) bindings[15], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[21], (AppCompatButton) bindings[26], (View) bindings[25], (VerifyEmailAlertViewBinding) bindings[3], (AppCompatTextView) bindings[20]);
        // Every bit is set here, until invalidateAll at the end of the constructor replaces the
        // value with 4.
        this.mDirtyFlags = -1L;
        // Makes this binding the container of the child, so the child's rebind requests come
        // through this binding.
        setContainedBinding(this.appBarEditProfile);
        this.coordinatorLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.mboundView1 = linearLayout;
        linearLayout.setTag(null);
        setContainedBinding(this.verificationEmailBanner);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Both children are invalidated before requestRebind, so one scheduled pass covers all of
        // them.
        this.appBarEditProfile.invalidateAll();
        this.verificationEmailBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.appBarEditProfile.hasPendingBindings()) {
            return true;
        }
        if (this.verificationEmailBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id and value is accepted and ignored, and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.appBarEditProfile.setLifecycleOwner(lifecycleOwner);
        this.verificationEmailBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is the banner and 1 is the app bar; any other id returns false without
        // touching the flags.
        if (localFieldId == 0) {
            return onChangeVerificationEmailBanner((VerifyEmailAlertViewBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeAppBarEditProfile((AppBarEditProfileBinding) object, fieldId);
    }

    private boolean onChangeVerificationEmailBanner(VerifyEmailAlertViewBinding object, int fieldId) {
        // Only fieldId 0 sets bit 1; other ids are reported back as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeAppBarEditProfile(AppBarEditProfileBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before the children run, so a change reported during this pass
        // sets its bit again.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.appBarEditProfile);
        ViewDataBinding.executeBindingsOn(this.verificationEmailBanner);
    }
}
