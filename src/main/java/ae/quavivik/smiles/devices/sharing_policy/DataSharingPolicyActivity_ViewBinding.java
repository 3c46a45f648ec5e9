/*
 * ButterKnife binding for DataSharingPolicyActivity that attaches a debouncing click listener to
 * the accept button and forwards each click to onAcceptClick.
 */
package ae.quavivik.smiles.devices.sharing_policy;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the accept button's click; unbind may run only once.
 */
public class DataSharingPolicyActivity_ViewBinding implements Unbinder {
  private DataSharingPolicyActivity target;

  private View viewAccept;

  @UiThread
  public DataSharingPolicyActivity_ViewBinding(DataSharingPolicyActivity target) {
    // When only the activity is given, the whole window's decor view is searched for the button.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataSharingPolicyActivity_ViewBinding(final DataSharingPolicyActivity target, View source) {
    this.target = target;

    // findRequiredView throws if btn_accept is absent from the layout; the description string
    // names the bound method in that error.
    View view = Utils.findRequiredView(source, R.id.btn_accept, "method 'onAcceptClick'");
    viewAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: a second unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewAccept.setOnClickListener(null);
    viewAccept = null;
  }
}
