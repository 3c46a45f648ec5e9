/*
 * Abstract view-binding base for a layout with a FrameLayout wrapping a FragmentContainerView. It
 * keeps both views as final fields, so callers can reach them once the superclass constructor has
 * registered the root view and the local field count.
 */
package ae.quavivik.smiles.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class GamficiationContainerComposeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  protected GamficiationContainerComposeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, FragmentContainerView fragmentContainerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.fragmentContainerView = fragmentContainerView;
  }
}
