/*
 * Typed access to the shortcuts layout: a recycler of options and a title text view. The static
 * `inflate` methods build it through data binding with no parent and no attachment, using the
 * default component when none is given.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentShortcutsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvShortcutsOption;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Stores the two views handed over by the concrete subclass; the count argument goes straight to
   * the base class.
   */
  protected FragmentShortcutsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvShortcutsOption, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvShortcutsOption = rvShortcutsOption;
    this.title = title;
  }

  @NonNull
  public static FragmentShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the framework picks the concrete class for
    // `R.layout.fragment_shortcuts`.
    return ViewDataBinding.<FragmentShortcutsBinding>inflateInternal(inflater, R.layout.fragment_shortcuts, null, false, component);
  }
}
