/*
 * Abstract base for a tier-benefit row that keeps final references to two frame layouts, an image
 * and ten text views, plus the TierLevelsItem to display. The subclass fills these views from the
 * inflated layout and implements setItem. After that, its executeBindings copies the item's texts,
 * image url and background color into the views.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.core.models.settings.getaboutsmiles.TierLevelsItem;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RowBenifitsBinding extends ViewDataBinding {
  /**
   * Receives the item's background color during binding. The separate layout field is the row's
   * root.
   */
  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final AppCompatTextView bonusTitle;

  @NonNull
  public final AppCompatTextView bonusValue;

  @NonNull
  public final AppCompatImageView ivBenefit;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvEarnedAmount;

  @NonNull
  public final AppCompatTextView tvEarnedText;

  @NonNull
  public final AppCompatTextView tvEarnedUnit;

  @NonNull
  public final AppCompatTextView tvOperator;

  @NonNull
  public final AppCompatTextView tvSpentAmount;

  @NonNull
  public final AppCompatTextView tvSpentText;

  @NonNull
  public final AppCompatTextView tvSpentUnit;

  /**
   * Set only through setItem and read once per rebind; a null item blanks every text in the row.
   */
  protected TierLevelsItem mItem;

  protected RowBenifitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backLayout, AppCompatTextView bonusTitle, AppCompatTextView bonusValue,
      AppCompatImageView ivBenefit, FrameLayout layout, AppCompatTextView title,
      AppCompatTextView tvEarnedAmount, AppCompatTextView tvEarnedText,
      AppCompatTextView tvEarnedUnit, AppCompatTextView tvOperator,
      AppCompatTextView tvSpentAmount, AppCompatTextView tvSpentText,
      AppCompatTextView tvSpentUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.bonusTitle = bonusTitle;
    this.bonusValue = bonusValue;
    this.ivBenefit = ivBenefit;
    this.layout = layout;
    this.title = title;
    this.tvEarnedAmount = tvEarnedAmount;
    this.tvEarnedText = tvEarnedText;
    this.tvEarnedUnit = tvEarnedUnit;
    this.tvOperator = tvOperator;
    this.tvSpentAmount = tvSpentAmount;
    this.tvSpentText = tvSpentText;
    this.tvSpentUnit = tvSpentUnit;
  }

  /**
   * Implementations store the item and schedule a rebind instead of updating the views at once.
   */
  public abstract void setItem(@Nullable TierLevelsItem item);
}
