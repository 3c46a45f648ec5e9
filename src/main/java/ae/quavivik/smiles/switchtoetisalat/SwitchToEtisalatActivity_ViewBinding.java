/*
 * Binds linkedAccountWebView after the base binding runs; Utils.findRequiredViewAsType fails,
 * naming the field, if the id is missing or the view is not a WebView.
 */
package ae.quavivik.smiles.switchtoetisalat;

import ae.quavivik.smiles.subscriptions.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

public class SwitchToEtisalatActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SwitchToEtisalatActivity target;

  public SwitchToEtisalatActivity_ViewBinding(SwitchToEtisalatActivity target, View source) {
    super(target, source);

    this.target = target;

    target.linkedAccountWebView = Utils.findRequiredViewAsType(source, R.id.linked_account_web_view, "field 'linkedAccountWebView'", WebView.class);
  }
}
