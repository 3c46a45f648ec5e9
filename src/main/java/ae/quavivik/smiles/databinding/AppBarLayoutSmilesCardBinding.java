/*
 * Abstract data-binding base for a small app bar layout holding an AppBarLayout, a Toolbar and a
 * title text. It stores the view references handed to it and passes the binding component, root
 * and local field count on to ViewDataBinding, while a subclass locates the views.
 */
package ae.quavivik.smiles.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarLayoutSmilesCardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Receives views already located by a subclass, in the order of this parameter list, and keeps
   * them in public final fields.
   */
  protected AppBarLayoutSmilesCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Toolbar toolBar, AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
  }
}
