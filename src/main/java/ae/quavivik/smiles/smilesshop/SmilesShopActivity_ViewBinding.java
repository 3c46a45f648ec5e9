/*
 * Binds the activity's WebView. The base binding runs first for inherited views, then
 * findRequiredViewAsType looks up linked_account_web_view and throws if it is missing or not a
 * WebView.
 */
package ae.quavivik.smiles.smilesshop;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class SmilesShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SmilesShopActivity target;

  @UiThread
  public SmilesShopActivity_ViewBinding(SmilesShopActivity target, View source) {
    super(target, source);

    this.target = target;

    target.linkedAccountWebView = Utils.findRequiredViewAsType(source, R.id.linked_account_web_view, "field 'linkedAccountWebView'", WebView.class);
  }
}
