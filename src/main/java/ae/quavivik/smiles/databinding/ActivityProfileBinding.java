/*
 * Declares the profile screen's binding with one content container view and two string variables,
 * language and version, held in protected fields. The inflate methods have ViewDataBinding inflate
 * the layout and return the concrete subclass, which fills the container and sets the variables.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentChild;

  /**
   * Set through setLanguage in the subclass; stays null until a value is supplied.
   */
  protected String mLanguage;

  protected String mVersion;

  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentChild = contentChild;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, _bindingComponent);
  }
}
