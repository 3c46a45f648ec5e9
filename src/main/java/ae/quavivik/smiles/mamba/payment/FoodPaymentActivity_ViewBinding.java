/*
 * Wires FoodPaymentActivity's payment layout to the activity. The constructor stores each required
 * view in an activity field and sends taps on the "more offers" count to onBankOffersClick. unbind
 * reverses this: it nulls those fields, removes the listener and then lets the base binding clear
 * its own views. A binding supports one unbind; a second call throws, because the target has
 * already been cleared.
 */
package ae.quavivik.smiles.mamba.payment;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.mamba.MambaBaseActivity_ViewBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views of FoodPaymentActivity's layout into its fields and routes their clicks to its handler
 * methods.
 */
public class FoodPaymentActivity_ViewBinding extends MambaBaseActivity_ViewBinding {
  private FoodPaymentActivity target;

  /**
   * Kept so unbind can still reach the clicked view after target.tvNumOfMoreOffers has been set to
   * null.
   */
  private View viewtvNumOfMoreOffers;

  public FoodPaymentActivity_ViewBinding(FoodPaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.paymentMethodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.paymentMethodsRecyclerView, "field 'paymentMethodsRecyclerView'", RecyclerView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.footerView = Utils.findRequiredViewAsType(source, R.id.footerView, "field 'footerView'", ViewGroup.class);
    target.group_cashback_offers = Utils.findRequiredViewAsType(source, R.id.group_cashback_offers, "field 'group_cashback_offers'", Group.class);
    target.tvOfferTitle = Utils.findRequiredViewAsType(source, R.id.tvOfferTitle, "field 'tvOfferTitle'", TextView.class);
    // One lookup serves both the tvNumOfMoreOffers field and the click listener attached below.
    view = Utils.findRequiredView(source, R.id.tvNumOfMoreOffers, "field 'tvNumOfMoreOffers' and method 'onBankOffersClick'");
    target.tvNumOfMoreOffers = Utils.castView(view, R.id.tvNumOfMoreOffers, "field 'tvNumOfMoreOffers'", TextView.class);
    viewtvNumOfMoreOffers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankOffersClick();
      }
    });
    target.imgBankLogo = Utils.findRequiredViewAsType(source, R.id.img_bank_logo, "field 'imgBankLogo'", ImageView.class);
    target.tvVatInfo = Utils.findRequiredViewAsType(source, R.id.tv_vat_info, "field 'tvVatInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    FoodPaymentActivity target = this.target;
    // A null target means unbind has already run. The exception makes a repeated call fail
    // immediately instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentMethodsRecyclerView = null;
    target.tvTotalAmount = null;
    target.footerView = null;
    target.group_cashback_offers = null;
    target.tvOfferTitle = null;
    target.tvNumOfMoreOffers = null;
    target.imgBankLogo = null;
    target.tvVatInfo = null;

    // The anonymous listener captures the activity, so removing it from the view releases that
    // reference along with the fields.
    viewtvNumOfMoreOffers.setOnClickListener(null);
    viewtvNumOfMoreOffers = null;

    // The base class clears its bindings last, after this class's fields.
    super.unbind();
  }
}
