/*
 * Holds final references to the views of the spin reward list screen, so callers can reach each
 * view directly without searching the view tree. The protected constructor stores whatever views a
 * subclass maps out of the inflated layout. The static inflate methods build an instance from
 * R.layout.activity_spin_reward_list. The fields are set once and never reassigned, so each
 * reference stays fixed for the life of the binding.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySpinRewardListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnGetNow;
    @NonNull
    public final AppCompatTextView btnLater;
    /**
     * A ConstraintLayout Group, so changing its visibility applies to every view it references
     * rather than to a single view.
     */
    @NonNull
    public final Group grpExpiry;
    @NonNull
    public final AppCompatTextView lblDealEnds;
    @NonNull
    public final AppCompatTextView lblHours;
    @NonNull
    public final AppCompatTextView lblMins;
    @NonNull
    public final AppCompatTextView lblSeconds;
    @NonNull
    public final RecyclerView rvReward;
    @NonNull
    public final AppCompatTextView tvDot1;
    @NonNull
    public final AppCompatTextView tvDot2;
    @NonNull
    public final AppCompatTextView tvHours;
    @NonNull
    public final AppCompatTextView tvMinutes;
    @NonNull
    public final AppCompatTextView tvRewardDesc;
    @NonNull
    public final AppCompatTextView tvRewardHeader;
    @NonNull
    public final AppCompatTextView tvSecs;

    /**
     * Passes the binding component, root view and count of observed local fields to
     * ViewDataBinding, then stores each view in the field of the same name. Most parameters share
     * the AppCompatTextView type, so a subclass that passes two of them in the wrong order still
     * compiles and silently puts views in the wrong fields.
     */
    protected ActivitySpinRewardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView btnGetNow, AppCompatTextView btnLater, Group grpExpiry,
        AppCompatTextView lblDealEnds, AppCompatTextView lblHours, AppCompatTextView lblMins,
        AppCompatTextView lblSeconds, RecyclerView rvReward, AppCompatTextView tvDot1,
        AppCompatTextView tvDot2, AppCompatTextView tvHours, AppCompatTextView tvMinutes,
        AppCompatTextView tvRewardDesc, AppCompatTextView tvRewardHeader,
        AppCompatTextView tvSecs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetNow = btnGetNow;
        this.btnLater = btnLater;
        this.grpExpiry = grpExpiry;
        this.lblDealEnds = lblDealEnds;
        this.lblHours = lblHours;
        this.lblMins = lblMins;
        this.lblSeconds = lblSeconds;
        this.rvReward = rvReward;
        this.tvDot1 = tvDot1;
        this.tvDot2 = tvDot2;
        this.tvHours = tvHours;
        this.tvMinutes = tvMinutes;
        this.tvRewardDesc = tvRewardDesc;
        this.tvRewardHeader = tvRewardHeader;
        this.tvSecs = tvSecs;
    }

    /**
     * Uses the default binding component, so callers need not supply one.
     */
    @NonNull
    public static ActivitySpinRewardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToParent false, so the returned root is not yet in any
     * hierarchy and the caller must attach it, for example with setContentView.
     */
    @NonNull
    @Deprecated
    public static ActivitySpinRewardListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivitySpinRewardListBinding>inflateInternal(inflater, R.layout.activity_spin_reward_list, null, false, component);
    }
}
