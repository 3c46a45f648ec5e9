/*
 * Connects SessionTimeOutBottomSheet's views. The constructor finds btn_reload and btn_cancel,
 * stores btn_reload in the sheet's field, and attaches click listeners that call btnReloadClicked
 * and btnCancel. unbind undoes this once. The two views are kept here only so their listeners can
 * be removed.
 */
package ae.quavivik.smiles.smilesshop.bottomsheet;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SessionTimeOutBottomSheet_ViewBinding implements Unbinder {
  private SessionTimeOutBottomSheet target;

  private View btnReloadView;

  private View btnCancelView;

  @UiThread
  public SessionTimeOutBottomSheet_ViewBinding(SessionTimeOutBottomSheet target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'btnReloadClicked'");
    target.btnReload = Utils.castView(view, R.id.btn_reload, "field 'btnReload'", Button.class);
    btnReloadView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnReloadClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'btnCancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SessionTimeOutBottomSheet target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnReload = null;

    btnReloadView.setOnClickListener(null);
    btnReloadView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
