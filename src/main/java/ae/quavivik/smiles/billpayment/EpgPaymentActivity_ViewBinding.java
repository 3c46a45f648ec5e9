/*
 * Fills EpgPaymentActivity's web view and app bar fields from the inflated layout after the base
 * binding has run, throwing if either view is missing or has the wrong type.
 */
package ae.quavivik.smiles.billpayment;

import ae.quavivik.smiles.billpayment.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

public class EpgPaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EpgPaymentActivity target;

  public EpgPaymentActivity_ViewBinding(EpgPaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.paymentWebView = Utils.findRequiredViewAsType(source, R.id.paymentWebView, "field 'paymentWebView'", WebView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }
}
