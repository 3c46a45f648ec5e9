/*
 * Concrete profile binding. Static tables map view IDs and two included layouts to slots of a
 * 27-entry array, which `mapBindings` fills; the constructor casts each slot into the parent's
 * fields. Changes are tracked as bits in `mDirtyFlags`. Setters OR in their bit, notify and
 * request a rebind. `executeBindings` takes and clears the bits under lock, writes only the
 * changed strings into the two text views, then runs the included bindings. `invalidateAll` sets
 * the invalidate-all bit and cascades to both includes.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root. The include `app_bar_layout` under slot 0 lands in slot 6, and
        // `user_profile_header` under slot 1 lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, new String[]{"app_bar_layout"}, new int[]{6}, new int[]{R.layout.app_bar_layout});
        sIncludes.setIncludes(1, new String[]{"user_profile_header"}, new int[]{7}, new int[]{R.layout.user_profile_header});
        // ID-to-slot map for views reached by ID (slots 5 and 8 to 26). Slots 1 to 4 are found
        // through binding tags instead, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smiles_subscription, 5);
        sViewsWithIds.put(R.id.auto_text, 8);
        sViewsWithIds.put(R.id.vouchers_fav_not_linearLayout, 9);
        sViewsWithIds.put(R.id.coupons_vouchers, 10);
        sViewsWithIds.put(R.id.wish_list, 11);
        sViewsWithIds.put(R.id.notifications, 12);
        sViewsWithIds.put(R.id.transactions, 13);
        sViewsWithIds.put(R.id.travel, 14);
        sViewsWithIds.put(R.id.smiles_shop, 15);
        sViewsWithIds.put(R.id.play_and_win, 16);
        sViewsWithIds.put(R.id.smiles_subscription_old, 17);
        sViewsWithIds.put(R.id.invite_friends_layout, 18);
        sViewsWithIds.put(R.id.invite_friends, 19);
        sViewsWithIds.put(R.id.invite_friends_text, 20);
        sViewsWithIds.put(R.id.become_a_partner, 21);
        sViewsWithIds.put(R.id.manage_addresses, 22);
        sViewsWithIds.put(R.id.settings, 23);
        sViewsWithIds.put(R.id.help, 24);
        sViewsWithIds.put(R.id.about_smiles, 25);
        sViewsWithIds.put(R.id.bottom_linear_layout, 26);
    }

    /**
     * Slot 1: the container that holds the included profile header.
     */
    @NonNull
    private final LinearLayout boundLinearLayout;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks the inflated tree once and returns the filled slot array consumed by
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two included bindings, observed as fields 0 and 1 in
        // `onFieldChange`. Slot 5 becomes an ItemProfileSubscriptionBinding only when the view was
        // found; otherwise null is passed.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
                , (android.widget.AutoCompleteTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (android.widget.LinearLayout) bindings[26]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (android.widget.LinearLayout) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (ae.quavivik.smiles.databinding.AppBarLayoutBinding) bindings[6]
                , (ae.quavivik.smiles.databinding.UserProfileHeaderBinding) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (bindings[5] != null) ? ae.quavivik.smiles.databinding.ItemProfileSubscriptionBinding.bind((View) bindings[5]) : null
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        );
        // Clears the binding-lookup tags so these views carry no framework tag after setup.
        this.coordinatorLayout.setTag(null);
        // Registers each included binding as contained, so its property changes are routed back to
        // this binding's `onFieldChange`.
        setContainedBinding(this.layoutAppBar);
        setContainedBinding(this.layoutProfileHeader);
        this.boundLinearLayout = (android.widget.LinearLayout) bindings[1];
        this.boundLinearLayout.setTag(null);
        this.settingContainer.setTag(null);
        this.textViewLanguage.setTag(null);
        this.textViewVersion.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Schedules the first full bind, after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced. Since 0x10 is inside both
            // masks in `executeBindings` (0x14 and 0x18), the next pass rewrites both text views.
            mDirtyFlags = 0x10L;
        }
        // The included bindings get their own full rebind too; their dirty state is separate from
        // this object's flags.
        layoutAppBar.invalidateAll();
        layoutProfileHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A pending change here, or in either included binding, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutAppBar.hasPendingBindings()) {
            return true;
        }
        if (layoutProfileHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 38 and 17 are the same IDs the setters pass to `notifyPropertyChanged`. Any other ID
        // returns false and stores nothing, and a non-String value throws ClassCastException on
        // the cast.
        if (38 == variableId) {
            setVersion((String) variable);
        } else if (17 == variableId) {
            setLanguage((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVersion(@Nullable String Version) {
        // The field is written before the bit is set. Example: `setVersion` alone sets 0x4, so in
        // `executeBindings` 0x4 & 0x14 is nonzero while 0x4 & 0x18 is zero, and only the version
        // text is rewritten.
        this.mVersion = Version;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLanguage(@Nullable String Language) {
        // Sets bit 0x8, which only the language mask 0x18 picks up.
        this.mLanguage = Language;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed down so the included bindings observe with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutAppBar.setLifecycleOwner(lifecycleOwner);
        layoutProfileHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field numbers follow the two included bindings in order: 0 is the app bar, 1 is the
        // profile header. Any other number reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutAppBar((ae.quavivik.smiles.databinding.AppBarLayoutBinding) object, fieldId);
            case 1:
                return onChangeLayoutProfileHeader((ae.quavivik.smiles.databinding.UserProfileHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutAppBar(ae.quavivik.smiles.databinding.AppBarLayoutBinding LayoutAppBar, int fieldId) {
        // Only `fieldId` 0 from the included binding marks bit 0x1 and returns true, which lets
        // the base class schedule a rebind. Other field IDs are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutProfileHeader(ae.quavivik.smiles.databinding.UserProfileHeaderBinding LayoutProfileHeader, int fieldId) {
        // Same rule as the app bar, but for the header's bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear inside one lock, so a setter running during this pass sets bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String version = mVersion;
        java.lang.String language = mLanguage;
        // 0x14 is the version bit 0x4 plus invalidate-all 0x10; the language test below uses 0x18,
        // which is 0x8 plus 0x10.
        long versionDirty = dirtyFlags & 0x14L;
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewLanguage, language);
        }
        if (versionDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewVersion, version);
        }
        // The included bindings run on every pass, whatever this object's flags say; each one
        // checks its own dirty state.
        executeBindingsOn(layoutAppBar);
        executeBindingsOn(layoutProfileHeader);
    }

    /**
     * Starts with every bit set; the constructor's `invalidateAll` then replaces the value with
     * 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutAppBar
        flag 1 (0x2L): layoutProfileHeader
        flag 2 (0x4L): version
        flag 3 (0x8L): language
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
