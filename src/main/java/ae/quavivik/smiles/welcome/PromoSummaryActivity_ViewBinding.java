/*
 * Wires PromoSummaryActivity to its layout: each bound field is looked up by id in the source view
 * and assigned to the activity, and the two buttons get click listeners that forward to
 * onRetryBtnClick and onContinueButtonClick. The button views are also kept in their own fields
 * after binding.
 */
package ae.quavivik.smiles.welcome;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PromoSummaryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PromoSummaryActivity target;

  private View retryBtnView;

  private View continueButtonView;

  public PromoSummaryActivity_ViewBinding(final PromoSummaryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.maskImageView = Utils.findRequiredViewAsType(source, R.id.maskImageView, "field 'maskImageView'", ImageView.class);
    target.paymentResult = Utils.findRequiredViewAsType(source, R.id.paymentResult, "field 'paymentResult'", TextView.class);
    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.resultIcon, "field 'resultIcon'", ImageView.class);
    target.summaryMessage = Utils.findRequiredViewAsType(source, R.id.summaryMessage, "field 'summaryMessage'", TextView.class);
    // The button is first found as a plain View so the same reference can be cast into the field
    // and also receive the listener.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onRetryBtnClick'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    retryBtnView = view;
    // DebouncingOnClickListener ignores clicks that follow the first too closely, so a fast double
    // tap does not start VoucherActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryBtnClick();
      }
    });
    target.checkoutImageView = Utils.findRequiredViewAsType(source, R.id.checkoutImageView, "field 'checkoutImageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.costPTS = Utils.findRequiredViewAsType(source, R.id.costPTS, "field 'costPTS'", TextView.class);
    target.costAED = Utils.findRequiredViewAsType(source, R.id.costAED, "field 'costAED'", TextView.class);
    target.AEDText = Utils.findRequiredViewAsType(source, R.id.AEDText, "field 'AEDText'", TextView.class);
    target.PTSText = Utils.findRequiredViewAsType(source, R.id.PTSText, "field 'PTSText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.continueButton, "field 'continueButton' and method 'onContinueButtonClick'");
    target.continueButton = Utils.castView(view, R.id.continueButton, "field 'continueButton'", Button.class);
    continueButtonView = view;
    // The same debounce applies here, so a burst of taps calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueButtonClick();
      }
    });
  }
}
