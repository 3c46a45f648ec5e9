/*
 * Connects the summary layout to AddMembershipSummaryActivity. The base binding runs first, then
 * the three display views are assigned to the activity's fields and the two buttons are wired to
 * its click handlers. Every lookup is required, so if the layout lacks one of these ids, or holds
 * a view of another type, Utils throws with a message naming the field or method.
 */
package ae.quavivik.smiles.blockchain.addmembership;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddMembershipSummaryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddMembershipSummaryActivity target;

  private View manageButtonView;

  private View convertPointsButtonView;

  public AddMembershipSummaryActivity_ViewBinding(AddMembershipSummaryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.resultIcon, "field 'resultIcon'", ImageView.class);
    target.paymentResult = Utils.findRequiredViewAsType(source, R.id.paymentResult, "field 'paymentResult'", TextView.class);
    target.summaryMessage = Utils.findRequiredViewAsType(source, R.id.summaryMessage, "field 'summaryMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.manage_button, "method 'onManageButtonClick'");
    manageButtonView = view;
    // DebouncingOnClickListener ignores repeated taps in quick succession, so a double tap calls
    // the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManageButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.convert_points_button, "method 'onConvertPointsButtonClick'");
    convertPointsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConvertPointsButtonClick();
      }
    });
  }
}
