/*
 * Binds the summary activity's icon, result text and message views and its OK button, after super
 * has bound the BaseActivity fields.
 */
package ae.quavivik.smiles.blockchain.removemembership;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RemoveMembershipSummaryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RemoveMembershipSummaryActivity target;

  private View view7f0a0bfb;

  @UiThread
  public RemoveMembershipSummaryActivity_ViewBinding(final RemoveMembershipSummaryActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or is not of the given class. A layout
    // change therefore fails here rather than as a null inside initUI.
    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.resultIcon, "field 'resultIcon'", ImageView.class);
    target.paymentResult = Utils.findRequiredViewAsType(source, R.id.paymentResult, "field 'paymentResult'", TextView.class);
    target.summaryMessage = Utils.findRequiredViewAsType(source, R.id.summaryMessage, "field 'summaryMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onOkButtonClick'");
    view7f0a0bfb = view;
    // The listener calls onOkButtonClick without the clicked view, since that method takes no
    // arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOkButtonClick();
      }
    });
  }
}
