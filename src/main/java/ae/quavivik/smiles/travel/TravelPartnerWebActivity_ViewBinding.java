/*
 * Binds the activity's web view field from the inflated layout after the base class binds its own
 * views.
 */
package ae.quavivik.smiles.travel;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;

import butterknife.internal.Utils;

import im.delight.android.webview.AdvancedWebView;

public class TravelPartnerWebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TravelPartnerWebActivity target;

  public TravelPartnerWebActivity_ViewBinding(TravelPartnerWebActivity target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife throws here if the layout lacks this id or the view is not an AdvancedWebView.
    target.linkedAccountWebView = Utils.findRequiredViewAsType(source, R.id.linked_account_web_view, "field 'linkedAccountWebView'", AdvancedWebView.class);
  }
}
