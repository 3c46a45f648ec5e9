/*
 * Exposes the views of the spin wheel screen as final fields, including a LuckyWheelView, the
 * confirm-play bottom sheet as a nested binding, and two colour selection bindings. Nested layouts
 * are held as binding objects rather than plain views, so their inner views are reached through
 * those bindings. The protected constructor stores what a subclass maps from the inflated tree.
 * The static inflate methods build an instance from R.layout.activity_spin_wheel.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.customviews.luckywheelview.LuckyWheelView;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySpinWheelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnInfo;

  @NonNull
  public final CardView cardTvTurns;

  /**
   * A ConstraintLayout Group, so one visibility change shows or hides every view it references
   * together.
   */
  @NonNull
  public final Group colorSelectionGroup;

  @NonNull
  public final AppCompatImageView confetti;

  @NonNull
  public final View emptyView;

  @NonNull
  public final AppCompatTextView giftName;

  @NonNull
  public final Guideline glView;

  @NonNull
  public final LuckyWheelView luckyWheel;

  @NonNull
  public final AppCompatImageView mainBg;

  @NonNull
  public final CoordinatorLayout parentLayout;

  /**
   * A nested binding, not a view. Its own views, invalidation and pending bindings are handled
   * through this object.
   */
  @NonNull
  public final BottomSheetConfirmPlayBinding playConfirmationView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View refView;

  /**
   * May be null, because it is built only when the matching view exists in the inflated tree;
   * callers must check for null before using it.
   */
  @Nullable
  public final SpinWheelColorSelectionBinding selectColor1;

  /**
   * Nullable on the same terms as selectColor1, so each of the two needs its own null check.
   */
  @Nullable
  public final SpinWheelColorSelectionBinding selectColor2;

  @NonNull
  public final ConstraintLayout spinMotionLayout;

  @NonNull
  public final AppCompatTextView tvMultipleTries;

  @NonNull
  public final AppCompatTextView tvSpinDesc;

  @NonNull
  public final AppCompatTextView tvSpinTitle;

  @NonNull
  public final AppCompatTextView tvSpinTurnsLeft;

  @NonNull
  public final CardView wheelFrame;

  /**
   * Stores each argument in the field of the same name after ViewDataBinding records the
   * component, root and local field count. Several parameters share a type (five
   * AppCompatTextViews, three AppCompatImageViews, two CardViews), so a swapped argument compiles
   * but puts a view in the wrong field.
   */
  protected ActivitySpinWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnInfo, CardView cardTvTurns, Group colorSelectionGroup,
      AppCompatImageView confetti, View emptyView, AppCompatTextView giftName, Guideline glView,
      LuckyWheelView luckyWheel, AppCompatImageView mainBg, CoordinatorLayout parentLayout,
      BottomSheetConfirmPlayBinding playConfirmationView, ProgressBar progressBar, View refView,
      SpinWheelColorSelectionBinding selectColor1, SpinWheelColorSelectionBinding selectColor2,
      ConstraintLayout spinMotionLayout, AppCompatTextView tvMultipleTries,
      AppCompatTextView tvSpinDesc, AppCompatTextView tvSpinTitle,
      AppCompatTextView tvSpinTurnsLeft, CardView wheelFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInfo = btnInfo;
    this.cardTvTurns = cardTvTurns;
    this.colorSelectionGroup = colorSelectionGroup;
    this.confetti = confetti;
    this.emptyView = emptyView;
    this.giftName = giftName;
    this.glView = glView;
    this.luckyWheel = luckyWheel;
    this.mainBg = mainBg;
    this.parentLayout = parentLayout;
    this.playConfirmationView = playConfirmationView;
    this.progressBar = progressBar;
    this.refView = refView;
    this.selectColor1 = selectColor1;
    this.selectColor2 = selectColor2;
    this.spinMotionLayout = spinMotionLayout;
    this.tvMultipleTries = tvMultipleTries;
    this.tvSpinDesc = tvSpinDesc;
    this.tvSpinTitle = tvSpinTitle;
    this.tvSpinTurnsLeft = tvSpinTurnsLeft;
    this.wheelFrame = wheelFrame;
  }

  /**
   * Uses the default binding component, so callers need not supply one.
   */
  @NonNull
  public static ActivitySpinWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToParent false, leaving the caller to place the root in
   * a window or container.
   */
  @NonNull
  @Deprecated
  public static ActivitySpinWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySpinWheelBinding>inflateInternal(inflater, R.layout.activity_spin_wheel, null, false, component);
  }
}
