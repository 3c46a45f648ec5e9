/*
 * The constructor keeps the fragment as target and fills refreshLayout from the inflated view;
 * unbind clears that field and drops the target. Binding must come before any swipe helper runs,
 * and unbind may be called only once.
 */
package ae.quavivik.smiles.base;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds BaseFragment's optional view. A layout without refreshLayout leaves the field null rather
 * than throwing.
 */
public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // A cleared target marks a second unbind, which throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field lets the fragment's swipe helpers treat an unbound view as absent.
    target.refreshLayout = null;
  }
}
