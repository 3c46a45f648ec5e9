/*
 * Gives the splash screen's views as fields: a nested binding for the error view layout, the root
 * RelativeLayout, and a ShimmerFrameLayout that shows the shimmer loading effect. The protected
 * constructor stores what a subclass maps out of the tree. The inflate methods build an instance
 * from R.layout.activity_splash with no parent.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view, so the error layout's inner views are reached through it.
   */
  @NonNull
  public final LayoutMambaErrorViewBinding clMambaErrorLayout;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutMambaErrorViewBinding clMambaErrorLayout, RelativeLayout layout,
      ShimmerFrameLayout shimmerFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMambaErrorLayout = clMambaErrorLayout;
    this.layout = layout;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, leaving the caller to place the
    // returned root.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }
}
