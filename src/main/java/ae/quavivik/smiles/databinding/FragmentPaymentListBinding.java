/*
 * Declares the payment list screen's fields: an included app bar layout, exposed as its own
 * binding, and two text views. Instances come only from a subclass, since the constructor is
 * protected and no inflate method is declared here.
 */
package ae.quavivik.smiles.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class FragmentPaymentListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayoutBinding appBarLayout;

  @NonNull
  public final TextView tvOnlinePayment;

  @NonNull
  public final TextView tvPaymentDescription;

  protected FragmentPaymentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayoutBinding appBarLayout, TextView tvOnlinePayment,
      TextView tvPaymentDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.tvOnlinePayment = tvOnlinePayment;
    this.tvPaymentDescription = tvPaymentDescription;
  }
}
