/*
 * Wraps a layout whose root is a single LinearLayout and exposes that root both through getRoot
 * and as disableLayout; bind does no child lookups, so only the root's type matters.
 */
package ae.quavivik.smiles.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LockLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout disableLayout;

  private LockLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout disableLayout) {
    this.rootView = rootView;
    this.disableLayout = disableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, hence the explicit check; a root of
    // another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout disableLayout = (LinearLayout) rootView;

    return new LockLayoutBinding((LinearLayout) rootView, disableLayout);
  }
}
