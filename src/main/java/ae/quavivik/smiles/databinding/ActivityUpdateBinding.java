/*
 * Declares the abstract data-binding type for the update screen, exposing its single upgrade
 * button; a concrete subclass supplies the view through the protected constructor.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUpdateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton upgradeButton;

  protected ActivityUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton upgradeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upgradeButton = upgradeButton;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload without a component delegates using the app-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and no attachment, and the concrete binding for
    // activity_update is returned.
    return ViewDataBinding.<ActivityUpdateBinding>inflateInternal(inflater, R.layout.activity_update, null, false, component);
  }
}
