/*
 * Holds typed references to the game-rules sheet's confirm button, rules RecyclerView and title
 * text. The inflate methods build the view tree from the layout resource. The subclass locates the
 * three widgets and hands them to the constructor, which keeps them in final fields.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BottomSheetGameRuleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  /**
   * The binding only exposes the list; its adapter and layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView rulesRecycler;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Each argument has a distinct type, so an order mismatch with the subclass shows up as a
   * ClassCastException there rather than as silent miswiring.
   */
  protected BottomSheetGameRuleBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton confirmButton, RecyclerView rulesRecycler, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.rulesRecycler = rulesRecycler;
    this.title = title;
  }

  @NonNull
  public static BottomSheetGameRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetGameRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToParent false.
    return ViewDataBinding.<BottomSheetGameRuleBinding>inflateInternal(inflater, R.layout.bottom_sheet_game_rule, null, false, component);
  }
}
