/*
 * Declares the data-binding view holder for the about screen layout. It exposes the included
 * app-bar binding, the logo image and its container, the terms button and the version text as
 * non-null fields. Its static inflate methods create it from the layout resource, and
 * ActivityAboutBindingImpl fills the fields and handles rebinding.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayoutBinding appbar;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final AppCompatButton termsButton;

  @NonNull
  public final AppCompatTextView version;

  /**
   * The local field count tells the parent how many observable objects it can track for change
   * notifications.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayoutBinding appbar, AppCompatImageView logo, LinearLayout logoLayout,
      AppCompatButton termsButton, AppCompatTextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.logo = logo;
    this.logoLayout = logoLayout;
    this.termsButton = termsButton;
    this.version = version;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must set or add the returned
    // root view itself.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }
}
