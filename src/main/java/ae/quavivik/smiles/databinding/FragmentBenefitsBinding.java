/*
 * Declares the typed view fields of the fragment_benefits layout on top of ViewDataBinding, and
 * supplies factory methods that inflate that layout without attaching it to a parent. Subclasses
 * pass the resolved views to the protected constructor; FragmentBenefitsBindingImpl fills them
 * from its bindings array.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBenefitsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView helpText;

  @NonNull
  public final AppCompatButton seeDealsButton;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView tierLevels;

  @NonNull
  public final RecyclerView tiersRecycler;

  @NonNull
  public final AppCompatTextView title;

  protected FragmentBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView helpText, AppCompatButton seeDealsButton, AppCompatTextView subTitle,
      AppCompatTextView tierLevels, RecyclerView tiersRecycler, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpText = helpText;
    this.seeDealsButton = seeDealsButton;
    this.subTitle = subTitle;
    this.tierLevels = tierLevels;
    this.tiersRecycler = tiersRecycler;
    this.title = title;
  }

  @NonNull
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using DataBindingUtil's default component, which is whatever was last passed to
    // setDefaultComponent, or null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Passes a null parent and false for attach, so the returned root has no parent and no parent
    // layout params are applied; the caller must add it to a view hierarchy itself.
    return ViewDataBinding.<FragmentBenefitsBinding>inflateInternal(inflater, R.layout.fragment_benefits, null, false, bindingComponent);
  }
}
