/*
 * Binds the WebView field after the base binding; the lookup is required, so a missing id or a
 * view that is not a WebView fails when binding.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

public class LinkedAccountWebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LinkedAccountWebViewActivity target;

  public LinkedAccountWebViewActivity_ViewBinding(LinkedAccountWebViewActivity target, View source
      ) {
    super(target, source);

    this.target = target;

    target.linkedAccountWebView = Utils.findRequiredViewAsType(source, R.id.linked_account_web_view, "field 'linkedAccountWebView'", WebView.class);
  }
}
