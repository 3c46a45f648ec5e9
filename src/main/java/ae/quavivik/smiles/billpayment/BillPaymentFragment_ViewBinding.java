/*
 * ButterKnife binding for BillPaymentFragment. The constructor lets the base binding bind the
 * inherited views, then looks up each annotated field by id and attaches debounced click listeners
 * that call the fragment's two click methods. Any required view that is missing or has the wrong
 * type throws during binding, before the fragment uses it.
 */
package ae.quavivik.smiles.billpayment;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BillPaymentFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BillPaymentFragment target;

  /**
   * Keep the two views that received click listeners.
   */
  private View view7f0a0d10;

  private View view7f0a0292;

  /**
   * super runs first so the base fragment's views are bound before this fragment's fields.
   */
  public BillPaymentFragment_ViewBinding(final BillPaymentFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the inflated layout or the view
    // cannot be cast to the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.noneEtisalatLayout = Utils.findRequiredView(source, R.id.none_etisalat_layout, "field 'noneEtisalatLayout'");
    target.noneEtisalatMessage = Utils.findRequiredViewAsType(source, R.id.none_etisalat_message, "field 'noneEtisalatMessage'", TextView.class);
    target.primaryAccountsRecycler = Utils.findRequiredViewAsType(source, R.id.primaryAccountsRecycler, "field 'primaryAccountsRecycler'", RecyclerView.class);
    target.ll_total = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'll_total'", LinearLayout.class);
    target.primaryAccountsTitle = Utils.findRequiredViewAsType(source, R.id.primaryAccountsTitle, "field 'primaryAccountsTitle'", TextView.class);
    target.linkedAccountsTitle = Utils.findRequiredViewAsType(source, R.id.linkedAccountsTitle, "field 'linkedAccountsTitle'", TextView.class);
    target.linkedAccountsRecycler = Utils.findRequiredViewAsType(source, R.id.linkedAccountsRecycler, "field 'linkedAccountsRecycler'", RecyclerView.class);
    // The proceed button is found once, cast for the field, stored, and given a debounced listener
    // that calls onProceedButtonClick.
    view = Utils.findRequiredView(source, R.id.proceedButton, "field 'proceedButton' and method 'onProceedButtonClick'");
    target.proceedButton = Utils.castView(view, R.id.proceedButton, "field 'proceedButton'", Button.class);
    view7f0a0d10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProceedButtonClick();
      }
    });
    // The banner layout is kept as a plain View, and its click calls onCBDCreditCardLayoutClick.
    view = Utils.findRequiredView(source, R.id.cbd_credit_card_layout, "field 'cbdCreditCardLayout' and method 'onCBDCreditCardLayoutClick'");
    target.cbdCreditCardLayout = view;
    view7f0a0292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCBDCreditCardLayoutClick();
      }
    });
    target.cbdCreditCardImage = Utils.findRequiredViewAsType(source, R.id.cbd_credit_card_image, "field 'cbdCreditCardImage'", ImageView.class);
    target.cbdCreditCardTitle = Utils.findRequiredViewAsType(source, R.id.cbd_credit_card_title, "field 'cbdCreditCardTitle'", TextView.class);
    target.cbdCreditCardSubTitle = Utils.findRequiredViewAsType(source, R.id.cbd_credit_card_sub_title, "field 'cbdCreditCardSubTitle'", TextView.class);
  }
}
