/*
 * Holds the views of the standard app bar include: a toolbar, the collapsing toolbar layout around
 * it and the title text view. Parent bindings use it as an included child.
 */
package ae.quavivik.smiles.databinding;



import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class AppBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Stores the three view references once; the subclass passes them in slot order.
   */
  protected AppBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, CollapsingToolbarLayout toolbarLayout, AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }
}
