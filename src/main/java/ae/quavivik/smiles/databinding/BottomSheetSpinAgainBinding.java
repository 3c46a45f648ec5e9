/*
 * Abstract data-binding base for the spin-again bottom sheet. It keeps final references to the
 * title, description, button row and two buttons, and its static `inflate` methods obtain the
 * concrete binding for `R.layout.bottom_sheet_spin_again` through
 * `ViewDataBinding.inflateInternal`.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetSpinAgainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionButtonsLayout;

  @NonNull
  public final AppCompatButton btnPlayAgain;

  @NonNull
  public final AppCompatButton btnViewPrize;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Protected, so only subclasses construct it. `_localFieldCount` tells the `ViewDataBinding`
   * base how many observable fields the subclass tracks.
   */
  protected BottomSheetSpinAgainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionButtonsLayout, AppCompatButton btnPlayAgain, AppCompatButton btnViewPrize,
      AppCompatTextView tvDesc, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonsLayout = actionButtonsLayout;
    this.btnPlayAgain = btnPlayAgain;
    this.btnViewPrize = btnViewPrize;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BottomSheetSpinAgainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component `DataBindingUtil` holds as its default, which may be null when none
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSpinAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add `getRoot()` to a container.
    return ViewDataBinding.<BottomSheetSpinAgainBinding>inflateInternal(inflater, R.layout.bottom_sheet_spin_again, null, false, component);
  }
}
